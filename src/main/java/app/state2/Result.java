/*
 * Models an operation's status as one of three kinds: the Loading and Idle singletons, or an Error
 * carrying a throwable.
 */
package app.state2;

import bf.i_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Subclasses call the marker constructor with null, which only delegates to the no-arg one.
 */
public abstract class Result {
    public static final class Loading extends Result {
        public static final Loading INSTANCE = new Loading();
        public Loading() { super(null); }
    }
    public static final class Idle extends Result {
        public static final Idle INSTANCE = new Idle();
        public Idle() { super(null); }
    }
    public static final class Error extends Result {
        public final Throwable error;
        public Error(Throwable error) {
            super(null);
            this.error = error;
        }

        /**
         * Two distinct Error objects are equal when i_2.a accepts their throwables.
         */
        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            Error error = (Error) obj;
            if (i_2.a(this.error, error.error)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // The hash follows the wrapped throwable only, matching equals.
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            // The throwable's toString goes inside the parentheses, so an IOException with message
            // x prints as Error(error=java.io.IOException: x).
            StringBuilder builder = new StringBuilder("Error(error=");
            builder.append(this.error);
            builder.append(')');
            return builder.toString();
        }
    }

    public Result() {}

    public Result(DefaultConstructorMarker marker) {
        this();
    }
}
