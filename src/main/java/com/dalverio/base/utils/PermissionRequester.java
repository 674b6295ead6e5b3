package com.dalverio.base.utils;

import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.j_2;
import com.blankj.utilcode.util.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class PermissionRequester {

    /**
     * Requests the given permissions. The callback gets TRUE when the helper calls a() and FALSE
     * when it calls b().
     */
    public final static void requestPermissions(
            final String[] permissions,
            final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback
    ) {
        // Copied so that later changes to the caller's array do not affect this request.
        String[] p = Arrays.copyOf(permissions, permissions.length);
        j_2 permission = new j_2(p);
        permission.c = new j_2.c_2() {
            @Override
            public void a() {
                callback.invoke(Boolean.TRUE);
            }

            @Override
            public void b() {
                callback.invoke(Boolean.FALSE);
            }
        };
        // An empty array only logs a warning, and the callback is never invoked.
        if (p != null && p.length > 0) {
            permission.d = new LinkedHashSet<>();
            permission.e = new ArrayList<>();
            permission.f = new ArrayList<>();
            permission.g = new ArrayList<>();
            permission.h = new ArrayList<>();
            Pair permissionSets = j_2.b(permission.a);
            permission.d.addAll((Collection) permissionSets.first);
            permission.g.addAll((Collection) permissionSets.second);
            // Below API 23, permissions are granted at install time, so every requested permission
            // goes straight into the granted list.
            if (Build.VERSION.SDK_INT < 23) {
                permission.f.addAll(permission.d);
            } else {
                for (String permissionString : permission.d) {
                    if (j_2.c(permissionString)) {
                        permission.f.add(permissionString);
                    } else {
                        permission.e.add(permissionString);
                    }
                }
                // If any permission is still missing, the request continues in UtilsTransActivity
                // and this method returns without calling f().
                if (!permission.e.isEmpty()) {
                    k_2 k2 = new k_2(1);
                    UtilsTransActivity.start(k2, j_2.b_2.b);
                    return;
                }
            }
            permission.f();
        } else {
            Log.w("PermissionUtils", "No permissions to request.");
        }
    }

    /**
     * Requests the permissions through utilcode's PermissionUtils; the callback gets TRUE when all are
     * granted, FALSE otherwise.
     */
    public static void request(final String[] permissions,
                               final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback) {
        com.blankj.utilcode.util.PermissionUtils.permission(permissions)
                .callback(new com.blankj.utilcode.util.PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        callback.invoke(Boolean.TRUE);
                    }

                    @Override
                    public void onDenied() {
                        callback.invoke(Boolean.FALSE);
                    }
                })
                .request();
    }
}
