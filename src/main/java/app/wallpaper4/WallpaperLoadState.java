/*
 * A closed set of load states: Empty, Ready and Loading each expose a shared INSTANCE, and
 * ErrorState carries no data. Subclasses call the constructor that takes a
 * DefaultConstructorMarker and pass null.
 */
package app.wallpaper4;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import runtime.KotlinIntrinsics;

public abstract class WallpaperLoadState {
    public WallpaperLoadState(DefaultConstructorMarker marker) {
    }

    public WallpaperLoadState() {
    }

    public static final class EmptyState extends WallpaperLoadState{

        /**
         * EmptyState, ReadyState and LoadingState keep Object equality, so a new instance from
         * their public constructor is not equal to INSTANCE; compare against INSTANCE by identity,
         * or use instanceof.
         */
        public static final WallpaperLoadState.EmptyState INSTANCE = new WallpaperLoadState.EmptyState();

        public EmptyState() {
            super(null);
        }
    }

    public static final class ReadyState extends WallpaperLoadState {

        public static final WallpaperLoadState.ReadyState INSTANCE = new WallpaperLoadState.ReadyState();

        public ReadyState() {
            super(null);
        }

    }

    public static final class LoadingState extends WallpaperLoadState {

        public static final WallpaperLoadState.LoadingState INSTANCE = new WallpaperLoadState.LoadingState();

        public LoadingState() {
            super(null);
        }
    }

    public static final class ErrorState extends WallpaperLoadState {

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WallpaperLoadState.ErrorState)) {
                return false;
            }
            WallpaperLoadState.ErrorState errorState = (WallpaperLoadState.ErrorState) other;
            Objects.requireNonNull(errorState);
            if (!KotlinIntrinsics.areEqual(null, null)) {
                return false;
            }
            return true;
        }

        /**
         * With no fields to hash, every ErrorState returns the same hash code, consistent with
         * equals.
         */
        @Override
        public int hashCode() {
            return 0;
        }

        @Override
        public String toString() {
            // Fixed text, the same for every instance.
            return "Error(throwable=null)";
        }
    }
}
