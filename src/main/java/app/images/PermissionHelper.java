/*
 * Checks a runtime permission and, when it is missing, either opens the app's system settings page
 * or asks for the permission again. The choice uses a_2.c_2.c on the activity and, for
 * WRITE_EXTERNAL_STORAGE only, the stored boolean SHOULD_SHOW_PERMISSION_RATIONALE_STORAGE. That
 * boolean is set to true when the middle branch runs for that permission. checkPermission is the
 * entry point and fills in the defaults.
 */
package app.images;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.security.EncryptedPrefsStore;
import app.support.JwkAndPrefsUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import runtime.KotlinIntrinsics;

public final class PermissionHelper {
    public final EncryptedPrefsStore sharedPreferencesHelper;

    public PermissionHelper(EncryptedPrefsStore sharedPreferencesHelper) {
        KotlinIntrinsics.checkNotNullParameter(sharedPreferencesHelper, "sharedPreferencesHelper");
        this.sharedPreferencesHelper = sharedPreferencesHelper;
    }

    // bit 8 of flags marks that customAction was left at its default
    public static boolean requestStoragePermission(PermissionHelper permissionHelper, Activity activity, String permission, int requestCode, Function0 customAction, int flags) {
        // Only this null check looks at flags; with bit 8 set it receives NoOpAction.DEFAULT
        // instead of null.
        KotlinIntrinsics.checkNotNullParameter((flags & 8) != 0 ? NoOpAction.DEFAULT : null, "customAction");
        int compatFlag = androidx.core.app.a_2.b;
        final boolean shouldShowRequestPermissionRationale = androidx.core.app.a_2.c_2.c(activity, permission);
        // 0 is PackageManager.PERMISSION_GRANTED.
        boolean hasPermission = activity.checkSelfPermission(permission) == 0;
        if (!hasPermission) {
            boolean isListening = androidx.core.app.a_2.c_2.c(activity, permission);
            boolean shouldShowRequestPermissionRationaleStorage = false;
            // The stored flag is read only for the storage permission, so other permissions never
            // reach the settings branch.
            if (KotlinIntrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                shouldShowRequestPermissionRationaleStorage = JwkAndPrefsUtils.getBooleanPref(permissionHelper.sharedPreferencesHelper.localPrefs, "SHOULD_SHOW_PERMISSION_RATIONALE_STORAGE", false);
            }
            if (!isListening && shouldShowRequestPermissionRationaleStorage) {
                // User has denied the permission with "Never ask again" option
                final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package: uri carrying this app's name makes the settings screen open on this
                // app's details.
                Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
                intent.setData(uri);
                // requestCode is reused, so the caller sees the return from settings under the
                // same code it passed.
                activity.startActivityForResult(intent, requestCode);
            } else if (shouldShowRequestPermissionRationale) {
                // Request the permission using requestPermissions
                if (KotlinIntrinsics.areEqual(permission, "android.permission.WRITE_EXTERNAL_STORAGE") && !JwkAndPrefsUtils.getBooleanPref(permissionHelper.sharedPreferencesHelper.localPrefs, "SHOULD_SHOW_PERMISSION_RATIONALE_STORAGE", false)) {
                    JwkAndPrefsUtils.commitBoolean(permissionHelper.sharedPreferencesHelper.localPrefs, "SHOULD_SHOW_PERMISSION_RATIONALE_STORAGE", true);
                }
                androidx.core.app.a_2.b(activity, new String[]{permission}, requestCode);
            } else {
                // Request the permission for the first time using requestPermissions
                androidx.core.app.a_2.b(activity, new String[]{permission}, requestCode);
            }
        }
        // The value reflects the state before any request; false means a request or the settings
        // screen was just started, not that the permission was refused.
        return hasPermission;
    }

    /** True when the permission is granted; otherwise asks for it, with the answer coming under requestCode. */
    public final boolean checkPermission(Activity activity, String permission, int requestCode) {
        // Flags 8 marks customAction as defaulted, so null is passed for it.
        return requestStoragePermission(this, activity, permission, requestCode, null, 8);
    }

    /**
     * Zero-argument function that does nothing and returns Unit; DEFAULT is the shared instance.
     */
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction DEFAULT = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
