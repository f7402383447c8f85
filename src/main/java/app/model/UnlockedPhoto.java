/*
 * Records that a photo in a given album is unlocked, with immutable fields. Equality and hashing
 * use the photo id and album id, while the numeric id is only carried along.
 */
package app.model;

import bf.i_2;

public final class UnlockedPhoto {
    public final int albumId;
    public final long id;
    public final String photoId;

    /**
     * All three fields are final, so an instance cannot change after construction.
     */
    public UnlockedPhoto(String photoId, int albumId, long id) {
        i_2.f(photoId, "photoId");
        this.photoId = photoId;
        this.albumId = albumId;
        this.id = id;
    }

    // Default-argument constructor: bit 4 defaults id to 0
    public UnlockedPhoto(String photoId, int albumId, long id, int mask) {
        this(photoId, albumId, (mask & 4) != 0 ? 0L : id);
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // id is ignored, so two records for the same photo and album are equal even with different
        // ids.
        return (other instanceof UnlockedPhoto) && ((UnlockedPhoto) other).albumId == this.albumId && i_2.a(((UnlockedPhoto) other).photoId, this.photoId);
    }

    public int hashCode() {
        // For example, a photoId hash h and albumId 5 give 31 * h + 5. id is left out, matching
        // equals.
        return (this.photoId.hashCode() * 31) + this.albumId;
    }

    public String toString() {
        StringBuilder sb = android.support.v4.media.b_2.a("UnlockedPhoto(photoId=");
        sb.append(this.photoId);
        sb.append(", albumId=");
        sb.append(this.albumId);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(')');
        return sb.toString();
    }
}
