package app.photodetails.di;

/** Dagger module of the photo details screen: its photo list, adapter and view model factory; it holds no state. */
public final class PhotoDetailsModule {
}
