/*
 * Supplies the SourcePreviewFragment injector factory, creating a new SecondaryViewInjectorFactory
 * from appComponent.self on each get; that factory in turn builds one SecondaryViewComponent per
 * fragment.
 */
package app.di;

import dagger.android.AndroidInjector;
import javax.inject.Provider;
import source_preview.SourcePreviewFragment;

public class SecondaryViewInjectorFactoryProvider implements Provider<AndroidInjector.Factory<SourcePreviewFragment>> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector.Factory<SourcePreviewFragment> get() {
    return new SecondaryViewInjectorFactory( appComponent.self, null);
  }

  public SecondaryViewInjectorFactoryProvider(AppComponent appComponent) {
    this.appComponent = appComponent;
  }
}
