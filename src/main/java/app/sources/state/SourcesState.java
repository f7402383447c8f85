/*
 * Closed set of states for a sources list: a shared Idle instance, SourcesFetched carrying the
 * cell list, and Error carrying the failure. The two data-carrying states compare by their single
 * field, so equal content means equal states, while Idle keeps identity equality and should be
 * used through INSTANCE.
 */
package app.sources.state;

import art.splashy.splashy.data.models.cells.SourcesRecyclerViewCell;

import checks.KotlinIntrinsics;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SourcesState {
    public SourcesState() {
    }

    /**
     * Overload taking DefaultConstructorMarker only forwards to the no-arg constructor; the nested
     * states pass null.
     */
    public SourcesState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends SourcesState {
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class SourcesFetched extends SourcesState {
        public final List<SourcesRecyclerViewCell> sources;

        public SourcesFetched(List<? extends SourcesRecyclerViewCell> sources2) {
            super((DefaultConstructorMarker) null);
            // The list is kept as given, not copied; the unchecked cast only changes its declared
            // type.
            this.sources = (List<SourcesRecyclerViewCell>) sources2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SourcesFetched)) {
                return false;
            }
            SourcesFetched sourcesFetched = (SourcesFetched) o;
            if (KotlinIntrinsics.areEqual(this.sources, sourcesFetched.sources)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on the list directly, so the list must be non-null, and equal lists
            // give equal hashes as equals requires.
            return this.sources.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.b_2.a("SourcesFetched(sources=").append(this.sources).append(')').toString();
        }
    }

    public static final class Error extends SourcesState {
        public final Throwable error;

        public Error(Throwable error2) {
            super((DefaultConstructorMarker) null);
            this.error = error2;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Error)) {
                return false;
            }
            Error errorVar = (Error) o;
            // Throwable keeps Object's identity equals, so unless a subclass overrides it, two
            // Error states match only when they hold the same Throwable instance.
            if (KotlinIntrinsics.areEqual(this.error, errorVar.error)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            return android.support.v4.media.b_2.a("Error(error=").append(this.error).append(')').toString();
        }
    }
}
