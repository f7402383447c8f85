package app.di;

/** The view-model module that AppComponent is built with; it holds nothing. */
public final class ViewModelModule {
}
