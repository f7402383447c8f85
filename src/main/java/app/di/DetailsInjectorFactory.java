/*
 * Creates one DetailsComponent per SourcesFragment, each with a fresh CellsFragmentModule, so the
 * memoized controller and router are never shared between fragments; a null fragment fails at once
 * with a NullPointerException from requireNonNull.
 */
package app.di;

import app.sources.cells.SourcesFragment;
import cellsmodule.CellsFragmentModule;
import dagger.android.AndroidInjector;

import java.util.Objects;

public final class DetailsInjectorFactory implements AndroidInjector.Factory<SourcesFragment> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<SourcesFragment> create(SourcesFragment arg) {
    Objects.requireNonNull(arg);
    return new app.di.DetailsComponent(appComponent, new CellsFragmentModule(), arg, null);
  }

  public DetailsInjectorFactory(AppComponent appComponent, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
