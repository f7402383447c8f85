package rpc;

/** Stand-in for gRPC's StatusRuntimeException (invented name). */
public class CallStatusRuntimeException extends RuntimeException {
    public final CallStatus status;

    public CallStatusRuntimeException(CallStatus status) {
        super(status.description, status.cause);
        this.status = status;
    }
}
