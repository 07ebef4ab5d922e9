// Stand-in for XXPermissions' IPermission (com.hjq.permissions.permission.base): one permission the app asks
// for, made by PermissionLists.
package com.hjq.permissions.permission.base;

public interface IPermission {
    String getPermissionName();

    /**
     * The Android permission that stands for this one on the running Android version: itself from the version
     * that brought it in, the older permission it replaced below that, or null when there is nothing to ask.
     */
    String getRequestName();
}
