package app.factory3;

import androidx.lifecycle.e0_2;

import app.registry.SubjectRegistry;
import app.settings2.LogoutUseCase;
import app.wallpaper4.WallpaperStateStream;

import di.DependencyProvider;

import disposables.DisposableBag;

import randomwallpaper.RandomWallpaperViewModel;

import signout.SignOutDependency;

import signoutui.SignOutViewModel;

import wallpapermodule.WallpaperModule;

import wallpaperui.WallpaperViewModel;

/**
 * Builds one of the view models from the module and two providers; {@code type} picks which one.
 */
public final class ViewModelFactory implements DependencyProvider {
    public final Object dependency;
    public final DependencyProvider<WallpaperStateStream> firstProvider;
    public final DependencyProvider<SubjectRegistry> secondProvider;
    public final int type;

    /**
     * Type 2 builds SignOutViewModel, and the first provider must supply the SubjectRegistry.
     */
    public ViewModelFactory(SignOutDependency dependency, DependencyProvider firstProvider, DependencyProvider secondProvider) {
        this.type = 2;
        this.dependency = dependency;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        // Each call builds a new view model with its own new e0_2. Types 0 and 2 also create their
        // own DisposableBag, while type 1 takes it from the second provider.
        int i = this.type;
        if (i == 0) {
            // Only type 0 reads the providers in their declared order. The other types swap in
            // rxBus first and cast through Object.
            WallpaperStateStream setRandomWallpaperUseCase = this.firstProvider.get();
            SubjectRegistry rxBus = this.secondProvider.get();
            return new RandomWallpaperViewModel(rxBus, setRandomWallpaperUseCase, new e0_2<>(), new DisposableBag());
        }
        if (i == 1) {
            SubjectRegistry rxBus = (SubjectRegistry) (Object) this.firstProvider.get();
            DisposableBag compositeDisposable = (DisposableBag) (Object) this.secondProvider.get();
            return new WallpaperViewModel(rxBus, new e0_2<>(), compositeDisposable);
        }
        // Every type other than 0 and 1 lands here.
        SubjectRegistry rxBus = (SubjectRegistry) (Object) this.firstProvider.get();
        LogoutUseCase signOutUseCase = (LogoutUseCase) (Object) this.secondProvider.get();
        return new SignOutViewModel(rxBus, new e0_2<>(), new DisposableBag(), signOutUseCase);
    }

    /**
     * Type 0 builds RandomWallpaperViewModel.
     */
    public ViewModelFactory(RandomWallpaperDependency dependency, DependencyProvider firstProvider, DependencyProvider secondProvider) {
        this.type = 0;
        this.dependency = dependency;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    /**
     * Type 1 builds WallpaperViewModel, and the second provider must supply a DisposableBag.
     */
    public ViewModelFactory(WallpaperModule dependency, DependencyProvider firstProvider, DependencyProvider secondProvider) {
        this.type = 1;
        this.dependency = dependency;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
