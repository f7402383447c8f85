package media.analytics;

import kotlin.NoWhenBranchMatchedException;

/** An invented name for Kotlin's NoWhenBranchMatchedException, thrown where a `when` met a value it has no branch for; the int is R8's constructor marker. */
public class UnexpectedStateException extends NoWhenBranchMatchedException {
    public UnexpectedStateException(int marker) {
        super();
    }
}
