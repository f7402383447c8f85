package androidx.emoji2.text;

import androidx.recyclerview.widget.DiffUtil;

import app.model.FeedPhoto;

import art.splashy.splashy.features.views.photo_details.views.PhotoDetailsActivity;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * An R8 jumble of two Runnables placed in this package; the constructor picks the body. A lambda of Remote Config:
 * tells one listener of a value read. A lambda of the photo details screen: the deferred pager update after the
 * shown photo left the list (its cells become the new photos, and the diff, if any, is dispatched to the adapter).
 */
public final class e_2 implements Runnable {
    private final BiConsumer<String, ConfigContainer> listener;
    private final String key;
    private final ConfigContainer container;
    private PhotoDetailsActivity activity;
    private List<FeedPhoto> photos;
    private DiffUtil.DiffResult diffResult;

    public e_2(BiConsumer<String, ConfigContainer> listener, String key, ConfigContainer container) {
        this.listener = listener;
        this.key = key;
        this.container = container;
    }

    public e_2(PhotoDetailsActivity activity, List<FeedPhoto> photos, DiffUtil.DiffResult diffResult) {
        this((BiConsumer<String, ConfigContainer>) null, null, null);
        this.activity = activity;
        this.photos = photos;
        this.diffResult = diffResult;
    }

    @Override
    public void run() {
        if (activity != null) {
            activity.getPhotoDetailsAdapter().cells = new ArrayList<>(photos);
            if (diffResult != null) {
                diffResult.dispatchUpdatesTo(activity.getPhotoDetailsAdapter());
            }
            return;
        }
        listener.accept(key, container);
    }
}
