package errors;

import java.util.Comparator;

/** Stand-in for the Facebook SDK's error report order (invented name): newest first. */
public final class ErrorReportComparator implements Comparator<Object> {
    public static final ErrorReportComparator INSTANCE = new ErrorReportComparator();

    private ErrorReportComparator() {
    }

    @Override
    public int compare(Object first, Object second) {
        return Long.compare(((ErrorReport) second).timestamp, ((ErrorReport) first).timestamp);
    }
}
