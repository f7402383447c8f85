package app.fragment;

/** Dagger module of the favourites tab: its view model factory (BaseGridPresenterFactory); it holds no state. */
public final class FragmentModule implements app.fragment.factory.BillingManager {
}
