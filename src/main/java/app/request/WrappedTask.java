/*
 * Adapts a RequestController.Call to the PendingTask interface. Both methods first require the
 * call's controller to be non-null and throw NullPointerException if it is missing. isReady
 * returns false in every case.
 */
package app.request;

import java.util.Objects;

import callbacks.PendingTask;

import requests.CallOptions;

public class WrappedTask implements PendingTask {
    public final RequestController.Call task;

    @Override
    public boolean isReady() {
        RequestController controller = task.getController();
        int count = RequestController.counter;
        // The null check throws NullPointerException when the call has no controller attached.
        Objects.requireNonNull(controller);
        return false;
    }

    @Override
    public void run() {
        RequestController controller = task.getController();
        int count = RequestController.counter;
        Objects.requireNonNull(controller);
        throw null;
    }

    public WrappedTask(RequestController.Call task, CallOptions options) {
        this.task = task;
    }
}
