package app.cancelsubscription;

/** Dagger module of the cancel subscription screen: its view model factory (CancelSubscriptionViewModelFactory); it holds no state. */
public final class CancelSubscriptionModule {
}
