package beldetia.naming.document;

import beldetia.struc.Molecule;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** Class for extracting molecule structures from plain text */
public class TextToStructure {
    /**
     * Runs the text analysis step of structure extraction from documents, with the document extractor text pipeline
     * @param text The text to extract structures from
     * @param d2sOptions The options of the document extractor
     * @return The structures found in the text
     * @throws TimeoutException When the timeout (if set) expires
     */
    public static List<Molecule> extract(String text, String d2sOptions) throws TimeoutException {
        DocumentToStructureOptions d2sOpt;
        try {
            // Unknown options surface as an unchecked exception, so this overload declares only
            // TimeoutException.
            d2sOpt = D2SOptionParser.parseOptions(d2sOptions);
        } catch (D2SOptionParser.UnknownOptionException e) {
            // fix your options file!
            throw new RuntimeException(e);
        }
        return extract(text, d2sOpt);
    }

    /**
     * Runs the text analysis step of structure extraction from documents, with the document extractor text pipeline
     * @param text The text to extract structures from
     * @param d2sOptions The options of the document extractor
     * @return The structures found in the text
     * @throws TimeoutException When the timeout (if set) expires
     */
    public static List<Molecule> extract(String text, DocumentToStructureOptions d2sOptions) throws TimeoutException {
        try {
            // Zero means no time limit and uses the synchronous extractor. Otherwise D2S is read
            // one molecule at a time.
            if (d2sOptions.timeout == 0) {
                return SynchronousD2S.extract(text, d2sOptions);
            }
            List<Molecule> res = new ArrayList<Molecule>();
            // try-with-resources closes the reader even when read throws, including on timeout.
            try (final D2S d2s = new D2S(text, d2sOptions)) {
                Molecule m;
                // null marks the end of the results.
                while ((m = d2s.read()) != null) {
                    res.add(m);
                }
            }
            return res;
        } catch (TimeoutException e) {
            throw e;
        } catch (IOException e) {
            throw new RuntimeException("IOException should not happen, the input is a String", e);
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("Usage: "+TextToStructure.class.getName()+" <input file> <d2s options>");
            System.exit(1);
        }
        Path in = Paths.get(args[0]);
        String options = args[1];
        // Bytes are decoded with the platform default charset.
        String text = new String(Files.readAllBytes(in));
        try {
            // The returned list is discarded.
            extract(text, options);
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
        final int sleep = 60;
        System.err.format("End of extraction, sleeping %ds...", sleep);
        try {
            // The long literal keeps 60 * 1000 = 60000 ms in long arithmetic. An interrupt only
            // prints a trace, and the program then exits.
            Thread.sleep(sleep * 1000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        System.err.println("\nExiting");
    }
}
