/*
 * Assembles a PremiumViewModelFactory for a history grid screen each time it is asked. get() first
 * pulls one value from each of the nine providers, then null-checks the module and every value. It
 * then reads HistoryArgs from the fragment's argument bundle. Those values go to the factory,
 * together with a fresh list, live data holder and disposable container. The fields are set once
 * in the constructor and only read afterwards.
 */
package factories;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import app.di4.AppDependencies;
import app.domain.history.HistoryPhotosPresenter;
import app.domain.history.HistoryRemote;
import app.domain.history.HistoryRepository;
import app.domain.history.HistoryScheduler;
import app.history2.HistoryFragment;
import app.registry.SubjectRegistry;
import app.settings2.UserProvider;
import unlock.UnlockedPhotoSource;

import io.reactivex.disposables.CompositeDisposable;


import app.premium.factory.PremiumViewModelFactory;

import javax.inject.Provider;

import intrinsics.KotlinIntrinsics;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Builds a new PremiumViewModelFactory on every get(). Each dependency comes from its own provider, so those
 * providers decide whether instances are shared.
 */
public final class BaseGridViewModelProvider implements Provider {

  /**
   * Its fragment supplies the argument bundle that holds the factory's HistoryArgs.
   */
  public final Provider<HistoryFragment> fragmentProvider;

  public final Provider<SubjectRegistry> rxBusProvider;

  public final Provider<AppDependencies> firebaseSettingsProvider;

  public final Provider<HistoryPhotosPresenter> historyPhotosUseCaseProvider;

  public final Provider<UserProvider> userUseCaseProvider;

  public final Provider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider;

  public final Provider<HistoryRepository> observeHistoryPhotoCountUseCaseProvider;

  public final Provider<HistoryRemote> historyPhotoCountUseCaseProvider;

  public final Provider<HistoryScheduler> clearHistoryUseCaseProvider;

  /**
   * Checked for null on each get() before the factory is built.
   */
  public final FactoryModule module;

  public BaseGridViewModelProvider(FactoryModule module,
      Provider<HistoryFragment> fragmentProvider, Provider<SubjectRegistry> rxBusProvider,
      Provider<AppDependencies> firebaseSettingsProvider,
      Provider<HistoryPhotosPresenter> historyPhotosUseCaseProvider,
      Provider<UserProvider> userUseCaseProvider,
      Provider<UnlockedPhotoSource> unlockedPhotosUseCaseProvider,
      Provider<HistoryRepository> observeHistoryPhotoCountUseCaseProvider, Provider<HistoryRemote> historyPhotoCountUseCaseProvider,
      Provider<HistoryScheduler> clearHistoryUseCaseProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.rxBusProvider = rxBusProvider;
    this.firebaseSettingsProvider = firebaseSettingsProvider;
    this.historyPhotosUseCaseProvider = historyPhotosUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.unlockedPhotosUseCaseProvider = unlockedPhotosUseCaseProvider;
    this.observeHistoryPhotoCountUseCaseProvider = observeHistoryPhotoCountUseCaseProvider;
    this.historyPhotoCountUseCaseProvider = historyPhotoCountUseCaseProvider;
    this.clearHistoryUseCaseProvider = clearHistoryUseCaseProvider;
  }

  /**
   * All nine providers are called before any null check runs. A null from any of them is rejected
   * only after every provider has already been asked.
   */
  @Override public Object get() {
    FactoryModule instance = module;
    // Kept as a plain Fragment because only requireArguments is called on it here.
    Fragment fragment = fragmentProvider.get();
    SubjectRegistry rxBus = rxBusProvider.get();
    AppDependencies getFirebaseSettingsUseCase = firebaseSettingsProvider.get();
    HistoryPhotosPresenter getHistoryPhotosUseCase = historyPhotosUseCaseProvider.get();
    UserProvider getUserUseCase = userUseCaseProvider.get();
    UnlockedPhotoSource getUnlockedPhotosUseCase = unlockedPhotosUseCaseProvider.get();
    HistoryRepository observeHistoryPhotoCountUseCase = observeHistoryPhotoCountUseCaseProvider.get();
    HistoryRemote getHistoryPhotoCountUseCase = historyPhotoCountUseCaseProvider.get();
    HistoryScheduler clearHistoryUseCase = clearHistoryUseCaseProvider.get();
    // The module is checked the same way as the provided values, so a null module also fails
    // before the factory is built.
    Objects.requireNonNull(instance);
    KotlinIntrinsics.checkNotNullParameter(fragment, "fragment");
    KotlinIntrinsics.checkNotNullParameter(rxBus, "rxBus");
    KotlinIntrinsics.checkNotNullParameter(getFirebaseSettingsUseCase, "getFirebaseSettingsUseCase");
    KotlinIntrinsics.checkNotNullParameter(getHistoryPhotosUseCase, "getHistoryPhotosUseCase");
    KotlinIntrinsics.checkNotNullParameter(getUserUseCase, "getUserUseCase");
    KotlinIntrinsics.checkNotNullParameter(getUnlockedPhotosUseCase, "getUnlockedPhotosUseCase");
    KotlinIntrinsics.checkNotNullParameter(observeHistoryPhotoCountUseCase, "observeHistoryPhotoCountUseCase");
    KotlinIntrinsics.checkNotNullParameter(getHistoryPhotoCountUseCase, "getHistoryPhotoCountUseCase");
    KotlinIntrinsics.checkNotNullParameter(clearHistoryUseCase, "clearHistoryUseCase");
    // The result of fragment.requireArguments() is read with the label shown. The cast throws ClassCastException
    // if anything other than HistoryFragment.HistoryArgs comes back.
    HistoryFragment.HistoryArgs args = (HistoryFragment.HistoryArgs) fragment.requireArguments().getParcelable("BaseGridFragment::args");
    // requireArguments throws IllegalStateException when the fragment has no argument bundle. A
    // bundle without the key gives null, which the cast passes through as null args. The
    // ArrayList, MutableLiveData and CompositeDisposable are new on every call, so two factories
    // from this provider never share them.
    return new PremiumViewModelFactory(args, getFirebaseSettingsUseCase, getHistoryPhotosUseCase, new ArrayList<>(), rxBus,
        new MutableLiveData<>(), new CompositeDisposable(), getUserUseCase, getUnlockedPhotosUseCase, observeHistoryPhotoCountUseCase,
        getHistoryPhotoCountUseCase, clearHistoryUseCase);
  }
}
