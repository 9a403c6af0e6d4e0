package beldetia.naming.document;

import beldetia.struc.Molecule;

import java.io.Closeable;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** Runs the extraction on a thread of its own, and hands its structures on one at a time */
public class D2S implements Closeable {
    private final FutureTask<List<Molecule>> task;
    private final long deadline;
    private Iterator<Molecule> results = null;

    /**
     * Starts the extraction
     * @param text The text to extract structures from
     * @param d2sOptions The options of the document extractor; timeout is in seconds
     */
    public D2S(String text, DocumentToStructureOptions d2sOptions) {
        deadline = System.currentTimeMillis() + d2sOptions.timeout * 1000L;
        task = new FutureTask<List<Molecule>>(() -> SynchronousD2S.extract(text, d2sOptions));
        Thread thread = new Thread(task, "D2S");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * @return The next structure, or null after the last
     * @throws TimeoutException When the time limit passes before the extraction ends
     */
    public Molecule read() throws IOException {
        if (results == null) {
            try {
                results = task.get(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS).iterator();
            } catch (java.util.concurrent.TimeoutException e) {
                throw new TimeoutException("Extraction did not end in time");
            } catch (InterruptedException e) {
                throw new IOException(e);
            } catch (ExecutionException e) {
                throw new RuntimeException(e.getCause());
            }
        }
        return results.hasNext() ? results.next() : null;
    }

    /** Stops the extraction */
    @Override
    public void close() {
        task.cancel(true);
    }
}
