package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the map vendor's web service (the app's "map" address of url_setting).
 *
 * The place search's input tips, from the places of table "mapPlaces" (shaped like the app's
 * SearchResult: id, name, district, adcode, location "longitude,latitude", address, typecode).
 */
public final class PlaceRoutes implements Routes {
    /** The fields of the app's SearchResult that a tip carries. */
    static final String[] TIP_FIELDS = {"id", "name", "district", "adcode", "location", "address", "typecode"};

    private final Store store;

    public PlaceRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.get("v3/assistant/inputtips", this::inputTips);
    }

    /**
     * keywords, city, key, datatype in the query; answers in the vendor's own shape, {status, info,
     * infocode, count, tips}. The places whose name or address holds the keywords; as the vendor
     * does without citylimit, the city (a name such as 南京市 or an adcode) puts its own places
     * first and leaves the others in.
     */
    Reply inputTips(Exchange ex) {
        String keywords = ex.text("keywords").trim();
        String city = ex.text("city").trim();
        JsonObject o = new JsonObject();
        JsonArray tips = new JsonArray();
        if (keywords.isEmpty()) {
            o.addProperty("status", "0");
            o.addProperty("info", "INVALID_PARAMS");
            o.addProperty("infocode", "20000");
        } else {
            List<JsonObject> inCity = new ArrayList<>();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject p : store.select("mapPlaces", p -> Json.str(p, "name", "").contains(keywords)
                    || Json.str(p, "address", "").contains(keywords))) {
                (inCity(p, city) ? inCity : others).add(Json.pick(p, TIP_FIELDS));
            }
            inCity.forEach(tips::add);
            others.forEach(tips::add);
            o.addProperty("status", "1");
            o.addProperty("info", "OK");
            o.addProperty("infocode", "10000");
        }
        o.addProperty("count", String.valueOf(tips.size()));
        o.add("tips", tips);
        return Reply.file(o.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** A city name found in the place's district, or a six-digit city adcode sharing its first four digits. */
    private static boolean inCity(JsonObject place, String city) {
        if (city.isEmpty()) {
            return false;
        }
        if (city.matches("\\d{6}")) {
            return Json.str(place, "adcode", "").startsWith(city.substring(0, 4));
        }
        return Json.str(place, "district", "").contains(city);
    }
}
