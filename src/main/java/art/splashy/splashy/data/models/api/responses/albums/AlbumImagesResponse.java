/*
 * Immutable holder for the list of images returned for an album, set once through the constructor
 * and read back through getImages.
 */
package art.splashy.splashy.data.models.api.responses.albums;

import art.splashy.splashy.data.models.api.responses.images.ImageDTO;

import java.util.List;

public final class AlbumImagesResponse {
    public static final int $stable = 8;
    private final List<ImageDTO> images;

    public AlbumImagesResponse(List<ImageDTO> images) {
        this.images = images;
    }

    public final List<ImageDTO> getImages() {
        return images;
    }
}
