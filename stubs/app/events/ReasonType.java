package app.events;

/** Stand-in for DataTransport's LogEventDropped.Reason (invented name; its misspelled constant as the code names it). */
public enum ReasonType {
    INVALID_PAYLOD
}
