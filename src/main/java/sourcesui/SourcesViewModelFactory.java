/*
 * Builds the sources screen's view model from six collaborators handed in once, at construction.
 * Every create call passes those same instances, so all view models built by one factory share the
 * state holder, the subscription bag and the other collaborators. No collaborator is called here;
 * the factory only stores them and forwards them in the order it received them.
 */
package sourcesui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.registry.SubjectRegistry;
import app.security.EncryptedPrefsStore;
import app.sources.SourceChangeResetter;
import app.sources.SourcesRepositoryHolder;
import app.sources.state.SourcesState;

import io.reactivex.disposables.CompositeDisposable;

import views.sources.viewmodel.SourcesViewModel;

/**
 * Holds what the sources screen's view model needs and builds it on request; only
 * SourcesViewModel (or a supertype of it) can be asked for.
 */
public final class SourcesViewModelFactory implements ViewModelProvider.Factory {
    public final SubjectRegistry rxBus;
    public final SourcesRepositoryHolder getSourcesUseCase;
    public final MutableLiveData<SourcesState> data;
    public final CompositeDisposable disposables;
    public final EncryptedPrefsStore sharedPreferencesHelper;
    public final SourceChangeResetter sourceChangesBroadcastUseCase;

    public SourcesViewModelFactory(SubjectRegistry rxBus, SourcesRepositoryHolder getSourcesUseCase, MutableLiveData<SourcesState> data, CompositeDisposable disposables, EncryptedPrefsStore sharedPreferencesHelper, SourceChangeResetter sourceChangesBroadcastUseCase) {
        this.rxBus = rxBus;
        this.getSourcesUseCase = getSourcesUseCase;
        this.data = data;
        this.disposables = disposables;
        this.sharedPreferencesHelper = sharedPreferencesHelper;
        this.sourceChangesBroadcastUseCase = sourceChangesBroadcastUseCase;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        // isAssignableFrom asks whether a SourcesViewModel could be stored as the requested class.
        // Asking for ViewModel.class passes. An unrelated view model, or a subclass of
        // SourcesViewModel, throws IllegalArgumentException.
        if (!cls.isAssignableFrom(SourcesViewModel.class)) {
            throw new IllegalArgumentException("View model not assignable");
        }
        // The unchecked cast holds because the check above proved that T is SourcesViewModel or
        // one of its supertypes.
        return (T) new SourcesViewModel(rxBus, getSourcesUseCase, data, disposables, sharedPreferencesHelper, sourceChangesBroadcastUseCase);
    }
}
