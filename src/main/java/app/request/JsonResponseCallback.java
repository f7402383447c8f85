/*
 * Turns a raw response string into a ResponseBody and passes it, with the request that was sent,
 * to the listener. A JSON parse failure and a transport error both end up posted to the controller
 * as an ErrorDelivery.
 */
package app.request;

import org.json.JSONException;

import callbacks.ResponseListener;
import callbacks.SimpleListener;

import protocol.RequestMessage;
import protocol.ResponseBody;

public final class JsonResponseCallback implements SimpleListener {
    public final ResponseListener listener;
    public final RequestMessage request;
    public final RequestController handler;

    @Override
    public void onResponse(String response) {
        try {
            ResponseListener target = listener;
            RequestMessage sentRequest = request;
            ResponseBody body = ResponseBody.parse(response);
            ((ResponseRouter.Listener) target).onResult(sentRequest, body);
        } catch (JSONException exc) {
            RequestController controller = handler;
            // Errors are posted through the controller rather than passed to the listener, so the
            // delivery happens wherever post schedules it.
            controller.post(new RequestController.ErrorDelivery(controller, exc));
        }
    }

    @Override
    public void onError(Exception error) {
        RequestController controller = handler;
        controller.post(new RequestController.ErrorDelivery(controller, error));
    }

    public JsonResponseCallback(ResponseListener listener, RequestMessage request, RequestController handler) {
        this.listener = listener;
        this.request = request;
        this.handler = handler;
    }
}
