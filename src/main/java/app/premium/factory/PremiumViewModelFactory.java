/*
 * Builds HistoryFragmentViewModel instances for the lifecycle ViewModel machinery from twelve
 * dependencies captured once at construction. The constructor only stores them. create checks the
 * requested class and then passes every field, in constructor order, to a new view model. Every
 * created view model receives the same photos list, events LiveData and CompositeDisposable
 * references, so they share that mutable state with the factory and with each other.
 */
package app.premium.factory;

import app.dispatch.BaseGridFragment;
import app.history.HistoryFragmentViewModel;
import app.base.BaseViewModelFactory;
import app.domain.history.HistoryPhotosPresenter;
import app.domain.history.HistoryRemote;
import app.domain.history.HistoryRepository;
import app.domain.history.HistoryScheduler;
import app.di4.AppDependencies;
import app.events.PhotoDetailsEvent;
import app.model.FeedPhoto;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;
import io.reactivex.disposables.CompositeDisposable;
import unlock.UnlockedPhotoSource;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

public final class PremiumViewModelFactory extends BaseViewModelFactory {
  public final BaseGridFragment.GridArgs gridArgs;
  public final AppDependencies appDependencies;
  public final HistoryPhotosPresenter historyPhotosPresenter;
  /**
   * Handed to each created view model as this same reference; create makes no copy of the list.
   */
  public final ArrayList<FeedPhoto> photos;
  public final SubjectRegistry subjectRegistry;
  public final MutableLiveData<PhotoDetailsEvent> events;
  public final CompositeDisposable disposables;
  public final UserProvider userProvider;
  public final UnlockedPhotoSource unlockedPhotoSource;
  public final HistoryRepository historyRepository;
  public final HistoryRemote historyRemote;
  public final HistoryScheduler historyScheduler;

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass) {
    // isAssignableFrom passes when the requested class is HistoryFragmentViewModel or one of its
    // supertypes, such as ViewModel itself. Any other class, including an unrelated ViewModel
    // subclass, gets an IllegalArgumentException.
    if (!modelClass.isAssignableFrom(HistoryFragmentViewModel.class)) {
      throw new IllegalArgumentException("View model not assignable");
    } else {
      // The unchecked cast holds because the check above proves T is HistoryFragmentViewModel or a
      // supertype of it. Each call builds a fresh instance rather than reusing one.
      return (T) (new HistoryFragmentViewModel(this.gridArgs, this.appDependencies,
          this.historyPhotosPresenter, this.photos, this.subjectRegistry, this.events,
          this.disposables, this.userProvider, this.unlockedPhotoSource, this.historyRepository,
          this.historyRemote, this.historyScheduler));
    }
  }

  /**
   * Stores each argument as given, with no null checks or copies; create later reads all of them.
   */
  public PremiumViewModelFactory(BaseGridFragment.GridArgs gridArgs, AppDependencies appDependencies,
      HistoryPhotosPresenter historyPhotosPresenter, ArrayList<FeedPhoto> photos,
      SubjectRegistry subjectRegistry, MutableLiveData<PhotoDetailsEvent> events,
      CompositeDisposable disposables, UserProvider userProvider, UnlockedPhotoSource unlockedPhotoSource,
      HistoryRepository historyRepository, HistoryRemote historyRemote,
      HistoryScheduler historyScheduler) {
    this.gridArgs = gridArgs;
    this.appDependencies = appDependencies;
    this.historyPhotosPresenter = historyPhotosPresenter;
    this.photos = photos;
    this.subjectRegistry = subjectRegistry;
    this.events = events;
    this.disposables = disposables;
    this.userProvider = userProvider;
    this.unlockedPhotoSource = unlockedPhotoSource;
    this.historyRepository = historyRepository;
    this.historyRemote = historyRemote;
    this.historyScheduler = historyScheduler;
  }
}
