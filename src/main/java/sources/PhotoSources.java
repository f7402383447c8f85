package sources;

import app.base.FeedTaskAdapter;
import app.model.FeedPhoto;
import app.security.EncryptedPrefsStore;

import callables.CallableSource;

import favorites.FavoritePhotoTask;

import hooks.Hooks;

import intrinsics.KotlinIntrinsics;

import java.util.List;

import reactive.ReactiveSource;
import reactive.WorkScheduler;

import schedulers.WorkSchedulers;

public abstract class PhotoSources {

  public abstract PagingState getPagingState();

  public abstract UpdateTimestamp getTimer();

  public final UnsplashServiceHolder unsplash;

  public PhotoSources(UnsplashServiceHolder unsplash) {
    this.unsplash = unsplash;
  }

  public abstract EncryptedPrefsStore getPreferences();

  /**
   * Nothing runs until subscription. FavoritePhotoTask then runs on the io scheduler and its list
   * passes through FETCH_SOURCES.
   */
  public final ReactiveSource<List<FeedPhoto>> loadSources() {
    FavoritePhotoTask task = new FavoritePhotoTask(this);
    ReactiveSource<List<FeedPhoto>> observable = Hooks.onAssembly(new CallableSource<>(task));
    KotlinIntrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         \u2026        sources\n        }");
    WorkScheduler scheduler = WorkSchedulers.io;
    KotlinIntrinsics.checkNotNullExpressionValue(scheduler, "io()");
    // No observeOn follows, so the map step also runs on the io thread and the subscriber receives
    // the list there.
    ReactiveSource<List<FeedPhoto>> loaded = observable.subscribeOn(scheduler).map(FeedTaskAdapter.FETCH_SOURCES);
    KotlinIntrinsics.checkNotNullExpressionValue(loaded, "setupSources()\n         \u2026.shuffled()\n            }");
    return loaded;
  }
}
