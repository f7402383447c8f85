/*
 * Creates the injector for a CancelSubscriptionConfirmationActivity, passing the shared app
 * component and a new CancelSubscriptionModule for each activity.
 */
package app.di;

import art.splashy.splashy.features.views.cancel_subscription_confirmation.views.CancelSubscriptionConfirmationActivity;
import app.cancelsubscription.CancelSubscriptionModule;
import injector.AndroidInjector;

import java.util.Objects;

public final class CancelSubscriptionConfirmationActivityFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public CancelSubscriptionConfirmationActivityFactory(AppComponent component, EmptyModule module) {
        this.component = component;
    }

    @Override
    public AndroidInjector create(Object instance) {
        // The cast throws ClassCastException for another type. A null instance gets past the cast
        // and is rejected by requireNonNull.
        CancelSubscriptionConfirmationActivity activity = (CancelSubscriptionConfirmationActivity) instance;
        Objects.requireNonNull(activity);
        return new CancelSubscriptionConfirmationActivityInjector(this.component, new CancelSubscriptionModule(), activity, (EmptyModule) null);
    }
}
