/*
 * Creates a ViewModelComponent for each HistoryFragment with a new HistoryFragmentModule and the
 * shared app component, rejecting a null fragment through requireNonNull before anything is
 * constructed.
 */
package app.di;

import dagger.android.AndroidInjector;
import factories.HistoryFragmentModule;
import app.history2.HistoryFragment;

import java.util.Objects;

public final class ViewModelInjectorFactory implements AndroidInjector.Factory<HistoryFragment> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<HistoryFragment> create(HistoryFragment arg) {
    Objects.requireNonNull(arg);
    return new app.di.ViewModelComponent(appComponent, new HistoryFragmentModule(), arg, null);
  }

  public ViewModelInjectorFactory(AppComponent appComponent, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
