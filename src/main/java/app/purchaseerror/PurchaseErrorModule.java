package app.purchaseerror;

/** Dagger module of the purchase error screen: its view model factory; it holds no state. */
public final class PurchaseErrorModule {
}
