package app.fragment.factory;

/** The module the favourites view model factory is provided from (BaseGridPresenterFactory); app.fragment.FragmentModule is it. */
public interface BillingManager {
}
