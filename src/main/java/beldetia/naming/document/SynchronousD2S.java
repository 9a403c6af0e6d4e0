package beldetia.naming.document;

import beldetia.struc.Molecule;
import io.github.dan2097.jnainchi.InchiStatus;
import org.openscience.cdk.exception.CDKException;
import org.openscience.cdk.inchi.InChIGeneratorFactory;
import org.openscience.cdk.inchi.InChIToStructure;
import org.openscience.cdk.silent.SilentChemObjectBuilder;
import org.openscience.cdk.smiles.SmilesParser;
import uk.ac.cam.ch.wwmm.opsin.NameToStructure;
import uk.ac.cam.ch.wwmm.opsin.OpsinResult;

import java.util.ArrayList;
import java.util.List;

/** Runs the text pipeline of the document extractor in the calling thread */
public class SynchronousD2S {
    /**
     * Finds InChI strings, SMILES and chemical names, as enabled, until the thread is interrupted
     * @param text The text to extract structures from
     * @param d2sOptions The options of the document extractor
     * @return The structures found, in text order
     */
    public static List<Molecule> extract(String text, DocumentToStructureOptions d2sOptions) {
        SmilesParser smilesParser = new SmilesParser(SilentChemObjectBuilder.getInstance());
        NameToStructure n2s = NameToStructure.getInstance();
        List<String> words = new ArrayList<String>();
        for (String word : text.split("\\s+")) {
            word = word.replaceAll("[.,;:!?]+$", "");
            if (!word.isEmpty()) {
                words.add(word);
            }
        }
        List<Molecule> res = new ArrayList<Molecule>();
        int i = 0;
        while (i < words.size() && !Thread.currentThread().isInterrupted()) {
            String word = words.get(i);
            Molecule m = null;
            int used = 1;
            if (d2sOptions.enableInChI && word.startsWith("InChI=")) {
                m = fromInChI(word);
            }
            // A word of letters alone is taken as SMILES only with two or more capitals and no small letter.
            if (m == null && d2sOptions.enableSmiles && (!word.matches("[A-Za-z]+") || word.matches("[A-Z]{2,}"))) {
                m = fromSmiles(smilesParser, word);
            }
            // The longest run of up to five words that is a name wins.
            for (int n = Math.min(5, words.size() - i); m == null && d2sOptions.enableText && n > 0; n--) {
                OpsinResult r = n2s.parseChemicalName(String.join(" ", words.subList(i, i + n)));
                if (r.getStatus() == OpsinResult.OPSIN_RESULT_STATUS.SUCCESS) {
                    m = fromSmiles(smilesParser, r.getSmiles());
                    used = n;
                }
            }
            if (m != null) {
                res.add(m);
            }
            i += used;
        }
        return res;
    }

    private static Molecule fromSmiles(SmilesParser smilesParser, String smiles) {
        try {
            return new Molecule(smilesParser.parseSmiles(smiles));
        } catch (CDKException e) {
            return null;
        }
    }

    private static Molecule fromInChI(String inchi) {
        try {
            InChIToStructure toStructure = InChIGeneratorFactory.getInstance()
                    .getInChIToStructure(inchi, SilentChemObjectBuilder.getInstance());
            return toStructure.getStatus() == InchiStatus.ERROR ? null : new Molecule(toStructure.getAtomContainer());
        } catch (CDKException e) {
            return null;
        }
    }
}
