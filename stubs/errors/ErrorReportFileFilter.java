package errors;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for the Facebook SDK's filter of error reports (invented name): files named error_log_*.json. */
public final class ErrorReportFileFilter implements FilenameFilter {
    public static final ErrorReportFileFilter INSTANCE = new ErrorReportFileFilter();

    private ErrorReportFileFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^error_log_[0-9]+\\.json$");
    }
}
