package app.images;

/** A photo that may be missing: feedPhoto is null when there is none. */
public final class OptionalPhoto<T> {
    public final T feedPhoto;

    public OptionalPhoto(T feedPhoto) {
        this.feedPhoto = feedPhoto;
    }
}
