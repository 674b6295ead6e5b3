/*
 * Reads cached location and weather values from the "districtSP" preferences file, each under its
 * own key. Each getter turns a missing or null value into a fixed default: an empty string for
 * address parts, "0.0" for coordinates, "25" for temperature and fixed texts for weather and wind
 * direction. Values come back as the stored strings; nothing here parses them.
 */
package com.dalverio.base.utils;

import com.blankj.utilcode.util.SPUtils;

public final class LocationPrefsKt {
    public static final String getCity() {
        String str = SPUtils.getInstance("districtSP").getString("location_city", "");
        return str == null ? "" : str;
    }

    public static final String getDistrict() {
        String str = SPUtils.getInstance("districtSP").getString("location_district", "");
        return str == null ? "" : str;
    }

    public static final String getFullAddress() {
        // Reads the key location_ful_address exactly as spelled, so a writer must use the same
        // spelling for the value to be found.
        String str = SPUtils.getInstance("districtSP").getString("location_ful_address", "");
        return str == null ? "" : str;
    }

    public static final String getLatitude() {
        String str = SPUtils.getInstance("districtSP").getString("location_latitude", "0.0");
        return str == null ? "0.0" : str;
    }

    public static final String getLongitude() {
        String str = SPUtils.getInstance("districtSP").getString("location_longitude", "0.0");
        return str == null ? "0.0" : str;
    }

    public static final String getProvince() {
        String str = SPUtils.getInstance("districtSP").getString("location_province", "");
        return str == null ? "" : str;
    }

    public static final String getTemperature() {
        String str = SPUtils.getInstance("districtSP").getString("Temperature", "25");
        return str == null ? "25" : str;
    }

    public static final String getWeather() {
        String str = SPUtils.getInstance("districtSP").getString("Weather", "晴");
        return str == null ? "晴" : str;
    }

    public static final String getWindDirection() {
        String str = SPUtils.getInstance("districtSP").getString("windDirection", "南");
        return str == null ? "南" : str;
    }
}
