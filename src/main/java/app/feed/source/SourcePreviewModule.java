package app.feed.source;

/** The module the source preview view model factory is provided from (ScreenProviderFactory); sourcepreviewmodule.SourcePreviewModule is it. */
public interface SourcePreviewModule {
}
