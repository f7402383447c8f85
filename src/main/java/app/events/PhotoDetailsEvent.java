/*
 * Defines a closed family of events for a photo details screen as one abstract base with nested
 * final subclasses. Finished and Idle carry no data and expose a shared INSTANCE. The others carry
 * a position, an error, a photo list with its DiffUtil result, or a user, and define equals,
 * hashCode and toString over that data.
 */
package app.events;

import androidx.recyclerview.widget.DiffUtil;

import art.splashy.splashy.data.models.firebase.SplashyUser;

import runtime.KotlinIntrinsics;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.model.FeedPhoto;

import text.StringFormatter;

public abstract class PhotoDetailsEvent {

    /**
     * Every subclass passes null; the marker parameter only selects this constructor and is
     * ignored.
     */
    public PhotoDetailsEvent(DefaultConstructorMarker marker) {
    }

    public PhotoDetailsEvent() {
    }

    public static final class Finished extends PhotoDetailsEvent {

        /**
         * equals is not overridden and the constructor is public, so only identity compares;
         * instanceof matches any Finished, while a check against INSTANCE matches only the shared
         * one.
         */
        public static final Finished INSTANCE = new Finished();

        public Finished() {
            super(null);
        }
    }

    public static final class Idle extends PhotoDetailsEvent {

        /**
         * Same identity rule as Finished: instanceof matches any Idle, INSTANCE only itself.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class TransitionAnimationEnded extends PhotoDetailsEvent {

        public final int position;

        public TransitionAnimationEnded(int position) {
            super(null);
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TransitionAnimationEnded)) {
                return false;
            }
            TransitionAnimationEnded event = (TransitionAnimationEnded) other;
            // Equal exactly when positions match; hashCode returns the position itself, keeping
            // equal events in the same hash bucket.
            return position == event.position;
        }

        @Override
        public int hashCode() {
            return position;
        }

        @Override
        public String toString() {
            return StringFormatter.appendAndBuild(
                    android.support.v4.media.b_2.a("TransitionAnimationEnded(position="), position, ')');
        }
    }

    public static final class Error extends PhotoDetailsEvent {

        public final Throwable error;

        public Error(Throwable th2) {
            super(null);
            this.error = th2;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Error)) {
                return false;
            }
            // Throwable does not override equals, so two Error events normally compare equal only
            // when they wrap the very same Throwable instance.
            return KotlinIntrinsics.areEqual(error, ((Error) other).error);
        }

        public int hashCode() {
            // Throws NullPointerException when error is null, although equals accepts a null error
            // through areEqual.
            return error.hashCode();
        }

        public String toString() {
            return android.support.v4.media.b_2.a("Error(error=").append(error).append(')').toString();
        }
    }

    public static final class PhotosUpdated extends PhotoDetailsEvent {

        public final List<FeedPhoto> photos;

        public final DiffUtil.DiffResult diffResult;

        public PhotosUpdated(List<FeedPhoto> photos, DiffUtil.DiffResult diffResult) {
            super(null);
            this.photos = photos;
            this.diffResult = diffResult;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PhotosUpdated)) {
                return false;
            }
            PhotosUpdated event = (PhotosUpdated) other;
            // Equal only when both the photo list and the diff result match.
            if (!KotlinIntrinsics.areEqual(photos, event.photos)) {
                return false;
            }
            if (!KotlinIntrinsics.areEqual(diffResult, event.diffResult)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            List<FeedPhoto> photoList = photos;
            // Uses the usual 31-multiplier combination, counting null as 0; for example, null
            // photos and null diffResult give 0 * 31 + 0 = 0.
            int result = (photoList == null ? 0 : photoList.hashCode()) * 31;
            DiffUtil.DiffResult result1 = diffResult;
            return result + (result1 != null ? result1.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The photo list prints through its own toString, so a large list yields a long
            // string.
            return android.support.v4.media.b_2.a("PhotosUpdated(photos=").append(photos).append(", diffResult=")
                    .append(diffResult).append(')').toString();
        }
    }

    public static final class UserScrolledToPositionInPhotoDetailsViewPager extends PhotoDetailsEvent {

        public final int position;

        public UserScrolledToPositionInPhotoDetailsViewPager(int position) {
            super(null);
            this.position = position;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserScrolledToPositionInPhotoDetailsViewPager)) {
                return false;
            }
            UserScrolledToPositionInPhotoDetailsViewPager event = (UserScrolledToPositionInPhotoDetailsViewPager) other;
            // Equal exactly when positions match, the same rule as TransitionAnimationEnded, but
            // the two types never compare equal to each other.
            return position == event.position;
        }

        @Override
        public int hashCode() {
            return position;
        }

        @Override
        public String toString() {
            return StringFormatter.appendAndBuild(
                    android.support.v4.media.b_2.a("UserScrolledToPositionInPhotoDetailsViewPager(position="),
                    position, ')');
        }
    }

    public static final class UserStatusChanged extends PhotoDetailsEvent {

        public final SplashyUser user;

        public UserStatusChanged(SplashyUser user) {
            super(null);
            this.user = user;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof UserStatusChanged)) {
                return false;
            }
            UserStatusChanged event = (UserStatusChanged) other;
            if (!KotlinIntrinsics.areEqual(user, event.user)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Throws NullPointerException when user is null, although equals accepts a null user
            // through areEqual.
            return user.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.b_2.a("UserStatusChanged(user=").append(user).append(')').toString();
        }
    }
}
