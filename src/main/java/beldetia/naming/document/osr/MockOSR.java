package beldetia.naming.document.osr;

/** Simulated optical structure recognition; no images are read from plain text */
public class MockOSR {
    /** The result the simulated recognition is asked to give */
    public enum DesiredResult {
        Success,
        Failure,
        Timeout
    }
}
