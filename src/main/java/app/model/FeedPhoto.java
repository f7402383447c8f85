/*
 * Represents a photo as shown in the main feed. It combines the shared photo fields with an
 * isFavourite flag and a position in the feed. Its identity is only the triple of
 * photoIdFromSource, source and albumId, so copies built from favourites or history compare equal
 * when that triple matches. getAlbumOrSourceId returns the album id, or falls back to the source's
 * URL when the album id is -1.
 */
package app.model;

import art.splashy.splashy.data.models.helper.SourceType;

import bf.i_2;

import util.HashUtil;

public final class FeedPhoto {
    /**
     * The value -1 marks a photo with no album. getAlbumOrSourceId tests for it, and the mask
     * constructor defaults to it.
     */
    public int albumId;
    public long id;
    public boolean isFavourite;
    public boolean isPremium;
    public String photoIdFromSource;
    public String photoPageUrl;
    public long positionInMainFeed;
    public String photoUrl;
    public int source;
    public String thumbUrl;
    public String highResPhotoUrl;
    public String userId;
    public String userName;

    public FeedPhoto(String photoIdFromSource, String photoUrl, String thumbUrl, String highResPhotoUrl, String userName, String userId, String photoPageUrl, int source, boolean isFavourite, long positionInMainFeed, int albumId, boolean isPremium, long id) {
        i_2.f(photoIdFromSource, "photoIdFromSource");
        i_2.f(photoUrl, "photoUrl");
        i_2.f(thumbUrl, "thumbUrl");
        i_2.f(highResPhotoUrl, "highResPhotoUrl");
        i_2.f(userName, "userName");
        i_2.f(userId, "userId");
        i_2.f(photoPageUrl, "photoPageUrl");
        this.photoIdFromSource = photoIdFromSource;
        this.photoUrl = photoUrl;
        this.thumbUrl = thumbUrl;
        this.highResPhotoUrl = highResPhotoUrl;
        this.userName = userName;
        this.userId = userId;
        this.photoPageUrl = photoPageUrl;
        this.source = source;
        this.isFavourite = isFavourite;
        this.positionInMainFeed = positionInMainFeed;
        this.albumId = albumId;
        this.isPremium = isPremium;
        this.id = id;
    }

    // Default-argument constructor: bit 1024 defaults albumId to -1, bit 4096 defaults id to 0
    public FeedPhoto(String photoIdFromSource, String photoUrl, String thumbUrl, String highResPhotoUrl, String userName, String userId, String photoPageUrl, int source, boolean isFavourite, long positionInMainFeed, int albumId, boolean isPremium, long id, int mask) {
        // FavoritePhoto.toFeedPhoto passes mask 4096, which resets only id to 0 and leaves albumId
        // as given.
        this(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, isFavourite, positionInMainFeed, (mask & 1024) != 0 ? -1 : albumId, isPremium, (mask & 4096) != 0 ? 0L : id);
    }

    public final String getAlbumOrSourceId() {
        // For example, albumId 12 returns "12". With albumId -1, the source code is resolved
        // through SourceType and its URL is returned instead.
        return this.albumId != -1 ? String.valueOf(this.albumId) : SourceType.Companion.initWithId(this.source).getUrl();
    }

    public boolean equals(Object other) {
        if (!(other instanceof FeedPhoto)) {
            return false;
        }
        // Only the identity triple is compared, so isFavourite, positionInMainFeed, URLs and id
        // can differ between equal photos.
        return i_2.a(this.photoIdFromSource, ((FeedPhoto) other).photoIdFromSource) && this.source == ((FeedPhoto) other).source && this.albumId == ((FeedPhoto) other).albumId;
    }

    public int hashCode() {
        // The hash seeds with source * 31, folds in photoIdFromSource, then adds albumId. It uses
        // exactly the three fields equals compares, so equal photos hash alike.
        return HashUtil.combine(this.photoIdFromSource, this.source * 31, 31) + this.albumId;
    }

    public String toString() {
        // The string shows every field, so two equal photos can still print differently.
        StringBuilder sb = android.support.v4.media.b_2.a("FeedPhoto(photoIdFromSource=");
        sb.append(this.photoIdFromSource);
        sb.append(", photoUrl=");
        sb.append(this.photoUrl);
        sb.append(", thumbUrl=");
        sb.append(this.thumbUrl);
        sb.append(", highResPhotoUrl=");
        sb.append(this.highResPhotoUrl);
        sb.append(", userName=");
        sb.append(this.userName);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", photoPageUrl=");
        sb.append(this.photoPageUrl);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", isFavourite=");
        sb.append(this.isFavourite);
        sb.append(", positionInMainFeed=");
        sb.append(this.positionInMainFeed);
        sb.append(", albumId=");
        sb.append(this.albumId);
        sb.append(", isPremium=");
        sb.append(this.isPremium);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
