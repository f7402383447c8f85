package app.photos.contract;

import streams.Emission;
import streams.Stream;

import java.util.List;

import app.model.FeedPhoto;

/**
 * Source of feed photo cells that callers refresh, observe, invalidate and release.
 */
public interface CellRepository {
    void refresh();
    Stream<Emission<List<FeedPhoto>>> cells();
    void invalidate();
    void onDestroy();
}
