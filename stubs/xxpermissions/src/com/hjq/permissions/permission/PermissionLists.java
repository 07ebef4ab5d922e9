// Stand-in for XXPermissions' PermissionLists (com.hjq.permissions.permission): the permissions the app asks for.
package com.hjq.permissions.permission;

import android.Manifest;
import android.os.Build;

import com.hjq.permissions.permission.base.IPermission;

/**
 * Builds each permission as an anonymous IPermission whose request name depends on
 * Build.VERSION.SDK_INT and whose equality goes by permission name only; for example,
 * READ_MEDIA_IMAGES asks for READ_EXTERNAL_STORAGE below API 33.
 */
public final class PermissionLists {
    private PermissionLists() {
    }

    public static IPermission getCameraPermission() {
        return of(Manifest.permission.CAMERA, 1, null);
    }

    public static IPermission getAccessFineLocationPermission() {
        return of(Manifest.permission.ACCESS_FINE_LOCATION, 1, null);
    }

    public static IPermission getAccessCoarseLocationPermission() {
        return of(Manifest.permission.ACCESS_COARSE_LOCATION, 1, null);
    }

    public static IPermission getReadExternalStoragePermission() {
        return of(Manifest.permission.READ_EXTERNAL_STORAGE, 1, null);
    }

    public static IPermission getWriteExternalStoragePermission() {
        return of(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1, null);
    }

    /** Below Android 13, reading images is covered by READ_EXTERNAL_STORAGE. */
    public static IPermission getReadMediaImagesPermission() {
        return of(Manifest.permission.READ_MEDIA_IMAGES, 33, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Android 14's "selected photos only" access; nothing to ask below that. */
    public static IPermission getReadMediaVisualUserSelectedPermission() {
        return of(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, 34, null);
    }

    private static IPermission of(String name, int fromSdk, String olderName) {
        return new IPermission() {
            @Override
            public String getPermissionName() {
                return name;
            }

            @Override
            public String getRequestName() {
                return Build.VERSION.SDK_INT >= fromSdk ? name : olderName;
            }

            @Override
            public boolean equals(Object other) {
                return other instanceof IPermission && name.equals(((IPermission) other).getPermissionName());
            }

            @Override
            public int hashCode() {
                return name.hashCode();
            }
        };
    }
}
