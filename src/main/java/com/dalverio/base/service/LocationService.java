/*
 * Runs continuous AMap positioning in an Android lifecycle service and stores live weather results
 * in preferences. The location client is built lazily on first use in onCreate. Building it
 * applies the lazy option, attaches a LocationListener and enables a background-location
 * notification. onCreate starts the client and registers for app foreground/background changes and
 * BusUtils events; onDestroy stops it and unregisters both. interval restarts the client with a
 * new period: coming to the foreground requests 60 s, going to the background passes -1 and leaves
 * it stopped, and other code can post the "BusUtils_Tag_Refresh_Interval" tag. A live weather
 * result with code 1000 is written to the "districtSP" store and announced on
 * "BusUtils_Tag_Refresh_Weather".
 */
package com.dalverio.base.service;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.lifecycle.LifecycleService;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.weather.LocalWeatherForecastResult;
import com.amap.api.services.weather.LocalWeatherLiveResult;
import com.amap.api.services.weather.WeatherSearch;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;

import com.blankj.utilcode.util.IntentUtils;
import util.SpUtils;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.service.LocationListener;
import app.service.NotificationConfigurer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import v8.Intrinsics;

import kotlin.random.Random;

public final class LocationService extends LifecycleService implements WeatherSearch.OnWeatherSearchListener, Utils.OnAppStatusChangedListener {
    // Id of the background-location notification
    public static final int DEFAULT_VALUE = 10002;

    /**
     * Built on the first getValue. Its factory registers this service as the weather listener, so
     * results arrive in onWeatherLiveSearched.
     */
    public final Lazy weatherSearch$delegate = LazyKt.lazy(new WeatherSearchFactory());
    public final Lazy locationOption$delegate;
    /**
     * Both are assigned in the constructor. Building the client reads getLocationOption, so the
     * option is always created before or with the client.
     */
    public final Lazy locationClient$delegate;

    public final AMapLocationClientOption getLocationOption() {
        return (AMapLocationClientOption) locationOption$delegate.getValue();
    }

    public final AMapLocationClient getLocationClient() {
        return (AMapLocationClient) locationClient$delegate.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The first access here runs LocationClientFactory. If the SDK constructor fails, it
        // throws IllegalStateException, and onCreate fails with it.
        AMapLocationClient client = this.getLocationClient();
        client.startLocation();
        AppUtils.registerAppStatusChangedListener(this);
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AMapLocationClient client = this.getLocationClient();
        client.stopLocation();
        AppUtils.unregisterAppStatusChangedListener(this);
        BusUtils.unregister(this);
    }

    @Override
    public void onForeground(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Trace: interval(60000) stops the client, sets 60000 ms on the shared option, reapplies
        // it and starts again.
        interval(60000L);
    }

    @Override
    public void onBackground(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // -1 makes interval stop the client without restarting, so no positions are requested
        // until the next onForeground or bus post.
        interval(-1L);
    }

    @Override
    public void onWeatherLiveSearched(LocalWeatherLiveResult weatherlive, int ranCode) {
        // Only code 1000 with a non-null result is stored. Any other code or a null result leaves
        // the saved weather unchanged and posts nothing.
        if (ranCode == 1000 && weatherlive != null) {



            String str_w = weatherlive.getLiveResult().getWeather();
            Intrinsics.checkNotNullExpressionValue(str_w, "weatherlive.liveResult.weather");
            Intrinsics.checkNotNullParameter(str_w, "weather");
            // Each of the three values goes under its own key in the "districtSP" store, always
            // with false as the last argument.
            SpUtils.getInstance("districtSP").put("Weather", (String)str_w, false);


            String str_T = weatherlive.getLiveResult().getTemperature();
            Intrinsics.checkNotNullExpressionValue(str_T, "weatherlive.liveResult.temperature");
            Intrinsics.checkNotNullParameter(str_T, "temperature");
            SpUtils.getInstance("districtSP").put("Temperature", (String)str_T, false);


            String str_wd = weatherlive.getLiveResult().getWindDirection();
            Intrinsics.checkNotNullExpressionValue(str_wd, "weatherlive.liveResult.windDirection");
            Intrinsics.checkNotNullParameter(str_wd, "windDirection");
            SpUtils.getInstance("districtSP").put("windDirection", str_wd, false);


            // Posted only after all three writes, so a subscriber reading the store sees the new
            // weather, temperature and wind direction together.
            BusUtils.post("BusUtils_Tag_Refresh_Weather", "nULl");
        }
    }

    @Override
    public void onWeatherForecastSearched(LocalWeatherForecastResult localWeatherForecastResult, int ranCode) {
    }

    @BusUtils.Bus(
            tag = "BusUtils_Tag_Refresh_Interval"
    )
    public final void interval(long interval) {
        AMapLocationClient client = this.getLocationClient();
        client.stopLocation();
        // -1 only stops location updates; any other value restarts them, with a 5 s floor
        if (interval != -1L) {
            // Worked values: 800 or 1000 becomes 5000 ms, and so does any other negative value
            // such as -5. 1500 or 4000 is used unchanged, so the 5000 ms value replaces only
            // intervals of 1000 ms or less.
            if (interval <= 1000L) {
                this.getLocationOption().setInterval(5000L);
            } else {
                this.getLocationOption().setInterval(interval);
            }

            AMapLocationClient restartedClient = this.getLocationClient();
            AMapLocationClientOption option = this.getLocationOption();
            // The option is changed in place and then set on the client again, so the restart uses
            // the new interval.
            restartedClient.setLocationOption(option);
            restartedClient = this.getLocationClient();
            restartedClient.startLocation();
        }
    }

    private final class WeatherSearchFactory extends Lambda<WeatherSearch> implements Function0<WeatherSearch> {

        WeatherSearchFactory() {
            super(0);
        }

        @Override
        public WeatherSearch invoke() {

            WeatherSearch ws;
            try {
                ws = new WeatherSearch(LocationService.this);
            } catch (com.amap.api.services.core.AMapException e) {
                // The search SDK refuses to build before its privacy consent; the lazy fails with it.
                throw new IllegalStateException(e);
            }
            ws.setOnWeatherSearchListener(LocationService.this);
            return ws;
        }
    }

    public LocationService() {
        // The shared stateless INSTANCE acts only as a factory; each service still gets its own
        // option object, created once by the lazy.
        Lazy optionLazy = LazyKt.lazy(DefaultLocationOption.INSTANCE);
        this.locationOption$delegate = optionLazy;
        this.locationClient$delegate = LazyKt.lazy(new LocationClientFactory());
    }

    private final class LocationClientFactory extends Lambda<AMapLocationClient> implements Function0<AMapLocationClient> {

        LocationClientFactory() {
            super(0);
        }

        @Override
        public AMapLocationClient invoke() {
            AMapLocationClient client;
            try {
                client = new AMapLocationClient(LocationService.this.getApplicationContext());
            } catch (Exception e) {
                // The location SDK refuses to build before its privacy consent; the lazy fails with it.
                throw new IllegalStateException(e);
            }
            // This applies the same lazy option object that interval later changes, which is why
            // reapplying it there takes effect.
            client.setLocationOption(LocationService.this.getLocationOption());
            // An exception while setting up the background notification is passed to LogUtils.e. The
            // listener is still attached and the client still returned.
            try {
                Intent launchIntent = IntentUtils.getLaunchAppIntent(com.blankj.utilcode.util.AppUtils.getAppPackageName());
                Application app = Utils.getApp();
                // The request code is random in 0 to 9999. 134217728 is
                // PendingIntent.FLAG_UPDATE_CURRENT.
                int requestCode = Random.Default.nextInt(10000);
                PendingIntent pendingIntent = PendingIntent.getActivity(app, requestCode, launchIntent, 134217728);
                NotificationConfigurer config = new NotificationConfigurer(pendingIntent, 2);
                // 10002 is the same value as DEFAULT_VALUE, the notification id declared on this
                // class.
                client.enableBackgroundLocation(10002,
                        NotificationUtils.getNotification(NotificationUtils.ChannelConfig.DEFAULT_CHANNEL_CONFIG, config));
            } catch (Exception e) {
                LogUtils.e(e);
            }


            // This line runs even when the notification setup above failed, so position updates
            // are delivered either way.
            LocationListener locListener = new LocationListener(LocationService.this);
            client.setLocationListener(locListener);
            return client;

        }
    }
}
