package app.viewmodel;

import android.content.Context;

/**
 * An entry in a service list. ServiceItemDefaults gives a badge count of 0 and visible true.
 */
public interface ServiceItem {

    String getTitle();

    int getIconRes();

    default int getBadgeCount() {
        return DefaultImpls.getBadgeCount(this);
    }

    /**
     * Position hint for sorted lists; 0 unless an entry says otherwise.
     */
    default int getSortOrder() {
        return DefaultImpls.getSortOrder(this);
    }

    default boolean isVisible() {
        return DefaultImpls.isVisible(this);
    }

    /**
     * True by default; an entry overrides it with its own condition (a user flag or the build).
     */
    default boolean isLocked() {
        return DefaultImpls.isLocked(this);
    }

    /**
     * Whether a screen lists the entry: the work tab keeps exactly the entries whose isLocked()
     * holds, so a condition in isLocked decides whether the tile is shown.
     */
    default boolean isEnabled() {
        return isLocked();
    }

    void open(Context context);

    /**
     * Default values for {@link ServiceItem} implementations.
     */
    final class DefaultImpls {
        public static int getBadgeCount(ServiceItem self) {
            return ServiceItemDefaults.getDefaultBadgeCount(self);
        }

        public static boolean isVisible(ServiceItem self) {
            return ServiceItemDefaults.isVisibleByDefault(self);
        }

        public static boolean isLocked(ServiceItem self) {
            return true;
        }

        public static int getSortOrder(ServiceItem self) {
            return 0;
        }
    }

    final class ServiceItemDefaults {

        public static int getDefaultBadgeCount(ServiceItem self) {
            return 0;
        }

        public static boolean isVisibleByDefault(ServiceItem self) {
            return true;
        }
    }
}
