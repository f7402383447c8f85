package storeerrors;

/** Stand-in for an event-store failure (an invented name) thrown by the R8 jumbles' non-app branch. */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
