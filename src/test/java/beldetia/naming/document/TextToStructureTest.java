/*
 * Checks the text extraction entry point against one sentence holding a name, a SMILES and an
 * InChI: all three kinds come back in text order, option strings switch kinds off, unreadable
 * options are refused, and an expired time limit raises TimeoutException and stops the worker
 * thread.
 */
package beldetia.naming.document;

import beldetia.struc.Molecule;
import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class TextToStructureTest {
    /**
     * The word splitting strips the trailing comma and full stop, so "sulfate" and the InChI are
     * read whole.
     */
    private static final String TEXT = "I saw no copper(II) sulfate, only CCO and InChI=1S/CH4/h1H4.";
    private static final List<String> ALL = Arrays.asList("[Cu+2].O=S(=O)([O-])[O-]", "OCC", "C");

    private static List<String> smiles(List<Molecule> molecules) {
        return molecules.stream().map(Molecule::toString).collect(Collectors.toList());
    }

    @Test
    public void synchronousExtractionFindsNamesSmilesAndInChIInTextOrder() throws Exception {
        assertEquals(ALL, smiles(TextToStructure.extract(TEXT, new DocumentToStructureOptions())));
    }

    @Test
    public void optionStringSwitchesKindsOff() throws Exception {
        // "I" is one capital letter and is not tried as SMILES, while "CCO" has three capitals, so
        // only ethanol, printed "OCC", remains.
        assertEquals(Arrays.asList("OCC"), smiles(TextToStructure.extract(TEXT, "enableText=false, enableInChI=false")));
        assertEquals(Arrays.asList("C"), smiles(TextToStructure.extract(TEXT, "enableText=false enableSmiles=false")));
    }

    @Test
    public void timedExtractionGivesTheSameResults() throws Exception {
        assertEquals(ALL, smiles(TextToStructure.extract(TEXT, "timeout=30")));
    }

    @Test
    public void unknownOptionsAreRefused() throws Exception {
        // These fail on no such field, a non-number, a boolean other than true or false, and a
        // missing "=".
        for (String options : new String[] {"colour=red", "timeout=soon", "enableSmiles=yes", "timeout"}) {
            try {
                TextToStructure.extract(TEXT, options);
                fail(options);
            } catch (RuntimeException e) {
                assertTrue(e.getCause() instanceof D2SOptionParser.UnknownOptionException);
            }
        }
    }

    @Test
    public void expiredTimeoutThrowsAndStopsTheExtraction() throws Exception {
        DocumentToStructureOptions options = new DocumentToStructureOptions();
        options.timeout = 1;
        try {
            // 200000 words, each tried as a name, run well past one second.
            TextToStructure.extract("the ethanol ".repeat(100000), options);
            fail();
        } catch (TimeoutException e) {
            // This gives the cancelled thread time to see its interrupt and leave its loop.
            Thread.sleep(1000);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                assertFalse(thread.getName().equals("D2S") && thread.isAlive());
            }
        }
    }
}
