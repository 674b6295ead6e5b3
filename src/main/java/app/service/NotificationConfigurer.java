/*
 * Applies a fixed notification setup to a NotificationCompat.Builder, chosen by the type given at
 * construction. Type 0 labels the notification as a video background service, type 1 as a
 * video-conference background service, and every other type as an AMap location service. Each call
 * uses the app's icon and name and the stored PendingIntent, so one instance can configure any
 * number of builders the same way.
 */
package app.service;

import android.app.PendingIntent;

import com.dalverio.base.service.FloatVideoWindowService;
import com.dalverio.base.service.FloatVideoWindowService2;
import com.dalverio.base.service.LocationService;

public final class NotificationConfigurer implements com.blankj.utilcode.util.Utils.Consumer<androidx.core.app.NotificationCompat.Builder> {
    /**
     * Read on every accept call; only the values 0 and 1 have their own branch.
     */
    public final int type;
    public final PendingIntent contentIntent;

    /**
     * Both switch branches store the intent the same way, so the type has no effect until accept
     * runs.
     */
    public NotificationConfigurer(PendingIntent pendingIntent, int i) {
        this.type = i;
        switch (i) {
            case 1:
                this.contentIntent = pendingIntent;
                return;
            default:
                this.contentIntent = pendingIntent;
                return;
        }
    }

    @Override
    public final void accept(androidx.core.app.NotificationCompat.Builder obj) {
        // All branches set the icon, the title, the content intent and silent mode.
        switch (this.type) {
            case 0:
                PendingIntent pendingIntent = this.contentIntent;
                androidx.core.app.NotificationCompat.Builder builder = (androidx.core.app.NotificationCompat.Builder) obj;
                int i = FloatVideoWindowService.DEFAULT_FLAGS;
                builder.setSmallIcon(com.blankj.utilcode.util.AppUtils.getAppIconId());
                builder.setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName());
                builder.setContentIntent(pendingIntent);
                // setSilent(true) keeps the notification from alerting with sound or vibration.
                builder.setSilent(true);
                builder.setContentText("视频后台服务");
                // Types 0 and 1 finish with setAutoCancel(false) after setting their text.
                builder.setAutoCancel(false);
                return;
            case 1:
                PendingIntent pendingIntent2 = this.contentIntent;
                androidx.core.app.NotificationCompat.Builder builder2 = (androidx.core.app.NotificationCompat.Builder) obj;
                int i2 = FloatVideoWindowService2.DEFAULT_FLAGS;
                builder2.setSmallIcon(com.blankj.utilcode.util.AppUtils.getAppIconId());
                builder2.setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName());
                builder2.setContentIntent(pendingIntent2);
                builder2.setSilent(true);
                builder2.setContentText("视频会议后台服务");
                builder2.setAutoCancel(false);
                return;
            // Any type other than 0 or 1 takes this branch. It sets the text before the intent and
            // finishes with build() instead of setAutoCancel(false).
            default:
                PendingIntent pendingIntent3 = this.contentIntent;
                androidx.core.app.NotificationCompat.Builder builder3 = (androidx.core.app.NotificationCompat.Builder) obj;
                int i3 = LocationService.DEFAULT_VALUE;
                builder3.setSmallIcon(com.blankj.utilcode.util.AppUtils.getAppIconId());
                builder3.setContentTitle(com.blankj.utilcode.util.AppUtils.getAppName());
                // Unlike types 0 and 1, this branch leaves auto-cancel at the builder's own
                // setting.
                builder3.setContentText("高德定位服务");
                builder3.setContentIntent(pendingIntent3);
                builder3.setSilent(true);
                builder3.build();
                return;
        }
    }
}
