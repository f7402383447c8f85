/*
 * Provider that builds one of three view model factories, chosen by the constructor used. A
 * RandomWallpaperDependency sets type 0, a WallpaperModule type 1, and a SignOutDependency type 2.
 * Each get call asks the providers again and returns a new factory.
 */
package app.factory3;

import androidx.lifecycle.MutableLiveData;

import app.registry.SubjectRegistry;
import app.settings2.LogoutUseCase;
import app.wallpaper4.WallpaperStateStream;

import javax.inject.Provider;

import io.reactivex.disposables.CompositeDisposable;

import signout.SignOutDependency;

import signoutfactory.SignOutConfirmationViewModelFactory;

import wallpapermodule.WallpaperModule;

import app.blurpreviewfactory.ZenlaVanViewModelFactory;

/**
 * Builds one of the view models from the module and two providers; {@code type} picks which one.
 */
public final class ViewModelFactory implements Provider {
    public final Object dependency;
    /**
     * The declared types fit only type 0; types 1 and 2 expect a SubjectRegistry from this
     * provider and cast it.
     */
    public final Provider<WallpaperStateStream> firstProvider;
    public final Provider<SubjectRegistry> secondProvider;
    public final int type;

    public ViewModelFactory(SignOutDependency dependency, Provider firstProvider, Provider secondProvider) {
        this.type = 2;
        this.dependency = dependency;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public Object get() {
        int i = this.type;
        if (i == 0) {
            // For type 0 the first provider supplies the wallpaper stream and the second the
            // registry, the reverse of types 1 and 2.
            WallpaperStateStream setRandomWallpaperUseCase = this.firstProvider.get();
            SubjectRegistry rxBus = this.secondProvider.get();
            // A new MutableLiveData and CompositeDisposable are made on every call, so two
            // factories from this provider never share state.
            return new app.viewmodel.ViewModelFactory(rxBus, setRandomWallpaperUseCase, new MutableLiveData<>(), new CompositeDisposable());
        }
        if (i == 1) {
            SubjectRegistry rxBus = (SubjectRegistry) (Object) this.firstProvider.get();
            CompositeDisposable compositeDisposable = (CompositeDisposable) (Object) this.secondProvider.get();
            return new ZenlaVanViewModelFactory(rxBus);
        }
        // Since type is final and only 0, 1 or 2 is ever set, only type 2 reaches this point.
        SubjectRegistry rxBus = (SubjectRegistry) (Object) this.firstProvider.get();
        LogoutUseCase signOutUseCase = (LogoutUseCase) (Object) this.secondProvider.get();
        return new SignOutConfirmationViewModelFactory(rxBus, signOutUseCase);
    }

    public ViewModelFactory(RandomWallpaperDependency dependency, Provider firstProvider, Provider secondProvider) {
        this.type = 0;
        this.dependency = dependency;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public ViewModelFactory(WallpaperModule dependency, Provider firstProvider, Provider secondProvider) {
        this.type = 1;
        this.dependency = dependency;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
}
