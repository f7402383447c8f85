package profile;

import androidx.profileinstaller.a_2;

/** Stand-in for profileinstaller's internal callback (invented name) told the state of the app's compiled profiles. */
public interface ProfileResultListener {
    boolean onResultReceived(long timestamp, a_2.a_3 fileInfo);
}
