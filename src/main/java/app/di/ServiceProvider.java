/*
 * Each get call returns a new BuyPremiumActivityFactory built from the app component's self field;
 * no instance is kept.
 */
package app.di;

public class ServiceProvider implements wn.a_2<Object> {
    public final AppComponent appComponent;

    public ServiceProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new BuyPremiumActivityFactory(appComponent.self, null);
    }
}
