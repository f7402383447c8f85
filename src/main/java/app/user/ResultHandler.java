/*
 * Shared singleton callbacks for RxJava chains, chosen by an integer kind: apply maps or rejects a
 * value, accept logs a count or an error, and parse reads one JSON value. Each method switches on
 * kind on its own, so a kind such as LOCK_TIMEOUT or LOG_ERROR only gets behavior through a
 * default branch.
 */
package app.user;

import android.util.JsonReader;

import art.splashy.splashy.data.billing.models.api.responses.ValidatePaymentResponse;
import art.splashy.splashy.data.models.api.responses.BasicApiResponse;

import app.wallpaper3.UserHolder;
import hooks.AppContext;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import failures.OperationException;
import json.JsonParsing;
import locking.LockedOperation;
import logging.AppLog;
import pipeline.Pipeline;
import kotlin.Unit;

import java.io.IOException;
import java.util.List;

public final class ResultHandler implements Function, Consumer, AppContext.Callback,
        LockedOperation.ResultCallback, JsonParsing.ValueParser, Pipeline.Stage.Handler {
    public static final ResultHandler VALIDATE_PAYMENT = new ResultHandler(0);
    public static final ResultHandler BASIC_RESPONSE = new ResultHandler(1);
    public static final ResultHandler ALBUMS_LOG = new ResultHandler(2);
    public static final ResultHandler PHOTO_ERROR = new ResultHandler(3);
    public static final ResultHandler UNWRAP_RESULT = new ResultHandler(4);
    public static final ResultHandler LOCK_TIMEOUT = new ResultHandler(5);
    public static final ResultHandler PARSE_RESULT = new ResultHandler(6);
    public static final ResultHandler LOG_ERROR = new ResultHandler(9);
    
    public final int kind;

    public ResultHandler(int n) {
        this.kind = n;
    }

    @Override
    public Object apply(Object object) {
        try {
            switch (kind) {
                // A payment validation reply with success false becomes an error carrying the
                // server's message, so a downstream stream ends in onError instead of emitting the
                // reply.
                case 0: {
                    ValidatePaymentResponse validatePaymentResponse = (ValidatePaymentResponse)object;
                    if (!validatePaymentResponse.getSuccess()) {
                        throw new Throwable(validatePaymentResponse.getMessage());
                    }
                    return validatePaymentResponse;
                }
                case 1: {
                    // The reply body is not inspected; any reply maps to Unit.INSTANCE, signalling
                    // only that the call finished.
                    BasicApiResponse basicApiResponse = (BasicApiResponse)object;
                    return Unit.INSTANCE;
                }
                case 4: {
                    UserHolder userHolder = (UserHolder)object;
                    return userHolder.user;
                }
                // Reached by LOCK_TIMEOUT and by any kind other than 0, 1 and 4; the incoming
                // Throwable becomes the cause of the timeout exception.
                default: {
                    Throwable throwable = (Throwable)object;
                    throw new OperationException("Timed out while trying to acquire the lock.", throwable);
                }
            }
        } catch (Throwable thrown) {
            // apply declares no checked exceptions, so the plain Throwable from the validation
            // branch goes through sneakyThrow and leaves the method as it is, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void accept(Object object) {
        switch (kind) {
            case 2: {
                // For example, a list of 12 albums logs "albums fetched: 12".
                List list = (List)object;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("albums fetched: ");
                stringBuilder.append(list.size());
                String message = stringBuilder.toString();
                AppLog.log(message);
                break;
            }
            case 3: {
                Throwable throwable = (Throwable)object;
                AppLog.error(throwable);
                break;
            }
            default: {
                Throwable throwable = (Throwable)object;
                AppLog.error(throwable);
            }
        }
    }

    @Override
    public Object parse(JsonReader jsonReader) throws IOException {
        return JsonParsing.readValue(jsonReader);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
