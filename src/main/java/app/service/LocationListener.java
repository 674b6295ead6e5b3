/*
 * Handles AMap location updates for LocationService. A failed fix only writes gps_state false to
 * the districtSP preferences and logs the location. A successful fix stores the address parts, the
 * coordinates and gps_state true in those preferences. It then posts the location under the bus
 * tag "BusUtils_Tag_Refresh_Location" and starts a weather query for the district through the
 * service's WeatherSearch.
 */
package app.service;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.weather.WeatherSearch;
import com.amap.api.services.weather.WeatherSearchQuery;
import com.dalverio.base.service.LocationService;
import com.dalverio.base.utils.CommonUtils;
import com.blankj.utilcode.util.BusUtils;

public final class LocationListener implements AMapLocationListener {
    public final LocationService service;

    public LocationListener(LocationService locationService) {
        this.service = locationService;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        LocationService this$0 = this.service;
        v8.e_2.h(this$0, "this$0");
        // A non-zero error code returns before any location key is written, so districtSP keeps
        // the values from the last successful fix.
        if (aMapLocation.getErrorCode() != 0) {
            com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("gps_state", false);
            com.blankj.utilcode.util.LogUtils.e(aMapLocation);
            return;
        }
        // Province, city, district and address are each written only when
        // CommonUtils.orDefaultEmpty yields a non-empty string. For example, an empty district
        // leaves location_district unchanged while the city is still updated.
        String orDefaultEmpty = CommonUtils.orDefaultEmpty(aMapLocation.getProvince(), null, 1);
        if (orDefaultEmpty.length() > 0) {
            String it = aMapLocation.getProvince();
            v8.e_2.g(it, "it.province");
            v8.e_2.h(it, "province");
            com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("location_province", it, false);
        }
        String orDefaultEmpty2 = CommonUtils.orDefaultEmpty(aMapLocation.getCity(), null, 1);
        if (orDefaultEmpty2.length() > 0) {
            String it2 = aMapLocation.getCity();
            v8.e_2.g(it2, "it.city");
            v8.e_2.h(it2, "city");
            com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("location_city", it2, false);
        }
        String orDefaultEmpty3 = CommonUtils.orDefaultEmpty(aMapLocation.getDistrict(), null, 1);
        if (orDefaultEmpty3.length() > 0) {
            String it3 = aMapLocation.getDistrict();
            v8.e_2.g(it3, "it.district");
            v8.e_2.h(it3, "district");
            com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("location_district", it3, false);
        }
        String orDefaultEmpty4 = CommonUtils.orDefaultEmpty(aMapLocation.getAddress(), null, 1);
        if (orDefaultEmpty4.length() > 0) {
            String it4 = aMapLocation.getAddress();
            v8.e_2.g(it4, "it.address");
            v8.e_2.h(it4, "address");
            com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("location_ful_address", it4, false);
        }
        // Coordinates are always written, as decimal strings: a latitude of 31.23 is stored as
        // "31.23".
        String valueOf = String.valueOf(aMapLocation.getLatitude());
        v8.e_2.h(valueOf, "latitude");
        com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("location_latitude", valueOf, false);
        String valueOf2 = String.valueOf(aMapLocation.getLongitude());
        v8.e_2.h(valueOf2, "longitude");
        com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("location_longitude", valueOf2, false);
        // Every key is written before the bus post below.
        com.blankj.utilcode.util.SPUtils.getInstance("districtSP").put("gps_state", true);
        int i = LocationService.DEFAULT_VALUE;
        BusUtils.post("BusUtils_Tag_Refresh_Location", aMapLocation);
        // The query uses the raw district even when it was empty and skipped above.
        // searchWeatherAsyn returns without waiting for the result.
        WeatherSearchQuery weatherSearchQuery = new WeatherSearchQuery(aMapLocation.getDistrict(), 1);
        ((WeatherSearch) this$0.weatherSearch$delegate.getValue()).setQuery(weatherSearchQuery);
        ((WeatherSearch) this$0.weatherSearch$delegate.getValue()).searchWeatherAsyn();
    }
}
