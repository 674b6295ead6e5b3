/*
 * Stand-in for JCore's JCommonService (cn.jiguang.sdk:jcore, not served by Maven Central): the
 * service the app declares for the push SDK. No push connection is kept, so it offers no binding.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
