/*
 * Converts each Unsplash random-image response into a feed photo through the response type's
 * companion converter, keeping the input order; an empty input gives an empty list.
 */
package mappers;

import app.model.FeedPhoto;

import art.splashy.splashy.data.models.unsplash.UnsplashRandomImageResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** Maps Unsplash's random photos to feed photos, in their order. */
public final class UnsplashPhotosMapper implements Function<List<UnsplashRandomImageResponse>, List<FeedPhoto>> {
    public static final UnsplashPhotosMapper INSTANCE = new UnsplashPhotosMapper();

    @Override
    public List<FeedPhoto> apply(List<UnsplashRandomImageResponse> responses) {
        // A new list on each call, sized by nothing but the input.
        List<FeedPhoto> photos = new ArrayList<>();
        for (UnsplashRandomImageResponse response : responses) {
            photos.add(UnsplashRandomImageResponse.Companion.convertToFeedPhoto(response));
        }
        return photos;
    }
}
