package holders;

import shared.SharedComponent;

/** Stand-in for a Firebase component holder (invented name, no public counterpart) that the jumble app.callback.MultiCallback reads. */
public final class ComponentHolder {
    public static final SharedComponent component = new SharedComponent();

    private ComponentHolder() {
    }
}
