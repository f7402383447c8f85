/*
 * Builds one ShortcutActivityComponent per ShortcutActivity, each with a new
 * ShortcutActivityModule, so the memoized view model factory belongs to a single activity; a null
 * activity throws NullPointerException from requireNonNull first.
 */
package app.di;

import art.splashy.splashy.features.shortcuts.views.ShortcutActivity;
import dagger.android.AndroidInjector;
import shortcut.ShortcutActivityModule;

import java.util.Objects;

public final class ShortcutActivityInjectorFactory implements AndroidInjector.Factory<ShortcutActivity> {

  public final AppComponent appComponent;

  @Override
  public AndroidInjector<ShortcutActivity> create(ShortcutActivity arg) {
    Objects.requireNonNull(arg);
    return new app.di.ShortcutActivityComponent(appComponent, new ShortcutActivityModule(), arg, null);
  }

  public ShortcutActivityInjectorFactory(AppComponent appComponent, ConstructionMarker constructionMarker) {
    this.appComponent = appComponent;
  }
}
