/*
 * Abstract type that groups the retain-instance get and set errors under one catchable class.
 */
package app.fragment.error;

import androidx.fragment.app.Fragment;

public abstract class RetainInstanceException extends FragmentException {
    public RetainInstanceException(Fragment fragment, String message) {
        super(fragment, message);
    }
}
