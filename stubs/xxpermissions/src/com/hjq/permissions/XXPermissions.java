// Stand-in for XXPermissions (com.hjq.permissions): checks permissions with ContextCompat and asks for the
// missing ones with the system dialog, through the activity's ActivityResultRegistry (so the result comes back
// through the activity's onRequestPermissionsResult), after the description has agreed; then calls back
// granted/denied. startPermissionActivity opens the app's page in the system settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Collects permissions and an optional description, checks each with ContextCompat, and for the
 * missing ones runs the description's consent step before one system request through a one-off
 * ActivityResultRegistry key. When the result arrives it rechecks every permission and reports the
 * granted and refused ones, with doNotAskAgain set once any refused one shows no rationale.
 */
public final class XXPermissions {
    private static final AtomicInteger KEYS = new AtomicInteger();
    private final Activity activity;
    private final List<IPermission> permissions = new ArrayList<>();
    private OnPermissionDescription description;

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    public XXPermissions permissions(List<? extends IPermission> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    public XXPermissions description(OnPermissionDescription description) {
        this.description = description;
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<IPermission> denied = denied(activity, permissions);
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Runnable ask = () -> {
            Set<String> names = new LinkedHashSet<>();
            for (IPermission p : denied) names.add(p.getRequestName());
            if (description != null) description.onRequestPermissionStart(activity, denied);
            launch(activity, new ActivityResultContracts.RequestMultiplePermissions(), names.toArray(new String[0]), () -> {
                if (description != null) description.onRequestPermissionEnd(activity, denied);
                deliver(callback);
            });
        };
        if (description == null) ask.run();
        else description.askWhetherRequestPermission(activity, denied, ask, () -> callback.onDenied(denied, false));
    }

    private void deliver(OnPermissionCallback callback) {
        List<IPermission> denied = denied(activity, permissions);
        List<IPermission> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (denied.isEmpty()) return;
        // Right after a refusal, the system offers no rationale only when it will not ask again.
        boolean doNotAskAgain = false;
        for (IPermission p : denied) doNotAskAgain |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p.getRequestName());
        callback.onDenied(denied, doNotAskAgain);
    }

    public static boolean isGrantedPermission(Context context, IPermission permission) {
        String name = permission.getRequestName();
        return name == null || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, List<? extends IPermission> permissions) {
        return denied(context, permissions).isEmpty();
    }

    public static void startPermissionActivity(Activity activity) {
        activity.startActivity(settings(activity));
    }

    public static void startPermissionActivity(Fragment fragment) {
        startPermissionActivity(fragment.requireActivity());
    }

    /** Opens the settings page; once the user is back, calls back whether all the permissions are granted. */
    public static void startPermissionActivity(Activity activity, List<? extends IPermission> permissions, OnPermissionPageCallback callback) {
        launch(activity, new ActivityResultContracts.StartActivityForResult(), settings(activity), () -> {
            if (isGrantedPermissions(activity, permissions)) callback.onGranted();
            else callback.onDenied();
        });
    }

    private static List<IPermission> denied(Context context, List<? extends IPermission> permissions) {
        List<IPermission> denied = new ArrayList<>();
        for (IPermission p : permissions) if (!isGrantedPermission(context, p)) denied.add(p);
        return denied;
    }

    private static Intent settings(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }

    /** Starts the contract once on a one-off registration, which is dropped when the result arrives. */
    private static <I, O> void launch(Activity activity, ActivityResultContract<I, O> contract, I input, Runnable onResult) {
        List<ActivityResultLauncher<I>> launcher = new ArrayList<>(1);
        // The cast needs a ComponentActivity, so in this stub a plain Activity throws
        // ClassCastException, while XXPermissions itself asks through a fragment it attaches to
        // the activity.
        launcher.add(((ComponentActivity) activity).getActivityResultRegistry().register(
                "XXPermissions#" + KEYS.incrementAndGet(), contract, result -> {
                    launcher.get(0).unregister();
                    onResult.run();
                }));
        launcher.get(0).launch(input);
    }
}
