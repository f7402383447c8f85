package storelogging;

/** Stand-in for an event-store logger (an invented name) that the R8 jumbles read and never call. */
public final class DbLogger {
}
