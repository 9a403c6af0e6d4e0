/*
 * Holds the mutable public settings for extracting chemical structures from documents: switches
 * for the text, OLE, OCR and image-recognition steps, per-tool timeouts, a page range and a nested
 * name-to-structure Options object. Callers set fields directly or through the few setters, and
 * clone() copies the whole set for reuse.
 */
package beldetia.naming.document;

import beldetia.naming.document.osr.MockOSR;
import beldetia.naming.n2s.Options;
import beldetia.struc.Molecule;

import java.io.File;
import java.util.HashSet;
import java.util.List;

public class DocumentToStructureOptions implements Cloneable {
    /**
     * Three-state switch for the structure-recognition tools, so Default can stay distinct from an
     * explicit On or Off.
     */
    public enum OnOffDefault {
        On,
        Off,
        Default
    }

    public boolean enableSmiles = true;
    public boolean enableInChI = true;
    public OnOffDefault enableOSRA = OnOffDefault.Default;
    public OnOffDefault enableImago = OnOffDefault.Default;
    public OnOffDefault enableClide = OnOffDefault.Default;
    public MockOSR.DesiredResult enableMockOSR = null;
    /** enable internal osra (default false) */
    public boolean enableInternalOSRA = false;
    public boolean enableOCR = true;
    /** only run OCR */
    public boolean ocrOnly = false;
    /** can run OSRA on the PDF to PNG transform */
    public boolean runOsrOnRenderedPDF = false;
    public boolean enableText = true;
    public boolean enableOle = true;
    public boolean enableAcronyms = false;
    public boolean enableSubstrates = false;
    public boolean strictStructureFormats = false;
    public boolean enableVernacular = false;
    public double confidence = 0.3;
    public boolean filterOSR = true;
    public int osrResolution = -1;
    /** 1 based index */
    public int startPage = Integer.MIN_VALUE;
    /** 1 based inclusive index */
    public int endPage = Integer.MAX_VALUE;
    public String contentType = null;
    public boolean metadata = false;
    public boolean metadataMol = false;
    /**
     * TextToStructure.extract takes its synchronous path when this is 0, and reads results one by
     * one through a D2S stream for any other value.
     */
    public int timeout = 0;
    public int osraTimeout = 20;
    public int imagoTimeout = 20;
    public int clideTimeout = 20;
    public boolean pdfboxCharPos = false;
    public boolean saveBytePosition = false;
    public Options n2sOptions = new Options(null, true, true, 5, false, true);

    {
        // Instance initializers run after the field initializers above them, so n2sOptions already
        // exists when these overrides are applied.
        n2sOptions.convertElements = Options.OnOffDefault.Default;
        n2sOptions.casNames = false;
        n2sOptions.casNumbers = false;
        n2sOptions.ECNumbers = false;
        n2sOptions.convertExplicitIons = false;
    }

    private String insideTag = null;
    /**
     * indicates whether the input HTML images should be kept in the modified HTML
     * by default remove the images
     */
    public boolean keepImages = false;
    /** This sets the radius of the context */
    public int contextRadius = 40;
    /** Indicates whether for chemical compounds a textual context index should be saved */
    public boolean contextIndex = false;
    public boolean discover = false;
    public HashSet<String> ignoreList = null;
    public boolean ignoreAdjacent = false;
    public boolean mergeAdjacent = false;
    public boolean pdf2htmlEx = false;
    public boolean documentAnnotator = false;
    public String[] clideCommandLineArguments = null;
    public boolean noParaBreak = true;
    public boolean resolvePatentNumbers = false;
    public File directory = null;
    public List<Molecule> preprocessedOSRResults;

    public DocumentToStructureOptions() {
    }

    /**
     * Only toggles CAS-number recognition in n2sOptions, and returns this so calls can be chained.
     */
    public DocumentToStructureOptions enableCAS(boolean enable) {
        n2sOptions.casNumbers = enable;
        return this;
    }

    public void insideTag(String tag) {
        insideTag = tag;
    }

    public String getInsideTag() {
        return insideTag;
    }

    public void setStartPage(int page) {
        startPage = page;
    }

    public void setEndPage(int page) {
        endPage = page;
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares n2sOptions, ignoreList, the argument
     * array and the result list with the original, and changing one of them changes both.
     */
    public DocumentToStructureOptions clone() {
        try {
            return (DocumentToStructureOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable in practice because the class implements Cloneable, so the checked
            // exception is only wrapped as unchecked.
            throw new RuntimeException(e);
        }
    }
}
