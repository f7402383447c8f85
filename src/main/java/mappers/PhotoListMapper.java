package mappers;

import app.model.FeedPhoto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** A failed Unsplash request in the feed fetch: logged, and Unsplash adds no photos. */
public final class PhotoListMapper implements Function<Throwable, List<FeedPhoto>> {
    public static final PhotoListMapper INSTANCE = new PhotoListMapper();

    @Override
    public List<FeedPhoto> apply(Throwable error) {
        rr.a_2.d(error, "Unsplash error");
        return new ArrayList<>();
    }
}
