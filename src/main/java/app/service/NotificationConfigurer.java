package app.service;

import android.app.PendingIntent;

import com.dalverio.base.service.FloatVideoWindowService;
import com.dalverio.base.service.FloatVideoWindowService2;
import com.dalverio.base.service.LocationService;

/**
 * Fills a notification builder for one of three services, chosen by type: 0, 1, or any other
 * value.
 */
public final class NotificationConfigurer implements com.blankj.utilcode.util.q_2.b_2 {
    public final int type;
    public final PendingIntent contentIntent;

    public NotificationConfigurer(PendingIntent pendingIntent, int i) {
        this.type = i;
        // Both branches store the same intent. Only type changes later behaviour.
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
    public final void b(Object obj) {
        // All branches set the icon, the d value, the content intent and m = true.
        switch (this.type) {
            case 0:
                PendingIntent pendingIntent = this.contentIntent;
                v0.k_2 builder = (v0.k_2) obj;
                int i = FloatVideoWindowService.DEFAULT_FLAGS;
                builder.l.icon = com.blankj.utilcode.util.c_2.a();
                builder.d(com.blankj.utilcode.util.c_2.b());
                builder.g = pendingIntent;
                builder.m = true;
                builder.c("视频后台服务");
                // Types 0 and 1 finish with b(false) after setting their text.
                builder.b(false);
                return;
            case 1:
                PendingIntent pendingIntent2 = this.contentIntent;
                v0.k_2 builder2 = (v0.k_2) obj;
                int i2 = FloatVideoWindowService2.DEFAULT_FLAGS;
                builder2.l.icon = com.blankj.utilcode.util.c_2.a();
                builder2.d(com.blankj.utilcode.util.c_2.b());
                builder2.g = pendingIntent2;
                builder2.m = true;
                builder2.c("视频会议后台服务");
                builder2.b(false);
                return;
            // Any type other than 0 or 1 takes this branch. It sets the text before the intent and
            // finishes with a() instead of b(false).
            default:
                PendingIntent pendingIntent3 = this.contentIntent;
                v0.k_2 builder3 = (v0.k_2) obj;
                int i3 = LocationService.DEFAULT_VALUE;
                builder3.l.icon = com.blankj.utilcode.util.c_2.a();
                builder3.d(com.blankj.utilcode.util.c_2.b());
                builder3.c("高德定位服务");
                builder3.g = pendingIntent3;
                builder3.m = true;
                builder3.a();
                return;
        }
    }
}
