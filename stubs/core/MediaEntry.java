package core;

/** Stand-in for the media-item builder internals (an ExoPlayer copy inside the ad SDK) that the R8 jumble app.binding.PriceCardBinding builds in a non-app branch. */
public final class MediaEntry {
    public final String mediaId;
    public final ClipSettings clipSettings;
    public final PlaybackSource source;
    public final LiveSettings liveSettings;
    public final EntryMetadata metadata;

    public MediaEntry(String mediaId, ClipSettings clipSettings, PlaybackSource source, LiveSettings liveSettings,
            EntryMetadata metadata) {
        this.mediaId = mediaId;
        this.clipSettings = clipSettings;
        this.source = source;
        this.liveSettings = liveSettings;
        this.metadata = metadata;
    }
}
