package instrument;

import java.io.File;
import java.io.FilenameFilter;

/** Stand-in for the Facebook SDK's filter of crash shield reports (invented name): files named shield_*.json. */
public final class CrashShieldFileFilter implements FilenameFilter {
    public static final CrashShieldFileFilter INSTANCE = new CrashShieldFileFilter();

    private CrashShieldFileFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.matches("^shield_[0-9]+\\.json$");
    }
}
