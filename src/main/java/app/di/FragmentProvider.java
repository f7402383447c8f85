/*
 * Each get call returns a new PurchaseSuccessfulActivityFactory built from the app component's
 * self field; nothing is cached between calls.
 */
package app.di;

public class FragmentProvider implements wn.a_2<Object> {
    public final AppComponent appComponent;

    public FragmentProvider(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        return new PurchaseSuccessfulActivityFactory(appComponent.self, null);
    }
}
