/*
 * Base for a photo feed source whose subclasses supply paging state, an update timer and
 * preferences. fetchPhotos builds a Single that runs a FavoritePhotoTask built with this source on
 * the io scheduler. The task's list is then mapped through FeedTaskAdapter.FETCH_SOURCES.
 */
package sources;

import app.base.FeedTaskAdapter;
import app.model.FeedPhoto;
import app.security.EncryptedPrefsStore;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import favorites.FavoritePhotoTask;

import intrinsics.KotlinIntrinsics;

import java.util.List;

public abstract class PhotoSources {

  public abstract PagingState getPagingState();

  public abstract UpdateTimestamp getTimer();

  public final UnsplashServiceHolder unsplash;

  public PhotoSources(UnsplashServiceHolder unsplash) {
    this.unsplash = unsplash;
  }

  public abstract EncryptedPrefsStore getPreferences();

  public final Single<List<FeedPhoto>> fetchPhotos() {
    FavoritePhotoTask task = new FavoritePhotoTask(this);
    // A Single from a callable is lazy: nothing runs until it is subscribed, and each subscription
    // calls the task again.
    Single<List<FeedPhoto>> observable = RxJavaPlugins.onAssembly(new SingleFromCallable<>(task));
    KotlinIntrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026        sources\n        }");
    Scheduler scheduler = Schedulers.io();
    KotlinIntrinsics.checkNotNullExpressionValue(scheduler, "io()");
    // subscribeOn moves the task off the subscribing thread onto io, and the map step runs on the
    // thread that emits the list.
    Single<List<FeedPhoto>> loaded = observable.subscribeOn(scheduler).map(FeedTaskAdapter.FETCH_SOURCES);
    KotlinIntrinsics.checkNotNullExpressionValue(loaded, "setupSources()\n         \u2026.shuffled()\n            }");
    return loaded;
  }
}
