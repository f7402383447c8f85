package rpc;

/** Stand-in for gRPC's StatusException (invented name). */
public class CallStatusException extends Exception {
    public final CallStatus status;

    public CallStatusException(CallStatus status) {
        super(status.description, status.cause);
        this.status = status;
    }
}
