/*
 * Fills a PurchaseErrorActivity's viewModelFactory by taking shared objects from AppComponent's
 * memoized providers and assembling per-injection objects around them. Each inject call builds a
 * new UserProvider, AlbumRepository, AppDependencies, view-state LiveData and CompositeDisposable,
 * so no view state carries over between activity instances.
 */
package app.di;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import art.splashy.splashy.features.views.purchase_error.views.PurchaseErrorActivity;

import app.db.dao.AlbumDao;
import app.di4.AppDependencies;
import app.purchaseerror.PurchaseErrorModule;
import app.registry.SubjectRegistry;
import io.reactivex.disposables.CompositeDisposable;
import app.security.EncryptedPrefsStore;
import app.settings2.UserProvider;
import app.user.AlbumRepository;
import app.user.FirebaseSettingsRepository;
import app.user.UserRepository;
import app.viewmodel2.ViewModelFactory;
import art.splashy.splashy.features.views.purchase_error.states.PurchaseErrorState;
import dagger.android.AndroidInjector;

/** Injects the view model into a PurchaseErrorActivity. */
public final class PurchaseErrorInjector implements AndroidInjector {
  public final AppComponent component;

  public final PurchaseErrorModule module;

  public PurchaseErrorInjector(
      AppComponent component,
      PurchaseErrorModule module,
      PurchaseErrorActivity unusedActivity) {
    this.component = component;
    this.module = module;
  }

  @Override
  public void inject(Object instance) {
    // Throws ClassCastException if called with anything but a PurchaseErrorActivity.
    PurchaseErrorActivity arg = (PurchaseErrorActivity) instance;
    SubjectRegistry rxBus = component.rxBus.get();
    Context context = component.context.get();
    FirebaseSettingsRepository firebaseSettingsRepository = component.firebaseSettingsRepository.get();
    EncryptedPrefsStore sessionStore = component.sessionStore.get();
    // The component exposes UserRepository as promoCodeRepository and AlbumDao as historyDao; both
    // are cached there, so every injection wraps the same two instances.
    UserRepository userRepository = component.promoCodeRepository.get();
    UserProvider userProvider = new UserProvider(userRepository);
    AlbumDao albumDao = component.historyDao.get();
    AlbumRepository albumRepository = new AlbumRepository(albumDao);
    AppDependencies settingsUseCase =
        new AppDependencies(context, firebaseSettingsRepository, sessionStore, userProvider, albumRepository);

    MutableLiveData<PurchaseErrorState> viewState = new MutableLiveData<PurchaseErrorState>();
    CompositeDisposable compositeDisposable = new CompositeDisposable();

    arg.viewModelFactory =
        new ViewModelFactory(
            viewState,
            compositeDisposable,
            rxBus,
            settingsUseCase);
  }
}
