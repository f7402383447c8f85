/*
 * Reports a fragment added to an unsuitable container or reused under a previous ID. The message
 * is built in a static helper because Java allows no statements before the super() call. Only the
 * container constructor records the container.
 */
package app.fragment.error;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import runtime.KotlinIntrinsics;

public final class WrongContainerException extends FragmentException {
    /**
     * Set only by the container constructor; it stays null after the reuse constructor.
     */
    public Object container;

    public WrongContainerException(Fragment fragment, ViewGroup container, int hireApi) {
        super(fragment, createMessage(fragment, container, hireApi));
        this.container = container;
    }

    // hireApi 1: container is not a FragmentContainerView; otherwise: <fragment> tag usage.
    private static String createMessage(Fragment fragment, ViewGroup container, int hireApi) {
        if (hireApi != 1) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Attempting to use <fragment> tag to add fragment ");
            sb2.append(fragment);
            sb2.append(" to container ");
            sb2.append(container);
            return sb2.toString();
        }
        // Only when hireApi is 1 is a null container rejected, and that throws before any message
        // is built; in the other branch a null container is appended as "null".
        KotlinIntrinsics.checkNotNullParameter(container, "container");
        StringBuilder sb3 = new StringBuilder();
        sb3.append("Attempting to add fragment ");
        sb3.append(fragment);
        sb3.append(" to container ");
        sb3.append(container);
        sb3.append(" which is not a FragmentContainerView");
        return sb3.toString();
    }

    public WrongContainerException(Fragment fragment, String previousFragmentId) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + previousFragmentId);
    }
}
