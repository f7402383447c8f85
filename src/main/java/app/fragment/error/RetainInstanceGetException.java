/*
 * Signals an attempt to get a fragment's retain-instance state; the message embeds the fragment's
 * toString.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public final class RetainInstanceGetException extends RetainInstanceException {
    public RetainInstanceGetException(Fragment fragment) {
        super(fragment, "Attempting to get retain instance for fragment " + fragment);
    }
}
