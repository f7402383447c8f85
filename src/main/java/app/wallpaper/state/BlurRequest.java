/*
 * Describes what the live wallpaper should render: a photo plus how it is blurred. Every variant
 * answers getPhoto(). AutoImage carries only a photo, while the PhotoBlur variants add an explicit
 * blur choice: DefaultBlur with no level, and OverrideBlur with an intensity. Equality and hashing
 * are by value, so two requests of the same variant with the same photo and setting compare equal.
 */
package app.wallpaper.state;

import app.model.FeedPhoto;

import checks.KotlinIntrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.StringFormatter;

public abstract class BlurRequest {
    /**
     * The marker argument is ignored. Subclasses pass null to select this overload, which does the
     * same as the no-argument constructor.
     */
    public BlurRequest(DefaultConstructorMarker marker) {
    }

    public abstract FeedPhoto getPhoto();

    public BlurRequest() {
    }

    public abstract static class PhotoBlur extends BlurRequest {
        /**
         * Set from the subclass constructor and returned by getPhoto(), so both PhotoBlur variants
         * report their photo through this field.
         */
        public final FeedPhoto photo;

        public PhotoBlur(FeedPhoto photo, DefaultConstructorMarker marker) {
            super(null);
            this.photo = photo;
        }

        @Override
        public FeedPhoto getPhoto() {
            return this.photo;
        }

        public static final class OverrideBlur extends PhotoBlur {
            /**
             * Holds the same reference the superclass stores in photo. equals and hashCode read
             * this copy, so the two must be kept the same.
             */
            public final FeedPhoto blurPhoto;
            /**
             * Passed through unchanged; nothing here checks its range.
             */
            public final int blurIntensity;

            public OverrideBlur(FeedPhoto blurPhoto, int intensity) {
                super(blurPhoto, null);
                this.blurPhoto = blurPhoto;
                this.blurIntensity = intensity;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof OverrideBlur)) {
                    return false;
                }
                OverrideBlur overrideBlur = (OverrideBlur) other;
                // An OverrideBlur with a different level is never equal, even for the same photo.
                // The photo comparison tolerates nulls.
                return KotlinIntrinsics.areEqual(this.blurPhoto, overrideBlur.blurPhoto) && this.blurIntensity == overrideBlur.blurIntensity;
            }

            @Override
            public int hashCode() {
                // Example: a photo hash of 10 and an intensity of 5 give 10 * 31 + 5 = 315.
                // blurPhoto is dereferenced, so this needs a non-null photo.
                return (this.blurPhoto.hashCode() * 31) + this.blurIntensity;
            }

            @Override
            public String toString() {
                StringBuilder builder = android.support.v4.media.b_2.a("OverrideBlur(photo=");
                builder.append(this.blurPhoto);
                builder.append(", blurIntensity=");
                return StringFormatter.finish(builder, this.blurIntensity, ')');
            }
        }

        public static final class DefaultBlur extends PhotoBlur {
            public final FeedPhoto blurPhoto;

            public DefaultBlur(FeedPhoto blurPhoto) {
                super(blurPhoto, null);
                this.blurPhoto = blurPhoto;
            }

            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                // Equal only to another DefaultBlur, never to an OverrideBlur or AutoImage that
                // holds the same photo.
                return (other instanceof DefaultBlur) && KotlinIntrinsics.areEqual(this.blurPhoto, ((DefaultBlur) other).blurPhoto);
            }

            @Override
            public int hashCode() {
                return this.blurPhoto.hashCode();
            }

            @Override
            public String toString() {
                StringBuilder builder = android.support.v4.media.b_2.a("DefaultBlur(photo=");
                builder.append(this.blurPhoto);
                builder.append(')');
                return builder.toString();
            }
        }
    }

    /**
     * A direct subclass of BlurRequest rather than a PhotoBlur, so instanceof PhotoBlur checks do
     * not match it.
     */
    public static final class AutoImage extends BlurRequest {
        public final FeedPhoto feedPhoto;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            return (other instanceof AutoImage) && KotlinIntrinsics.areEqual(this.feedPhoto, ((AutoImage) other).feedPhoto);
        }

        @Override
        public int hashCode() {
            // Needs a non-null photo, since feedPhoto is dereferenced.
            return this.feedPhoto.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder builder = android.support.v4.media.b_2.a("AutoImage(feedPhoto=");
            builder.append(this.feedPhoto);
            builder.append(')');
            return builder.toString();
        }

        public AutoImage(FeedPhoto feedPhoto) {
            super(null);
            this.feedPhoto = feedPhoto;
        }

        @Override
        public FeedPhoto getPhoto() {
            return this.feedPhoto;
        }
    }
}
