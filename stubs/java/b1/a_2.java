// Stand-in for androidx.core.location.LocationManagerCompat (a_3.c = isLocationEnabled): the shrunk name b1.a_2 that the decompiled code calls, delegating to the real library.
package b1;

import android.location.LocationManager;

import androidx.core.location.LocationManagerCompat;

public final class a_2 {
    private a_2() {
    }

    /** LocationManagerCompat.Api28Impl (c = isLocationEnabled) */
    public static final class a_3 {
        private a_3() {
        }

        public static boolean c(LocationManager locationManager) {
            return LocationManagerCompat.isLocationEnabled(locationManager);
        }
    }
}
