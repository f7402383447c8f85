package art.splashy.splashy.features.views.purchase_error.states;

import art.splashy.splashy.data.models.firebase.SplashySettings;

/** What the purchase-error screen shows: the settings have loaded (their web link goes into the message), or they failed. */
public abstract class PurchaseErrorState {
    private PurchaseErrorState() {
    }

    public static final class Loaded extends PurchaseErrorState {
        public final SplashySettings settings;

        public Loaded(SplashySettings settings) {
            this.settings = settings;
        }
    }

    public static final class Failed extends PurchaseErrorState {
        public final Throwable error;

        public Failed(Throwable error) {
            this.error = error;
        }
    }
}
