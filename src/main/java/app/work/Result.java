/*
 * Models the outcome of an operation: shared SUCCESS and IN_PROGRESS instances, plus Failure
 * objects that each carry a cause.
 */
package app.work;

@SuppressWarnings("unused")
public interface Result {

    State.Success SUCCESS = new State.Success();
    State.InProgress IN_PROGRESS = new State.InProgress();

    abstract class State {

        public static final class Success extends State {
            public Success() {
            }

            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends State {
            public final Throwable cause;

            public Failure(Throwable cause) {
                this.cause = cause;
            }

            public String toString() {
                // A null cause throws NullPointerException here; a cause with no message prints as
                // "FAILURE (null)".
                return String.format("FAILURE (%s)", this.cause.getMessage());
            }
        }

        public static final class InProgress extends State {
            /**
             * The private constructor means only code inside Result can create one, which keeps
             * IN_PROGRESS the single shared instance.
             */
            private InProgress() {
            }

            public String toString() {
                return "IN_PROGRESS";
            }
        }
    }
}
