package operators;

import app.model.FeedPhoto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

/** A failed request to the app's feed in the feed fetch: logged, and the feed adds no photos. */
public final class ResultListMapper implements Function<Throwable, List<FeedPhoto>> {
    public static final ResultListMapper INSTANCE = new ResultListMapper();

    @Override
    public List<FeedPhoto> apply(Throwable error) {
        rr.a_2.d(error, "Splashy.app error");
        return new ArrayList<>();
    }
}
