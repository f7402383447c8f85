/*
 * Models a screen's state as five subclasses: Idle, Loading, Content, Empty and Error. Every case
 * except Error carries no data and has a shared INSTANCE, while Error holds a Throwable and
 * compares by it.
 */
package app.state;

import intrinsics.KotlinIntrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class UiState {

    public UiState() {}

    /**
     * The marker is ignored; each subclass passes null here, and the call just runs the
     * no-argument constructor.
     */
    public UiState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Content extends UiState {

        public static final Content INSTANCE = new Content();

        public Content() {
            super(null);
        }
    }

    public static final class Empty extends UiState {

        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Error extends UiState {

        public final Throwable throwable;

        public Error(Throwable throwable) {
            super(null);
            // A null throwable is rejected here, so hashCode can call throwable.hashCode without a
            // null check.
            KotlinIntrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Error)) return false;
            Error error = (Error) o;
            // Two errors are equal when their throwables are equal, and because Throwable does not
            // override equals, this means the very same exception object.
            return KotlinIntrinsics.areEqual(throwable, error.throwable);
        }

        @Override
        public int hashCode() {
            return throwable.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder r = android.support.v4.media.b_2.a("Error(throwable=");
            r.append(throwable);
            r.append(')');
            return r.toString();
        }
    }

    public static final class Idle extends UiState {

        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends UiState {

        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }
}
