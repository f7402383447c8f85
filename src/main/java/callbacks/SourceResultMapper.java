package callbacks;

import app.model.FavoritePhoto;
import app.model.FeedPhoto;

import art.splashy.splashy.data.models.api.responses.images.FeedImagesResponse;
import art.splashy.splashy.data.models.api.responses.images.ImageDTO;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import sources.PagingState;
import sources.UpdateTimestamp;

/**
 * Maps one source's answer in the feed fetch to feed photos and moves that source on: a page of favourites moves the
 * id after which the next page starts, a page of the feed stores its current and last page.
 */
public final class SourceResultMapper implements Function<Object, List<FeedPhoto>> {
    private final UpdateTimestamp favorites;
    private final PagingState paging;

    public SourceResultMapper(UpdateTimestamp favorites) {
        this.favorites = favorites;
        this.paging = null;
    }

    public SourceResultMapper(PagingState paging) {
        this.favorites = null;
        this.paging = paging;
    }

    @Override
    public List<FeedPhoto> apply(Object result) {
        List<FeedPhoto> photos = new ArrayList<>();
        if (favorites != null) {
            List<FavoritePhoto> page = (List<FavoritePhoto>) result;
            if (!page.isEmpty()) {
                favorites.setLastUpdate(page.get(page.size() - 1).id);
            }
            for (FavoritePhoto favorite : page) {
                photos.add(favorite.toFeedPhoto());
            }
        } else {
            FeedImagesResponse response = (FeedImagesResponse) result;
            paging.setCurrentPage(response.getMeta().getCurrentPage());
            paging.setTotalPages(response.getMeta().getLastPage());
            for (ImageDTO image : response.getImages()) {
                photos.add(image.convertToFeedPhoto());
            }
        }
        return photos;
    }
}
