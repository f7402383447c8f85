/*
 * Packs several RxJava and SDK callbacks into one class whose int kind picks the behavior: accept
 * logs a Throwable for kinds 0, 4 and 5, and apply turns an API response, a photo list, a feed
 * photo, a Braintree token or a cursor row into a result depending on kind. onCompleted and
 * handleValue ignore kind; onCompleted loads the Facebook SDK's restrictive data setting into the
 * static DeprecatedEventsRegistry. apply rethrows every Throwable unchanged.
 */
package app.photo.feed;

import android.database.Cursor;

import art.splashy.splashy.data.billing.models.braintree.BraintreeToken;
import art.splashy.splashy.data.models.api.responses.BasicApiResponse;
import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import analytics.AnalyticsProvider;

import kotlin.collections.CollectionsKt;

import com.facebook.internal.d_2;

import kotlin.Unit;

import core.AppContextHolder;

import data.CursorQueries;

import kotlin.NoWhenBranchMatchedException;

import app.favourites.FavouritesFragment;

import io.reactivex.internal.functions.Functions;

import handlers.ValueHandler;
import datastore.ValueMapper;

import id.DeprecatedEventsRegistry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import logging.Logger;

import app.model.FeedPhoto;
import app.model.UnlockedPhoto;

import io.reactivex.internal.operators.single.SingleJust;

import org.json.JSONArray;
import org.json.JSONObject;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleError;

import com.facebook.FacebookSdk;

import com.facebook.internal.FetchedAppSettings;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FeatureManager;

public final class ResponseHandler implements Consumer, Function, FeatureManager.Callback, ValueMapper, ValueHandler {
    /**
     * Each constant only fixes kind; any method can still be called on it, so for example
     * LOG_ERROR passed to apply is treated as a cursor reader.
     */
    public static final ResponseHandler LOG_ERROR = new ResponseHandler(0);
    public static final ResponseHandler API_RESULT = new ResponseHandler(1);
    public static final ResponseHandler FEED_PHOTOS = new ResponseHandler(2);
    public static final ResponseHandler UNLOCKED_PHOTO = new ResponseHandler(3);
    public static final ResponseHandler WALLPAPER_ERROR = new ResponseHandler(4);
    public static final ResponseHandler FAVOURITES_ERROR = new ResponseHandler(5);
    public static final ResponseHandler IGNORE_RESULT = new ResponseHandler(6);
    public static final ResponseHandler BRAINTREE_TOKEN = new ResponseHandler(7);
    public static final ResponseHandler CURSOR_LONG = new ResponseHandler(8);
    public static final ResponseHandler DEPRECATED_EVENTS_LOADER = new ResponseHandler(9);
    public static final ResponseHandler STRING_HANDLER = new ResponseHandler(10);
    public final int kind;

    @Override
    public final void accept(Object obj) {
        // Kinds 0, 4 and 5 cast obj to Throwable and log it. Every other kind casts obj to
        // Unit, so passing another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                Logger.error((Throwable) obj);
                return;
            case 4:
                Throwable error = (Throwable) obj;
                int defaultValue = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;
                Logger.error(error);
                return;
            case 5:
                Throwable error2 = (Throwable) obj;
                int defaultIndex = FavouritesFragment.DEFAULT_INDEX;
                Logger.error(error2);
                return;
            default:
                Unit result = (Unit) obj;
                return;
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        // Runs only when the callback reports true; false leaves the registry untouched, including
        // enabled.
        if (z) {
            DeprecatedEventsRegistry registry = DeprecatedEventsRegistry.INSTANCE;
            // enabled is set before the lock and before parsing, so it stays true even if loading
            // the settings fails below.
            DeprecatedEventsRegistry.enabled = true;
            synchronized (registry) {
                // Any exception, such as malformed JSON, ends parsing silently; entries added
                // before it stay in place.
                try {
                    FetchedAppSettingsManager settingsManager = FetchedAppSettingsManager.INSTANCE;
                    FacebookSdk appContext = FacebookSdk.INSTANCE;
                    FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(FacebookSdk.getApplicationId(), false);
                    // A null settings object or an empty setting string leaves both collections as
                    // they were.
                    if (settings != null) {
                        String str = settings.getRestrictiveDataSetting();
                        if (!(str == null || str.length() <= 0)) {
                            JSONObject jSONObject = new JSONObject(str);
                            // paramFilters is cleared only once a non-empty setting is found, so
                            // it then holds just this setting's entries.
                            DeprecatedEventsRegistry.paramFilters.clear();
                            Iterator<String> keys = jSONObject.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                JSONObject eventJson = jSONObject.getJSONObject(key);
                                if (eventJson != null) {
                                    // Example:
                                    // {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]},"c":{}}
                                    // adds a to deprecatedEvents, a ParamFilter for b whose params
                                    // are what d_2.g returns for ["x"], and a ParamFilter for c
                                    // with an empty list, since optBoolean defaults to false and
                                    // optJSONArray to null.
                                    if (eventJson.optBoolean("is_deprecated_event")) {
                                        DeprecatedEventsRegistry.deprecatedEvents.add(key);
                                    } else {
                                        JSONArray optJSONArray = eventJson.optJSONArray("deprecated_param");
                                        DeprecatedEventsRegistry.ParamFilter filter = new DeprecatedEventsRegistry.ParamFilter(key, new ArrayList());
                                        if (optJSONArray != null) {
                                            List<String> params = d_2.g(optJSONArray);
                                            filter.params = params;
                                        }
                                        ((ArrayList) DeprecatedEventsRegistry.paramFilters).add(filter);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception unused) {
                }
            }
        }
    }

    @Override
    public final void handleValue(Object obj) {
        // Casts to String and does nothing else; a non-String throws ClassCastException, while
        // null passes.
        String value = (String) obj;
    }

    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.kind) {
                // Kind 0, kind 8 and every kind without its own case read the first column of the
                // cursor's current row as a long; the cursor must already be positioned on a row.
                case 0:
                default:
                    Cursor cursor = (Cursor) obj;
                    int defaultValue = CursorQueries.DEFAULT_VALUE;
                    return Long.valueOf(cursor.getLong(0));
                case 1:
                    BasicApiResponse basicApiResponse = (BasicApiResponse) obj;
                    // A null success counts as failure. The failure is returned inside a
                    // SingleError holding a Throwable rather than thrown here.
                    if (basicApiResponse.getSuccess() == null || !basicApiResponse.getSuccess().booleanValue()) {
                        return new SingleError(Functions.justCallable(new Throwable()));
                    }
                    return new SingleJust(Unit.INSTANCE);
                case 2:
                    List list = (List) obj;
                    // collectionSizeOrDefault gives the list's size for a Collection, so the
                    // result is presized; items keep their order, an empty list gives an empty
                    // ArrayList, and a non-UnsplashRandomImageResponse element throws
                    // ClassCastException.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(UnsplashRandomImageResponse.Companion.convertToFeedPhoto((UnsplashRandomImageResponse) it.next()));
                    }
                    return arrayList;
                case 3:
                    // Copies the source photo id and album id into a new UnlockedPhoto, passing 0L
                    // and 4 as they stand.
                    return new UnlockedPhoto(((FeedPhoto) obj).photoIdFromSource, ((FeedPhoto) obj).albumId, 0L, 4);
                case 7:
                    BraintreeToken braintreeToken = (BraintreeToken) obj;
                    // Success yields the token. Error logs an analytics event and then throws. Any
                    // other subtype throws NoWhenBranchMatchedException.
                    if (braintreeToken instanceof BraintreeToken.Success) {
                        return ((BraintreeToken.Success) braintreeToken).getToken();
                    }
                    if (braintreeToken instanceof BraintreeToken.Error) {
                        AnalyticsProvider.getInstance(AppContextHolder.context).logEvent("premium_braintree_token_failure", null);
                        throw new Throwable("Token error");
                    }
                    throw new NoWhenBranchMatchedException();
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws, so this throw is never reached; it only lets the
            // compiler see that the method ends here. Checked throwables such as the Token error
            // leave apply unchanged and undeclared.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Values outside 0 to 10 are accepted: accept then treats the argument as Unit and apply
     * treats it as a Cursor.
     */
    public ResponseHandler(int kind) {
        this.kind = kind;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and erasure makes the cast a no-op,
        // so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
