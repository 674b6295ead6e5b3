package app.viewmodel;

import android.content.Context;

/**
 * An entry in a service list. ServiceItemDefaults gives a badge count of 0 and visible true.
 */
public interface ServiceItem {

    String getTitle();

    int getIconRes();

    int getBadgeCount();

    void open(Context context);

    /**
     * Default values for {@link ServiceItem} implementations.
     */
    final class ServiceItemDefaults {

        public static int getDefaultBadgeCount(ServiceItem self) {
            return 0;
        }

        public static boolean isVisibleByDefault(ServiceItem self) {
            return true;
        }
    }
}
