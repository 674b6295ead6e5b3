package com.dalverio.base.utils;

import android.os.Build;
import android.util.Log;
import android.util.Pair;

import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class PermissionRequester {

    /**
     * Requests the given permissions. The callback gets TRUE when all are granted and FALSE when
     * any is denied.
     */
    public final static void requestPermissions(
            final String[] permissions,
            final kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback
    ) {
        // Copied so that later changes to the caller's array do not affect this request.
        String[] p = Arrays.copyOf(permissions, permissions.length);
        // utilcode's PermissionUtils asks for what is not granted yet and reports all granted
        // (TRUE) or any denied (FALSE). An empty array only logs a warning, and the callback is
        // never invoked.
        request(p, callback);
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
