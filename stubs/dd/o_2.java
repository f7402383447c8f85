package dd;

/** Stand-in for the Facebook SDK's reasons to flush app events (R8 name of an SDK internal that the jumble inlines). */
public enum o_2 {
    EXPLICIT
}
