/*
 * Another kind-switched adapter, acting as RxJava Function, BiFunction and Consumer and as a
 * boolean completion callback, with the behavior fixed by the kind of each shared constant. apply
 * returns a held user, turns a payment response into TRUE or a thrown PurchaseError, or reads a
 * cursor long. accept hands errors to rr.a_2.c, and onCompleted starts one of two setup calls when
 * its flag is true. The two-list apply ignores kind.
 */
package app.base;

import android.database.Cursor;

import art.splashy.splashy.data.billing.models.api.responses.CreateAndroidPaymentResponse;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;
import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import app.user.SourceTitleComparator;
import app.wallpaper3.UserHolder;

import billing.PurchaseError;

import cd.s_2;
import cd.x_2;
import cd.y_2;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import gk.j_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import rd.i_2;
import rd.l_2;
import rd.q_2;

import tg.e4_2;

import yn.t_2;

public final class TaskAdapter implements Function, Consumer, BiFunction, i_2.a_2, j_2 {

    public final int kind;

    public static final TaskAdapter UNWRAP_RESULT = new TaskAdapter(0);
    public static final TaskAdapter LOG_ERROR = new TaskAdapter(1);
    public static final TaskAdapter CHECK_PAYMENT = new TaskAdapter(2);

    public static final TaskAdapter LOG_PHOTO_ERROR = new TaskAdapter(3);
    public static final TaskAdapter LOG_SERVICE_ERROR = new TaskAdapter(4);
    public static final TaskAdapter LOG_WALLPAPER_ERROR = new TaskAdapter(5);
    public static final TaskAdapter READ_ID = new TaskAdapter(6);
    public static final TaskAdapter FETCH_CLOUD_SETTINGS = new TaskAdapter(7);
    public static final TaskAdapter READ_LONG = new TaskAdapter(8);

    public TaskAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o, Object o2) {
        List list = (List) o;
        List list2 = (List) o2;
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        arrayList.addAll(list2);
        List list3 = t_2.K(arrayList, new SourceTitleComparator<>());
        return list3;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 1:
                // Every kind casts the argument to Throwable and passes it to rr.a_2.c.
                rr.a_2.c((Throwable) o);
                return;
            case 4:
                rr.a_2.c((Throwable) o);
                return;
            case 5:
                Throwable th3 = (Throwable) o;
                int i3 = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;
                rr.a_2.c(th3);
                return;
            default:
                Throwable th = (Throwable) o;
                int i = PhotoDetailsActivity.DEFAULT_INDEX;
                rr.a_2.c(th);
                return;
        }
    }

    @Override
    public final Object apply(Object o) {
        try {
            Object result;
            switch (kind) {
                case 0:
                    // Kind 0 returns the user field without any check.
                    result = ((UserHolder) o).user;
                    break;
                case 2:
                    CreateAndroidPaymentResponse createAndroidPaymentResponse = (CreateAndroidPaymentResponse) o;
                    // A failed response always throws: OtherPaymentError.INSTANCE for a null error
                    // string, otherwise UserPremiumError when bf.i_2.a matches it with
                    // "user-premium-error" and UserPremiumWithAnotherAccountError for any other
                    // string, each carrying the message or "" when that is null.
                    if (!createAndroidPaymentResponse.getSuccess()) {
                        String err = createAndroidPaymentResponse.getError();
                        PurchaseError error;
                        String message;
                        if (err != null) {
                            error = bf.i_2.a(err, "user-premium-error")
                                    ? new PurchaseError.UserPremiumError(err, (message = createAndroidPaymentResponse.getMessage()) != null ? message : "")
                                    : new PurchaseError.UserPremiumWithAnotherAccountError(err, (message = createAndroidPaymentResponse.getMessage()) != null ? message : "");
                        } else {
                            error = PurchaseError.OtherPaymentError.INSTANCE;
                        }
                        throw error;
                    }
                    result = Boolean.TRUE;
                    break;
                default:
                    // Every kind except 0 and 2 lands here and needs a Cursor; column 0 is boxed,
                    // e.g. 42 becomes Long.valueOf(42).
                    result = Long.valueOf(((Cursor) o).getLong(0));
                    break;
            }
            return result;
        } catch (Throwable thrown) {
            // Whatever is thrown, including the PurchaseError above, leaves unchanged rather than
            // wrapped, so downstream error handlers can match on its type.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        switch (kind) {
            case 7: {
                s_2 sdk = s_2.a;
                if (z) {
                    l_2 manager = l_2.a;
                    dd.n_2 listener = new dd.n_2();
                    // The listener is added to l_2.e before l_2.c() runs, so that call can already
                    // reach it.
                    l_2.e.add(listener);
                    l_2.c();
                }
                return;
            }
            default:
                // Every kind except 7 takes this path, and only when z is true.
                if (z) {
                    y_2 behavior = y_2.APP_EVENTS;
                    try {
                        // Lets the JSONException handler below compile.
                        if (false) {
                            throw (JSONException) null;
                        }
                        fd.c_2 callback = fd.c_2.a;
                        Object companion = com.facebook.c_2.m;
                        s_2 sdk = s_2.a;
                        // The path is built by bf.i_2.l from s_2.b() and "/cloudbridge_settings",
                        // then sent as a GET with fd.c_2.a as the callback.
                        String graphPath = bf.i_2.l(s_2.b(), "/cloudbridge_settings");
                        x_2 method = x_2.GET;
                        com.facebook.c_2 request = new com.facebook.c_2(null, graphPath, null, method, callback, null, 32);
                        q_2.a_2 logger = q_2.e;
                        s_2.k(behavior);
                        request.d();
                    } catch (JSONException e) {
                        q_2.a_2 logger = q_2.e;
                        e4_2.o(e);
                        s_2 sdk = s_2.a;
                        // s_2.k(behavior) is called here as well, so it runs whether or not a
                        // JSONException escapes the request setup.
                        s_2.k(behavior);
                    }
                }
                return;
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked throwables pass without a
        // throws clause; the return type only lets callers write throw rethrow(...), since it
        // never returns.
        throw (T) thrown;
    }
}
