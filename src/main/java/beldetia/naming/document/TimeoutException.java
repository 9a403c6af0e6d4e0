package beldetia.naming.document;

import java.io.IOException;

/** Thrown when the extraction does not end within the time limit of the options */
public class TimeoutException extends IOException {
    public TimeoutException(String message) {
        super(message);
    }
}
