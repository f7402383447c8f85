/*
 * Ranks user states by an int value, from ANONYMOUS at 0 up to PREMIUM at 2, and the comparison
 * methods order them by it; for example, PREMIUM.isAtLeast(LOGGED_IN) checks 2 >= 1 and returns
 * true.
 */
package art.splashy.splashy.data.models.helper;

public enum UserStatus {
    ANONYMOUS(0),
    LOGGED_IN(1),
    PREMIUM(2);

    private final int value;

    UserStatus(int value) {
        this.value = value;
    }

    /**
     * A null argument throws NullPointerException when its value is read.
     */
    public final boolean isAtLeast(UserStatus status) {
        return value >= status.value;
    }

    public final boolean isAtMost(UserStatus status) {
        return value <= status.value;
    }

    public final boolean isGreaterThan(UserStatus status) {
        return value > status.value;
    }

    public final boolean isLessThan(UserStatus status) {
        return value < status.value;
    }
}
