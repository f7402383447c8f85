package app.model;

import bf.i_2;

import java.util.Objects;

import util.HashUtil;

public final class Album {
    public String name;

    public String coverUrl;
    public String credit;
    public String description;
    public boolean isPrivate;
    public int photoCount;
    public int size;

    public Album(String name, String description, String coverUrl, String credit, boolean isPrivate, int photoCount, int size) {
        i_2.f(name, "name");
        i_2.f(description, "description");
        i_2.f(coverUrl, "coverUrl");
        this.name = name;
        this.description = description;
        this.coverUrl = coverUrl;
        this.credit = credit;
        this.isPrivate = isPrivate;
        this.photoCount = photoCount;
        this.size = size;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Album)) {
            return false;
        }
        Album album = (Album) other;
        return this.name.equals(album.name) && this.description.equals(album.description)
                && this.coverUrl.equals(album.coverUrl) && Objects.equals(this.credit, album.credit)
                && this.isPrivate == album.isPrivate && this.photoCount == album.photoCount
                && this.size == album.size;
    }

    public int hashCode() {
        int result = this.name.hashCode() * 31;
        int result2 = HashUtil.combine(this.description, result, 31);
        int result3 = HashUtil.combine(this.coverUrl, result2, 31);
        String str = this.credit;
        // credit is the only string hashed with a null guard; a null credit adds 0 before the
        // multiply.
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        boolean isPrivate = this.isPrivate;
        // 1231 and 1237 are what Boolean.hashCode returns for true and false, so isPrivate hashes
        // like a boxed Boolean.
        return ((((result4 + (isPrivate ? 1231 : 1237)) * 31) + this.photoCount) * 31) + this.size;
    }
}
