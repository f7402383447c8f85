/*
 * Holds a response until the controller has a responseListener, then hands it over. run
 * dereferences that listener, so it must only be called after isReady has returned true.
 */
package app.request;

import callbacks.PendingTask;

import protocol.ResponseMessage;

// Delivers the response once the controller has a listener attached
public class PendingCallback implements PendingTask {
    public final RequestController handler;
    public final ResponseMessage response;

    @Override
    public boolean isReady() {
        return handler.responseListener != null;
    }

    @Override
    public void run() {
        handler.responseListener.deliver(response);
    }

    public PendingCallback(RequestController handler, ResponseMessage response) {
        this.handler = handler;
        this.response = response;
    }
}
