package core;

/** Stand-in for the media-item builder internals (an ExoPlayer copy inside the ad SDK) that the R8 jumble app.binding.PriceCardBinding builds in a non-app branch. */
public interface ReadOnlyCursor<T> {
}
