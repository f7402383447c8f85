package views.sources.factory;

import androidx.lifecycle.e0_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;
import androidx.lifecycle.t0_2;

import app.registry.SubjectRegistry;

import disposables.DisposableBag;

import extras.CreationArgs;

import runtime.KotlinIntrinsics;

import views.sources.item.SourceItemViewModel;
import views.sources.item.model.SourceItem;

/**
 * Builds SourceItemViewModel with the bus, live data and disposable bag given to this factory, so
 * every model it creates shares them.
 */
public final class SourcesViewModelFactory implements s0_2.b_2 {
    public final DisposableBag disposables;
    public final SubjectRegistry rxBus;
    public final e0_2<SourceItem> sourcesData;

    public SourcesViewModelFactory(SubjectRegistry subjectRegistry, e0_2<SourceItem> sourcesData, DisposableBag disposableBag) {
        this.rxBus = subjectRegistry;
        this.sourcesData = sourcesData;
        this.disposables = disposableBag;
    }

    @Override
    public <T extends q0_2> T a(Class<T> cls) {
        KotlinIntrinsics.checkParameterNotNull(cls, "modelClass");
        // Also true when cls is a supertype of SourceItemViewModel, so asking for a base class
        // still yields a SourceItemViewModel; any unrelated class throws.
        if (cls.isAssignableFrom(SourceItemViewModel.class)) {
            return (T) new SourceItemViewModel(this.rxBus, this.sourcesData, this.disposables);
        }
        throw new IllegalArgumentException("View model not assignable");
    }

    @Override
    public q0_2 b(Class cls, CreationArgs creationArgs) {
        return t0_2.b(this, cls, creationArgs);
    }
}
