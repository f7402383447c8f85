/*
 * Holds one album's name, description, cover and link URLs, default flag and two integer ids as a
 * mutable value object. Its equals and hashCode both cover all seven fields, so two albums match
 * only when every field matches.
 */
package app.model;

import bf.i_2;

import java.util.Objects;

import util.HashUtil;

public final class Album {
    public String name;

    public String coverUrl;
    public String url;
    public String description;
    public boolean isDefault;
    public int albumId;
    public int id;

    /**
     * Of the four strings, url alone is not passed to i_2.f, and equals and hashCode both allow it
     * to be null.
     */
    public Album(String name, String description, String coverUrl, String url, boolean isDefault, int albumId, int id) {
        i_2.f(name, "name");
        i_2.f(description, "description");
        i_2.f(coverUrl, "coverUrl");
        this.name = name;
        this.description = description;
        this.coverUrl = coverUrl;
        this.url = url;
        this.isDefault = isDefault;
        this.albumId = albumId;
        this.id = id;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Album)) {
            return false;
        }
        Album album = (Album) other;
        // The other three strings are dereferenced directly, so only url goes through
        // Objects.equals.
        return this.name.equals(album.name) && this.description.equals(album.description)
                && this.coverUrl.equals(album.coverUrl) && Objects.equals(this.url, album.url)
                && this.isDefault == album.isDefault && this.albumId == album.albumId
                && this.id == album.id;
    }

    public int hashCode() {
        // Each field is folded into a running total multiplied by 31. The fields are public and
        // mutable, so changing one after the album is stored in a hashed collection moves its
        // hash.
        int result = this.name.hashCode() * 31;
        int result2 = HashUtil.combine(this.description, result, 31);
        int result3 = HashUtil.combine(this.coverUrl, result2, 31);
        String str = this.url;
        // url is the only string hashed with a null guard; a null url adds 0 before the
        // multiply.
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        boolean isDefault = this.isDefault;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so isDefault hashes
        // like a boxed Boolean.
        return ((((result4 + (isDefault ? 1231 : 1237)) * 31) + this.albumId) * 31) + this.id;
    }
}
