/*
 * Gives one class many behaviours, chosen by the kind number fixed at construction, so its shared
 * instances can be passed wherever an RxJava Function or Consumer, a feature-toggle callback, a
 * Mapper or a Play services Continuation is expected. accept, apply and onCompleted each switch on
 * kind. accept logs or clears shared state. apply maps database statements, notifications, API
 * responses and user holders. onCompleted starts restrictive-data filtering or ANR monitoring once
 * a toggle resolves as enabled. then ignores kind and turns a failed Task into a
 * FirebaseFirestoreException.
 */
package app.support2;

import app.model.FavoritePhoto;
import app.wallpaper3.UserHolder;
import app.wallpaper4.SharedStateHolder;
import art.splashy.splashy.data.models.api.responses.BasicApiResponse;

import anr.AnrDetector;
import anr.AnrHandler;
import checks.KotlinChecks;
import kotlin.collections.CollectionsKt;
import com.google.firebase.firestore.FirebaseFirestoreException;
import datastore.StoreErrors;
import features.AppSettings;
import features.AppSettingsManager;
import features.FeatureToggles;
import kotlin.Unit;
import logging.AppLog;
import mapping.Mapper;
import io.reactivex.Notification;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;
import restrictions.RestrictiveDataFilter;
import rpc.CallStatus;
import rpc.CallStatusException;
import rpc.CallStatusRuntimeException;
import sdk.AppContext;
import sqlite.SqliteStatement;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class ApiCallback implements Mapper, Function, Consumer, FeatureToggles.Callback, Continuation {
    /**
     * Ten shared instances, one for each kind from 0 to 9. A kind that a method does not list
     * takes that method's default branch, so apply on kind 6 or 9 reads UserHolder.user.
     */
    public static final ApiCallback ZERO = new ApiCallback(0);
    public static final ApiCallback ONE = new ApiCallback(1);
    public static final ApiCallback TWO = new ApiCallback(2);
    public static final ApiCallback THREE = new ApiCallback(3);
    public static final ApiCallback FOUR = new ApiCallback(4);
    public static final ApiCallback FIVE = new ApiCallback(5);
    public static final ApiCallback SIX = new ApiCallback(6);
    public static final ApiCallback SEVEN = new ApiCallback(7);
    public static final ApiCallback EIGHT = new ApiCallback(8);
    public static final ApiCallback NINE = new ApiCallback(9);
    // The names under which callers use some kinds: success log, error log, favourites mapper, shared-state reset.
    public static final ApiCallback ON_FAVORITE_UPDATED = ZERO;
    public static final ApiCallback INSTANCE = THREE;
    public static final ApiCallback FAVORITES_MAPPER = FIVE;
    public static final ApiCallback CLEAR_NEXT_WALLPAPER = FOUR;
    /**
     * Immutable after construction. It is the only state an instance has, so the shared constants
     * can be used from anywhere without setup.
     */
    public final int kind;
    public ApiCallback(int kind) {
        this.kind = kind;
    }
    @Override
    public void accept(Object value) {
        // Kind 3 logs the value as an error, kind 4 clears SharedStateHolder.cache, and every
        // other kind logs a success message. The Unit casts make a value of any other type fail
        // with ClassCastException in those branches.
        switch (this.kind) {
            case 3:
                AppLog.error((Throwable) value);
                break;
            case 4:
                value = (Unit) value;
                SharedStateHolder.cache = null;
                break;
            default:
                value = (Unit) value;
                AppLog.info("successfully updated favorite status");
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each branch's throwables are rethrown through sneakyThrow, so apply keeps its unchecked
        // signature while still passing on checked failures such as the Throwable built from an
        // error notification.
        try {
            switch (this.kind) {
                case 0:
                    // Kind 0 runs the insert and returns whatever executeInsert yields.
                    return ((SqliteStatement) obj).executeInsert();
                case 1:
                    Notification signal = (Notification) obj;
                    // Kind 1 unwraps a notification. An error is rethrown inside a new Throwable,
                    // and any other notification returns getValue, which is null for a completion.
                    if (signal.isOnError()) {
                        throw new Throwable(signal.getError());
                    } else {
                        return signal.getValue();
                    }
                case 2:
                    BasicApiResponse response = (BasicApiResponse) obj;
                    Single single;
                    // Kind 2 turns the response flag into a Single. Only an explicit true succeeds
                    // with Unit. False, or a missing flag, gives a SingleError built from a new
                    // Throwable with no message.
                    if (response.getSuccess() != null && response.getSuccess()) {
                        Unit unit = Unit.INSTANCE;
                        single = new SingleJust<>(unit);
                    } else {
                        Throwable failure = new Throwable();
                        fn.a_2.h_2 supplier = new fn.a_2.h_2<>(failure);
                        single = new SingleError<>((Callable) supplier);
                    }
                    return single;
                case 5:
                    Notification favoritesSignal = (Notification) obj;
                    Notification<Object> mapped;
                    // Kind 5 maps a next notification of favourite photos to one of feed photos,
                    // in the same order. Completion and error pass through as new notifications of
                    // the same type.
                    if (favoritesSignal.isOnNext()) {
                        Object favorites = favoritesSignal.getValue();
                        KotlinChecks.checkNotNull(favorites);
                        Iterable items = (Iterable) favorites;
                        // Presized to the input's size, or to 10 when the Iterable is not a
                        // Collection.
                        ArrayList photos = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                        for (FavoritePhoto photo : (Iterable<FavoritePhoto>) items) {
                            photos.add(photo.toFeedPhoto());
                        }
                        mapped = Notification.createOnNext(photos);
                    } else if (favoritesSignal.isOnComplete()) {
                        mapped = Notification.createOnComplete();
                    } else {
                        Throwable error = favoritesSignal.getError();
                        // An error notification must hold a throwable. A null one fails here with
                        // NullPointerException.
                        Objects.requireNonNull(error, "error is null");
                        mapped = Notification.createOnError(error);
                    }
                    return mapped;
                default:
                    return ((UserHolder) obj).user;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onCompleted(boolean enabled) {
        String str;
        switch (this.kind) {
            case 8:
                // Kind 8 does nothing when the toggle is off. When it is on, the filter is
                // switched on before any rules are read, so it stays on even if loading the rules
                // fails.
                if (enabled) {
                    RestrictiveDataFilter restrictiveDataFilter = RestrictiveDataFilter.INSTANCE;
                    RestrictiveDataFilter.enabled = true;
                    try {
                        AppSettingsManager settingsManager = AppSettingsManager.INSTANCE;
                        AppContext appContext = AppContext.INSTANCE;
                        AppSettings settings = AppSettingsManager.queryAppSettings(AppContext.getApplicationId(), false);
                        // Null settings, or a null or empty restrictiveDataSetting, leave the
                        // existing filters and event names as they were.
                        if (settings != null && (str = settings.restrictiveDataSetting) != null && str.length() != 0) {
                            JSONObject paramsJson = new JSONObject(str);
                            // Both lists are emptied first so that a reload replaces the old
                            // rules. For example,
                            // {"a":{"restrictive_param":{}},"b":{"process_event_name":0}} ends
                            // with one filter for a and one event name, b.
                            RestrictiveDataFilter.filters.clear();
                            RestrictiveDataFilter.eventNames.clear();
                            Iterator<String> keys = paramsJson.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                JSONObject eventJson = paramsJson.getJSONObject(key);
                                if (eventJson != null) {
                                    JSONObject restrictiveParam = eventJson.optJSONObject("restrictive_param");
                                    KotlinChecks.checkExpressionNotNull(key, "key");
                                    RestrictiveDataFilter.ParamFilter paramFilter = new RestrictiveDataFilter.ParamFilter(key, new HashMap<String, String>());
                                    // A filter is kept only when its event has a restrictive_param
                                    // object. The event name is added when process_event_name is
                                    // present, whatever its value.
                                    if (restrictiveParam != null) {
                                        paramFilter.params = com.facebook.internal.d_2.i(restrictiveParam);
                                        RestrictiveDataFilter.filters.add(paramFilter);
                                    }
                                    if (eventJson.has("process_event_name")) {
                                        RestrictiveDataFilter.eventNames.add(paramFilter.eventName);
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                return;
            default:
                // Every kind other than 8 starts ANR monitoring, and does so only when the toggle
                // is on.
                if (!enabled) {
                    return;
                }
                AnrHandler anrHandler = AnrHandler.INSTANCE;
                synchronized (AnrHandler.class) {
                    // getAndSet, under the class lock, lets only the first enabled call upload
                    // reports and start the detector. Later calls find the flag already set and
                    // skip both.
                    if (!AnrHandler.started.getAndSet(true)) {
                        AppContext appContext2 = AppContext.INSTANCE;
                        if (AppContext.isAutoLoggingEnabled()) {
                            AnrHandler.uploadReports();
                        }
                        AnrDetector anrDetector = AnrDetector.INSTANCE;
                        // The check task runs at once and then every 500 milliseconds on
                        // AnrDetector's scheduler.
                        AnrDetector.scheduler.scheduleAtFixedRate(AnrDetector.checkTask, 0L, 500, TimeUnit.MILLISECONDS);
                    }
                }
                return;
        }
    }

    @Override
    public Object then(Task task) {
        // A successful task returns its result directly. Any failure leaves this method as a
        // FirebaseFirestoreException, rethrown unchecked.
        try {
            int state = StoreErrors.INIT_STATE;
            if (task.isSuccessful()) {
                return task.getResult();
            }
            Exception exception = task.getException();
            CallStatus status;
            // Both status exception types are first converted from their status by
            // StoreErrors.toStoreException. A result that is already a FirebaseFirestoreException
            // is thrown as it is.
            if (exception instanceof CallStatusException) {
                status = ((CallStatusException) exception).status;
                exception = StoreErrors.toStoreException(status);
            } else if (exception instanceof CallStatusRuntimeException) {
                status = ((CallStatusRuntimeException) exception).status;
                exception = StoreErrors.toStoreException(status);
            }
            if (exception instanceof FirebaseFirestoreException) {
                throw exception;
            }
            // Any other exception is wrapped with code UNKNOWN. For example, an IOException with
            // message m becomes a FirebaseFirestoreException with message m, code UNKNOWN and that
            // IOException as its cause.
            throw new FirebaseFirestoreException(exception.getMessage(), FirebaseFirestoreException.Code.UNKNOWN, exception);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
