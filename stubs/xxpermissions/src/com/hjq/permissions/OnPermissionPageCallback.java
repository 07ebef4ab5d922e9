// Stand-in for XXPermissions' page callback (com.hjq.permissions): the user came back from the app's system
// settings page, with the permissions all granted (onGranted) or not (onDenied).
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
