/*
 * Checked exception that carries only a cause, passed unchanged to Exception.
 */
package parcelerror;

/**
 * A JSON text that could not be read.
 */
public class ParcelException extends Exception {
    public ParcelException(Throwable cause) {
        super(cause);
    }
}
