/*
 * Creates a SecondaryViewComponent for each SourcePreviewFragment, with a new SourcePreviewModule
 * and the shared app component; requireNonNull stops a null fragment before any module or
 * component is created.
 */
package app.di;

import dagger.android.AndroidInjector;
import source_preview.SourcePreviewFragment;
import sourcepreviewmodule.SourcePreviewModule;

import java.util.Objects;

public final class SecondaryViewInjectorFactory implements AndroidInjector.Factory<SourcePreviewFragment> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<SourcePreviewFragment> create(SourcePreviewFragment arg) {
    Objects.requireNonNull(arg);
    return new app.di.SecondaryViewComponent(appComponent, new SourcePreviewModule(), arg, null);
  }

  public SecondaryViewInjectorFactory(AppComponent appComponent, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
