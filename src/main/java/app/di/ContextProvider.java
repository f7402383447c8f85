/*
 * Each get call returns a new LoginActivityInjectorFactory built from the app component's self
 * field; no instance is kept between calls.
 */
package app.di;

public class ContextProvider implements wn.a_2<Object> {
    public final AppComponent appComponent;

    public ContextProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new LoginActivityInjectorFactory(appComponent.self, null);
    }
}
