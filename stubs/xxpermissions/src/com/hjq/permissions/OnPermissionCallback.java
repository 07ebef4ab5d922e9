// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions): the outcome of a request. onGranted
// gets the granted ones (allGranted when none was refused); onDenied the refused ones, with doNotAskAgain when
// the system will no longer ask for one of them (the user must grant it in the settings).
package com.hjq.permissions;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<IPermission> permissions, boolean allGranted);

    default void onDenied(List<IPermission> permissions, boolean doNotAskAgain) {
    }
}
