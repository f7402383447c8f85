/*
 * Injects a SourcePreviewFragment with its view model factory. The constructor wraps the fragment
 * as a provider, builds the user provider and app dependencies the same way the login component
 * does, adds a presenter and an unlocked photo source, and feeds all of them with the event bus
 * into one ScreenProviderFactory. Only that final factory is wrapped with DoubleCheck, so every
 * inject through this component receives the same instance.
 */
package app.di;

import dagger.android.AndroidInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import app.user.WallpaperModuleFactory;
import app.di4.AppDependencies;
import javax.inject.Provider;
import app.factory2.ScreenProviderFactory;
import app.di3.ProviderFactory;
import source_preview.SourcePreviewFragment;
import sourcepreviewmodule.SourcePreviewModule;
import app.feed.source.SourcePreviewViewModelFactory;
import app.feed.source.SourcesPresenter;
import unlock.UnlockedPhotoSource;
import app.settings2.UserProvider;

public final class SecondaryViewComponent implements AndroidInjector<SourcePreviewFragment> {

  public final AppComponent appComponent;

  public Provider<SourcePreviewFragment> targetProvider;

  public Provider<UserProvider> userProvider;

  public Provider<AppDependencies> appDependencies;

  public Provider<SourcesPresenter> presenterProvider;

  public Provider<UnlockedPhotoSource> unlockedPhotoSource;

  public Provider<SourcePreviewViewModelFactory> viewModelFactory;

  @Override
  public void inject(SourcePreviewFragment instance) {
    instance.factory = viewModelFactory.get();
  }

  public SecondaryViewComponent(AppComponent appComponent,
      SourcePreviewModule sourcePreviewModule, SourcePreviewFragment arg,
      ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
    // Lets the view model factory depend on the fragment being injected.
    this.targetProvider = InstanceFactory.create(arg);
    this.userProvider = ProviderFactory.ofUserUseCase(appComponent.promoCodeRepository);
    this.appDependencies = WallpaperModuleFactory.create(
        appComponent.context,
        appComponent.firebaseSettingsRepository,
        appComponent.sessionStore,
        userProvider,
        appComponent.photoUseCase);
    this.presenterProvider = new ProviderFactory(appComponent.feedUseCase, 18);
    this.unlockedPhotoSource = ProviderFactory.ofRxUseCase(appComponent.userRepository);
    // Reads five fields assigned above, so it must remain the last assignment; moving it earlier
    // would hand the factory null providers.
    this.viewModelFactory =
        DoubleCheck.provider(
            new ScreenProviderFactory(
                sourcePreviewModule,
                targetProvider,
                appDependencies,
                presenterProvider,
                appComponent.rxBus,
                userProvider,
                unlockedPhotoSource));
  }
}
