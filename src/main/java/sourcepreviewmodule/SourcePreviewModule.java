package sourcepreviewmodule;

/** Dagger module of the source preview screen: its view model factory (ScreenProviderFactory); it holds no state. */
public final class SourcePreviewModule implements app.feed.source.SourcePreviewModule {
}
