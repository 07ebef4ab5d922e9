// Stand-in for XXPermissions' OnPermissionDescription (com.hjq.permissions): explains a request to the user.
// askWhetherRequestPermission decides whether the system dialog is shown (continueRequestRunnable) or the
// request ends refused (breakRequestRunnable); onRequestPermissionStart/End bracket the system dialog.
package com.hjq.permissions;

import android.app.Activity;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionDescription {
    void askWhetherRequestPermission(Activity activity, List<IPermission> requestPermissions,
                                     Runnable continueRequestRunnable, Runnable breakRequestRunnable);

    void onRequestPermissionStart(Activity activity, List<IPermission> requestPermissions);

    void onRequestPermissionEnd(Activity activity, List<IPermission> requestPermissions);
}
