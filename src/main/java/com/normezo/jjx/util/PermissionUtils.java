/*
 * Requests runtime permissions and reports the outcome through a two-method callback. Below API 23
 * it reports granted at once. Otherwise RxPermissions asks for all of the given permissions, and a
 * grant is rechecked against app-ops by hasPermission. onGranted fires only when both agree, and
 * onDenied fires otherwise. The context is cast to FragmentActivity, so it must be one.
 */
package com.normezo.jjx.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.AppOpsManagerCompat;
import android.support.v4.app.FragmentActivity;

public class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    public static void requestPermissions(@NonNull final Context context, final @NonNull PermissionCallback callback, @NonNull String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callback.onGranted();
            return;
        }
        // The callback runs later, once the request emits its combined result for the whole set.
        new com.tbruyelle.rxpermissions2.RxPermissions((FragmentActivity) context)
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        // A runtime grant can still be blocked by app-ops, so a true result is
                        // checked again before onGranted.
                        if (hasPermission(context, permissions)) {
                            callback.onGranted();
                        } else {
                            callback.onDenied();
                        }
                    } else {
                        callback.onDenied();
                    }
                });
    }

    /**
     * @param context     Context.
     * @param permissions String[].
     * @return true if app-ops allows them all, otherwise false.
     */
    private static boolean hasPermission(@NonNull Context context, @NonNull String... permissions) {
        // Returns false as soon as any one permission is not allowed by app-ops, so true means all
        // are.
        for (String permission : permissions) {
            String op = AppOpsManagerCompat.permissionToOp(permission);
            if (AppOpsManagerCompat.noteProxyOp(context, op, context.getPackageName()) != AppOpsManagerCompat.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }
}
