package cd;

/** Stand-in for the Facebook SDK's logging behavior enum (R8 name; the SDK is not served). */
public enum y_2 {
    APP_EVENTS
}
