/*
 * Checks through ContextCompat whether an activity holds runtime permissions: with() wraps the
 * activity, and hasPermissions() tests each name in turn.
 */
package helpers;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks for an activity.
 */
public class PermissionHelper {
    private final Activity activity;

    private PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public static PermissionHelper with(Activity activity) {
        return new PermissionHelper(activity);
    }

    /** Whether every one of the permissions is granted. */
    public boolean hasPermissions(String[] permissions) {
        // Stops at the first permission that is not granted, so an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
