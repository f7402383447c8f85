/*
 * Represents a photo saved as a favourite, with its source-side id, several image URLs, author
 * fields, source code, album id, premium flag and a numeric id. Equality and hashing cover all
 * eleven fields. toFeedPhoto turns an entry into a FeedPhoto that is always marked as a favourite.
 * The mask constructor fills two defaults before calling the main constructor.
 */
package app.model;

import bf.i_2;

import util.HashUtil;

public final class FavoritePhoto {
    public int albumId;
    public long id;
    public boolean isPremium;
    public String photoIdFromSource;
    public String photoPageUrl;
    public String photoUrl;
    public int source;
    public String thumbUrl;
    public String highResPhotoUrl;
    public String userId;
    public String userName;

    /**
     * All seven strings go through i_2.f. The int, boolean and long fields are stored as given.
     */
    public FavoritePhoto(String photoIdFromSource, String photoUrl, String thumbUrl, String highResPhotoUrl, String userName, String userId, String photoPageUrl, int source, int albumId, boolean isPremium, long id) {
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
        this.isPremium = isPremium;
        this.id = id;
    }

    // Default-argument constructor: bit 256 defaults albumId to -1, bit 1024 defaults id to 0
    public FavoritePhoto(String photoIdFromSource, String photoUrl, String thumbUrl, String highResPhotoUrl, String userName, String userId, String photoPageUrl, int source, int albumId, boolean isPremium, long id, int mask) {
        // For example, a mask of 1280 (256 | 1024) yields albumId -1 and id 0 whatever was passed.
        // A mask of 0 keeps both arguments.
        this(photoIdFromSource, photoUrl, thumbUrl, highResPhotoUrl, userName, userId, photoPageUrl, source, (mask & 256) != 0 ? -1 : albumId, isPremium, (mask & 1024) != 0 ? 0L : id);
    }

    public final FeedPhoto toFeedPhoto() {
        // The result is always a favourite at position 0 with id 0. Mask 4096 sets only
        // FeedPhoto's id default, and bit 1024 is not set, so this photo's albumId, including -1,
        // carries over unchanged.
        return new FeedPhoto(this.photoIdFromSource, this.photoUrl, this.thumbUrl, this.highResPhotoUrl, this.userName, this.userId, this.photoPageUrl, this.source, true, 0L, this.albumId, this.isPremium, 0L, 4096);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FavoritePhoto)) {
            return false;
        }
        FavoritePhoto photo = (FavoritePhoto) other;
        // Unlike FeedPhoto and HistoryPhoto, every field counts here, including URLs, user fields,
        // isPremium and id. Two favourites of the same picture with different ids are therefore
        // unequal.
        return i_2.a(this.photoIdFromSource, photo.photoIdFromSource) && i_2.a(this.photoUrl, photo.photoUrl) && i_2.a(this.thumbUrl, photo.thumbUrl) && i_2.a(this.highResPhotoUrl, photo.highResPhotoUrl) && i_2.a(this.userName, photo.userName) && i_2.a(this.userId, photo.userId) && i_2.a(this.photoPageUrl, photo.photoPageUrl) && this.source == photo.source && this.albumId == photo.albumId && this.isPremium == photo.isPremium && this.id == photo.id;
    }

    public int hashCode() {
        // The fields are folded in the same order as equals, each step multiplying by 31.
        int result = this.photoIdFromSource.hashCode() * 31;
        int result2 = HashUtil.combine(this.photoUrl, result, 31);
        int result3 = HashUtil.combine(this.thumbUrl, result2, 31);
        int result4 = HashUtil.combine(this.highResPhotoUrl, result3, 31);
        int result5 = HashUtil.combine(this.userName, result4, 31);
        int result6 = HashUtil.combine(this.userId, result5, 31);
        int result7 = (((HashUtil.combine(this.photoPageUrl, result6, 31) + this.source) * 31) + this.albumId) * 31;
        int premium = this.isPremium ? 1 : 0;
        // This adds 1 for premium and 0 otherwise, which is the same as adding the premium int
        // directly.
        int result8 = (result7 + (premium != 0 ? 1 : premium)) * 31;
        long id = this.id;
        // XOR-ing the high and low 32 bits matches Long.hashCode. For example, id 4294967297 (2^32
        // + 1) contributes 1 ^ 1 = 0.
        return result8 + (int) (id ^ (id >>> 32));
    }

    public String toString() {
        StringBuilder sb = android.support.v4.media.b_2.a("FavoritePhoto(photoIdFromSource=");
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
        sb.append(", isPremium=");
        sb.append(this.isPremium);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
