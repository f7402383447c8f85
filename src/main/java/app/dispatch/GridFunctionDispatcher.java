/*
 * Bundles several small callbacks into one class chosen by an integer kind, with one shared
 * instance per kind. As a Consumer, every kind logs the throwable it receives, and kind 3 adds a
 * fixed message. As a Function, it maps a coupon response to a Single, settings to their sources,
 * a database to the transport contexts that have events, and any other kind to the UTF-8 JSON
 * bytes of an event payload. As a state listener it raises a global flag.
 */
package app.dispatch;

import android.database.sqlite.SQLiteDatabase;

import art.splashy.splashy.data.billing.models.api.responses.promo_codes.RedeemCouponDetails;
import art.splashy.splashy.data.billing.models.api.responses.promo_codes.RedeemCouponResponse;
import art.splashy.splashy.data.models.firebase.SplashySettings;

import app.json.JsonEncoders;
import app.lifecycle.StateWatcher;
import app.logging.Logger;
import app.mappers.CursorReaders;
import app.payload.EventPayload;
import app.state.AppContext;
import app.store.EventStore;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import runtime.KotlinIntrinsics;

import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

public final class GridFunctionDispatcher implements Consumer, Function, StateWatcher.Listener, EventStore.DatabaseFunction {
    /**
     * Each constant is a singleton, and the kind passed here decides which switch branch accept
     * and apply take.
     */
    public static final GridFunctionDispatcher ERROR_LOGGER = new GridFunctionDispatcher(0);
    public static final GridFunctionDispatcher COUPON_MAPPER = new GridFunctionDispatcher(1);
    public static final GridFunctionDispatcher SETTINGS_SOURCES_MAPPER = new GridFunctionDispatcher(2);
    public static final GridFunctionDispatcher APP_ERROR_LOGGER = new GridFunctionDispatcher(3);
    public static final GridFunctionDispatcher WALLPAPER_ERROR_LOGGER = new GridFunctionDispatcher(4);
    public static final GridFunctionDispatcher LOGIN_ERROR_LOGGER = new GridFunctionDispatcher(5);
    public static final GridFunctionDispatcher PHOTO_DETAILS_ERROR_LOGGER = new GridFunctionDispatcher(6);
    public static final GridFunctionDispatcher ZALVORO_ERROR_LOGGER = new GridFunctionDispatcher(7);
    public static final GridFunctionDispatcher STATE_LISTENER = new GridFunctionDispatcher(8);
    public static final GridFunctionDispatcher TRANSPORT_CONTEXTS_QUERY = new GridFunctionDispatcher(9);
    public static final GridFunctionDispatcher EVENT_ENCODER = new GridFunctionDispatcher(10);
    public final int kind;

    @Override
    public void accept(Object o) {
        // Kinds 0, 4, 5, 6 and every unlisted kind, including 7, take the plain logging path. Only
        // kind 3 attaches a message.
        switch (kind) {
            case 0: {
                Throwable error = (Throwable) o;
                Logger.logError(error);
                return;
            }
            case 3:
                Logger.logErrorWithMessage((Throwable) o, "Splashy.app error");
                return;
            case 4: {
                Throwable error = (Throwable) o;
                Logger.logError(error);
                return;
            }
            case 5: {
                Throwable error = (Throwable) o;
                Logger.logError(error);
                return;
            }
            case 6: {
                Throwable error = (Throwable) o;
                Logger.logError(error);
                return;
            }
            default: {
                Throwable error = (Throwable) o;
                Logger.logError(error);
                return;
            }
        }
    }

    @Override
    public Object apply(Object o) {
        switch (kind) {
            case 1: {
                RedeemCouponResponse response = (RedeemCouponResponse) o;
                Single result;
                // getSuccess is a boxed Boolean, so it is checked for null before unboxing. A
                // response passes only with no error and success exactly true. An error with
                // success true still fails.
                if (response.getError() == null && response.getSuccess() != null && response.getSuccess()) {
                    RedeemCouponDetails promoCode = response.getPromoCode();
                    KotlinIntrinsics.checkNotNull(promoCode);
                    result = Single.just(promoCode);
                } else {
                    // The failure is delivered as an error Single rather than thrown. Its
                    // message is getError(), which may be null when only the success flag failed.
                    Throwable error = new Throwable(response.getError());
                    Callable supplier = Functions.justCallable(error);
                    result = Single.error((Callable) supplier);
                }
                return result;
            }
            case 2:
                return ((SplashySettings) o).getSources();
            case 9: {
                SQLiteDatabase database = (SQLiteDatabase) o;
                // The join keeps only contexts referenced by at least one event. distinct removes
                // duplicates when a context has several events. The empty argument array matches
                // the query's lack of placeholders.
                return (List) EventStore.readCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), CursorReaders.TRANSPORT_CONTEXTS);
            }
            default: {
                // Kind 10 and any other kind not listed above land here.
                EventPayload payload = (EventPayload) o;
                return JsonEncoders.DEFAULT.encode(payload).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    @Override
    public void onStateChanged(boolean changed) {
        // Only ever sets the flag. A false value leaves it unchanged, and nothing here resets it.
        if (changed) {
            AppContext.stateChanged = true;
        }
    }

    public GridFunctionDispatcher(int kind) {
        this.kind = kind;
    }
}
