/*
 * Holds one string and uses it in two ways: as SQL run on each connection of a database passed to
 * apply, and as the source of an error report saved when a toggle completes as enabled.
 */
package app.support2;

import errors.ErrorReport;
import features.FeatureToggles;
import instrument.ReportFiles;
import mapping.Mapper;
import sdk.ErrorState;
import sqlite.SupportDatabase;

public final class StringCallback implements Mapper, FeatureToggles.Callback {
    public final String value;
    /**
     * The int argument is ignored.
     */
    public StringCallback(String value, int i) {
        this.value = value;
    }
    @Override
    public Object apply(Object obj) {
        ((SupportDatabase) obj).execPerConnectionSQL(this.value);
        // Always returns null once the statement has run.
        return null;
    }

    @Override
    public void onCompleted(boolean enabled) {
        String str = this.value;
        int errorCode = ErrorState.CODE;
        if (enabled) {
            try {
                ErrorReport report = new ErrorReport(str);
                // Only reports with both a message and a timestamp are written. Failures while
                // building or writing the report are swallowed.
                if (report.message != null && report.timestamp != null) {
                    ReportFiles.writeReport(report.fileName, report.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
