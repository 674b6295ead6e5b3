// Stand-in for androidx.core.app.AppOpsManagerCompat.Api29Impl (package-private in the library) under the shrunk name
// v0.f_2.a_2 that the decompiled code calls, delegating to the platform AppOpsManager as the library does.
package v0;

import android.app.AppOpsManager;
import android.content.Context;

public final class f_2 {
    private f_2() {
    }

    /** AppOpsManagerCompat.Api29Impl. */
    public static final class a_2 {
        private a_2() {
        }

        /** checkOpNoThrow(appOpsManager, op, uid, packageName). */
        public static int a(AppOpsManager appOpsManager, String op, int uid, String packageName) {
            return appOpsManager == null ? AppOpsManager.MODE_IGNORED : appOpsManager.checkOpNoThrow(op, uid, packageName);
        }

        /** getOpPackageName(context). */
        public static String b(Context context) {
            return context.getOpPackageName();
        }

        /** getSystemService(context): the AppOpsManager. */
        public static AppOpsManager c(Context context) {
            return context.getSystemService(AppOpsManager.class);
        }
    }
}
