package cd;

/** Stand-in for the Facebook SDK's HTTP method enum (R8 name; the SDK is not served). */
public enum x_2 {
    GET,
    POST
}
