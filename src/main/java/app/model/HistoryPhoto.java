/*
 * Represents a photo kept in viewing history, with the same source, URL, user and album fields as
 * the other photo models plus a numeric id. Equality and hashing use only photoIdFromSource,
 * source and albumId. toFeedPhoto copies the fields into a non-favourite, non-premium FeedPhoto.
 */
package app.model;

import bf.i_2;

public final class HistoryPhoto {
    public int albumId;
    public long id;
    public String photoIdFromSource;
    public String photoPageUrl;
    public String photoUrl;
    public int source;
    public String thumbUrl;
    public String highResPhotoUrl;
    public String userId;
    public String userName;

    public HistoryPhoto(String photoIdFromSource, String photoUrl, String thumbUrl, String highResPhotoUrl, String userName, String userId, String photoPageUrl, int source, int albumId, long id) {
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
        this.albumId = albumId;
        this.id = id;
    }

    /**
     * The main constructor is called directly, so no mask defaults apply. The history id is kept
     * as the feed id, unlike FavoritePhoto, which zeroes it. isFavourite, isPremium and
     * positionInMainFeed are always false, false and 0.
     */
    public final FeedPhoto toFeedPhoto() {
        String photoIdFromSource = this.photoIdFromSource;
        String photoUrl = this.photoUrl;
        String thumbUrl = this.thumbUrl;
        String highResPhotoUrl = this.highResPhotoUrl;
        String userName = this.userName;
        String userId = this.userId;
        String photoPageUrl = this.photoPageUrl;
        int source = this.source;
        int albumId = this.albumId;
        long id = this.id;
        return new FeedPhoto(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, false, 0L, albumId, false, id);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryPhoto)) {
            return false;
        }
        // The key is the same triple FeedPhoto uses, so a history entry and the FeedPhoto it
        // converts to agree on which photo they are.
        return i_2.a(this.photoIdFromSource, ((HistoryPhoto) other).photoIdFromSource) && this.source == ((HistoryPhoto) other).source && this.albumId == ((HistoryPhoto) other).albumId;
    }

    public int hashCode() {
        // For example, with a photoIdFromSource hash h, source 2 and albumId -1, the result is ((h
        // * 31 + 2) * 31 - 1) * 31, computed in int arithmetic.
        int result = this.photoIdFromSource.hashCode() * 31;
        // Only the fields used by equals go into the hash; URLs, user fields and id play no part.
        return (((result + this.source) * 31) + this.albumId) * 31;
    }

    public String toString() {
        StringBuilder sb = android.support.v4.media.b_2.a("HistoryPhoto(photoIdFromSource=");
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
        sb.append(", albumId=");
        sb.append(this.albumId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
