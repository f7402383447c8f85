/*
 * Signals an attempt to set a fragment's retain-instance state; the message embeds the fragment's
 * toString.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class RetainInstanceSetException extends RetainInstanceException {
    public RetainInstanceSetException(Fragment fragment) {
        super(fragment, "Attempting to set retain instance for fragment " + fragment);
    }
}
