/*
 * Models what a photo grid can display. Three states carry data: updated photos paired with a
 * DiffUtil result, an error, and a new subtitle. Empty, loading, refreshing, idle and completed
 * carry nothing and are exposed as shared singletons. The data-carrying states define value
 * equality over their fields, while the singletons rely on identity. Every subclass reaches the
 * base through the marker constructor with null.
 */
package app.photos.state;

import android.support.v4.media.b_2;

import androidx.recyclerview.widget.DiffUtil;

import app.kotlin.KotlinIntrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.model.FeedPhoto;
import app.text.StringBuilderUtils;

import java.util.List;

public abstract class PhotosViewState {
    public PhotosViewState() {
    }

    /**
     * The marker argument is ignored; it only delegates to the no-arg constructor.
     */
    public PhotosViewState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class PhotosUpdatedState extends PhotosViewState {
        public final List<FeedPhoto> photos;
        /**
         * Carries a precomputed diff alongside the list, so a consumer can dispatch item changes
         * with it instead of recomputing the difference.
         */
        public final DiffUtil.DiffResult diffUtilResult;

        public PhotosUpdatedState(List<FeedPhoto> photos, DiffUtil.DiffResult diffUtilResult) {
            super(null);
            this.photos = photos;
            this.diffUtilResult = diffUtilResult;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PhotosUpdatedState)) return false;
            PhotosUpdatedState photosUpdatedState = (PhotosUpdatedState) obj;
            // Both the list and the diff result must match for equality, and null is accepted on
            // either side of each comparison.
            if (!KotlinIntrinsics.areEqual(photos, photosUpdatedState.photos)) return false;
            if (!KotlinIntrinsics.areEqual(diffUtilResult, photosUpdatedState.diffUtilResult)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two hashes as 31 times the list hash plus the diff hash, with 0 for
            // null. For example, a list hash of 2 and a diff hash of 5 give 67, and both null give
            // 0.
            return (photos == null ? 0 : photos.hashCode()) * 31 + (diffUtilResult != null ? diffUtilResult.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = b_2.a("PhotosUpdated(photos=");
            builder.append(photos);
            builder.append(", diffUtilResult=");
            builder.append(diffUtilResult);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class PhotosErrorState extends PhotosViewState {
        public final Throwable error;

        public PhotosErrorState(Throwable error) {
            super(null);
            this.error = error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PhotosErrorState)) return false;
            if (!KotlinIntrinsics.areEqual(error, ((PhotosErrorState) obj).error)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Dereferences error directly, so hashCode requires a non-null error even though
            // equals tolerates null.
            return error.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = b_2.a("Error(error=");
            builder.append(error);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class PhotosEmptyState extends PhotosViewState {
        /**
         * No equals override exists here or in the other data-free states, so compare against
         * INSTANCE rather than new instances.
         */
        public static final PhotosEmptyState INSTANCE = new PhotosEmptyState();

        public PhotosEmptyState() {
            super(null);
        }
    }

    public static final class PhotosLoadingState extends PhotosViewState {
        public static final PhotosLoadingState INSTANCE = new PhotosLoadingState();

        public PhotosLoadingState() {
            super(null);
        }
    }

    public static final class PhotosRefreshingState extends PhotosViewState {
        public static final PhotosRefreshingState INSTANCE = new PhotosRefreshingState();

        public PhotosRefreshingState() {
            super(null);
        }
    }

    public static final class PhotosIdleState extends PhotosViewState {
        public static final PhotosIdleState INSTANCE = new PhotosIdleState();

        public PhotosIdleState() {
            super(null);
        }
    }

    public static final class PhotosCompletedState extends PhotosViewState {
        public static final PhotosCompletedState INSTANCE = new PhotosCompletedState();

        public PhotosCompletedState() {
            super(null);
        }
    }

    public static final class PhotoSubtitleUpdatedState extends PhotosViewState {
        public final String subtitle;

        public PhotoSubtitleUpdatedState(String subtitle) {
            super(null);
            this.subtitle = subtitle;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PhotoSubtitleUpdatedState)) return false;
            if (!KotlinIntrinsics.areEqual(subtitle, ((PhotoSubtitleUpdatedState) obj).subtitle)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Requires a non-null subtitle; a null one makes hashCode throw, although equals would
            // still accept it.
            return subtitle.hashCode();
        }

        @Override
        public String toString() {
            return StringBuilderUtils.appendAndClose(b_2.a("PhotoSubtitleUpdated(subtitle="), subtitle, ')');
        }
    }
}
