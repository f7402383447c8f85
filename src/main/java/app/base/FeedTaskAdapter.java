/*
 * Bundles several unrelated stream and task callbacks into one class, with the behavior fixed by
 * the kind passed to the constructor. Each shared constant fixes one kind, and every interface
 * method switches on it. apply unwraps lists, checks responses, maps images, fans out over sources
 * or reads cursors; accept hands errors to rr.a_2.c; onCompleted reacts to a boolean result. The
 * then continuation ignores kind, and instances hold no mutable state.
 */
package app.base;

import io.reactivex.Notification;
import io.reactivex.Observable;

import android.database.Cursor;

import art.splashy.splashy.data.models.api.responses.BasicApiResponse;
import art.splashy.splashy.data.models.api.responses.albums.AlbumImagesResponse;
import art.splashy.splashy.data.models.api.responses.images.ImageDTO;
import art.splashy.splashy.features.device.live_wallpaper.SplashyWallpaperService;

import app.callbacks.CallbackDispatcher;
import app.support2.ApiCallback;
import app.support2.DispatchCallback;
import app.support2.ReportCallback;

import ck.g_2;
import ck.s_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import gk.j_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.internal.operators.single.SingleError;
import io.reactivex.internal.operators.single.SingleJust;

import rd.i_2;

import xn.r_2;

import yn.n_2;
import yn.t_2;

public final class FeedTaskAdapter implements Function, Consumer, i_2.a_2, Continuation, j_2 {

    public final int kind;

    public static final FeedTaskAdapter UNWRAP_LIST = new FeedTaskAdapter(0);
    public static final FeedTaskAdapter CHECK_BASIC_RESPONSE = new FeedTaskAdapter(1);
    public static final FeedTaskAdapter MAP_ALBUM_IMAGES = new FeedTaskAdapter(2);
    public static final FeedTaskAdapter FETCH_SOURCES = new FeedTaskAdapter(3);
    public static final FeedTaskAdapter LOG_WALLPAPER_ERROR = new FeedTaskAdapter(4);
    public static final FeedTaskAdapter READ_FEED_ITEM = new FeedTaskAdapter(5);
    public static final FeedTaskAdapter ENABLE_CRASH_REPORTING = new FeedTaskAdapter(6);
    public static final FeedTaskAdapter READ_SOURCE = new FeedTaskAdapter(7);
    public static final FeedTaskAdapter READ_CURSOR_8 = new FeedTaskAdapter(8);
    public static final FeedTaskAdapter READ_CURSOR = new FeedTaskAdapter(9);

    public FeedTaskAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object o) {
        switch (kind) {
            case 4:
                Throwable th2 = (Throwable) o;
                int i = SplashyWallpaperService.WallpaperEngine.DEFAULT_VALUE;
                rr.a_2.c(th2);
                return;
            default:
                Throwable th3 = (Throwable) o;
                rr.a_2.c(th3);
                return;
        }
    }

    @Override
    public final Object apply(Object o) {
        switch (kind) {
            case 0: {
                // Only the value is read, and an onError or onComplete Notification has a null
                // value, so it also yields an empty list.
                Notification holder = (Notification) o;
                List list;
                // A null holder, or a holder whose value is null, yields a new empty mutable list.
                if (holder != null) {
                    list = (List) holder.getValue();
                    if (list != null) {
                        return list;
                    }
                }
                list = new ArrayList();
                return list;
            }
            case 1: {
                BasicApiResponse basicApiResponse = (BasicApiResponse) o;
                Boolean success = basicApiResponse.getSuccess();
                // Only a Boolean.TRUE success gives SingleJust(r_2.a); a null or false success
                // gives a SingleError whose Throwable carries no message.
                return success != null && success.booleanValue() ? new SingleJust(r_2.a) : new SingleError((Callable) new fn.a_2.h_2(new Throwable()));
            }
            case 2: {
                AlbumImagesResponse albumImagesResponse = (AlbumImagesResponse) o;
                Iterable<ImageDTO> images = albumImagesResponse.getImages();
                // One converted photo per image, in getImages() order; a null images list throws
                // NullPointerException in the loop.
                ArrayList arrayList = new ArrayList(n_2.p(images, 10));
                for (ImageDTO imageDTO : images) {
                    arrayList.add(imageDTO.convertToFeedPhoto());
                }
                return arrayList;
            }
            case 3: {
                Iterable iterable = (ArrayList) o;
                rr.a_2.e("fetching from sources list");
                List arrayList2 = new ArrayList();
                bf.i_2.e(iterable, "serviceList");
                ArrayList arrayList3 = new ArrayList(n_2.p(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    arrayList3.add(((Observable) it.next()).subscribe(new CallbackDispatcher(arrayList2), TaskAdapter.LOG_SERVICE_ERROR, fn.a_2.c));
                }
                // arrayList2 is read as soon as the last subscribe call returns, so the result
                // holds only what was added to it by then; the shuffle gives a new random order on
                // each call.
                List shuffled = t_2.O(t_2.u(arrayList2));
                Collections.shuffle(shuffled);
                return shuffled;
            }
            // Kinds 4 through 9 and any unlisted kind land here and need a Cursor positioned on a
            // row.
            default: {
                Cursor cursor = (Cursor) o;
                // Column 0 is taken as seconds and column 1 as nanoseconds, e.g. a row (1000, 250)
                // gives Timestamp(1000, 250); Timestamp rejects nanoseconds outside 0..999999999.
                return new s_2(new Timestamp(cursor.getLong(0), cursor.getInt(1)));
            }
        }
    }

    @Override
    public final void onCompleted(boolean z) {
        switch (kind) {
            case 6: {
                cd.s_2 sdk = cd.s_2.a;
                // With z false, cd.s_2.c() is not even called because && short-circuits.
                if (z && cd.s_2.c()) {
                    i_2 featureManager = i_2.a;
                    i_2.a(i_2.b_2.CrashReport, DispatchCallback.SEVEN);
                    i_2.a(i_2.b_2.ErrorReport, ReportCallback.EIGHT);
                    i_2.a(i_2.b_2.AnrReport, ApiCallback.NINE);
                }
                return;
            }
            default:
                // Every kind except 6 comes here; the flag is set before jd.i_2.a() runs, so that
                // call already sees it as true.
                if (z) {
                    jd.i_2 instance = jd.i_2.a;
                    jd.i_2.b.set(true);
                    jd.i_2.a();
                }
                return;
        }
    }

    @Override
    public Object then(Task task) throws FirebaseFirestoreException {
        g_2 snapshot = (g_2) task.getResult();
        if (snapshot.c()) {
            return snapshot;
        } else if (snapshot.i()) {
            return null;
        } else {
            throw new FirebaseFirestoreException("Failed to get document from cache. (However, this document may exist on the server. Run again without setting source to CACHE to attempt to retrieve the document from the server.)", FirebaseFirestoreException.Code.UNAVAILABLE);
        }
    }
}
