package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Fire monitoring (火易见): the fire points of the "fires" table (province, city, county names,
 * adcd the county's six-digit area code, findTime "yyyy-MM-dd HH:mm:ss", lat, lon...) counted by
 * area and by day within the request's startTime..endTime (FireReq, "yyyy-MM-dd HH:mm"); area names
 * from the "fireAreas" table (adcode, name); dictionaries from "dictionaries" (dictCode, dictItems).
 */
public final class FireRoutes implements Routes {
    private final Store store;

    public FireRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("sysDict/dictList", this::dictList);
        router.post("fireData/fireAllProvince", this::fireAllProvince);
        router.post("fireData/fireByProvince", this::fireByProvince);
        router.post("fireData/fireByCity", this::fireByCity);
        router.post("fireData/fireLineChart", this::fireLineChart);
        router.post("fireData/fireList", this::fireList);
    }

    /** {dictCode}: the dictionaries of that code, each with its dictItems (itemValue, itemName). */
    Reply dictList(Exchange ex) {
        ex.loginUser();
        String code = ex.required("dictCode", "字典编码");
        return Reply.ok(Json.array(store.select("dictionaries", d -> Json.is(d, "dictCode", code))));
    }

    /** FireReq.adCodes (province codes "330000"): each province's count, provinces without fires too. */
    Reply fireAllProvince(Exchange ex) {
        ex.loginUser();
        List<String> codes = strings(ex.body().get("adCodes"));
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (String code : codes) {
            counts.put(code, 0);
        }
        count(counts, inRange(ex, f -> codes.contains(provinceCode(f))), FireRoutes::provinceCode);
        return Reply.ok(areas(counts, ""));
    }

    /** FireReq.province (two digits): the count of each city of that province that has fires. */
    Reply fireByProvince(Exchange ex) {
        ex.loginUser();
        String province = ex.required("province", "省份");
        Map<String, Integer> counts = new LinkedHashMap<>();
        count(counts, inRange(ex, f -> Json.str(f, "adcd", "").startsWith(province)), FireRoutes::cityCode);
        return Reply.ok(areas(counts, ""));
    }

    /** FireReq.city (four digits): the count of each county of that city that has fires. */
    Reply fireByCity(Exchange ex) {
        ex.loginUser();
        String city = ex.required("city", "城市");
        Map<String, Integer> counts = new LinkedHashMap<>();
        count(counts, inRange(ex, f -> Json.str(f, "adcd", "").startsWith(city)), f -> Json.str(f, "adcd", ""));
        return Reply.ok(areas(counts, ""));
    }

    /**
     * Fires a day (findTime "yyyy-MM-dd", value) in the range: within FireReq.city or .province
     * when one is set, else within the provinces of adCodes. Days without fires are left out.
     */
    Reply fireLineChart(Exchange ex) {
        ex.loginUser();
        String city = ex.text("city");
        String province = ex.text("province");
        List<String> codes = strings(ex.body().get("adCodes"));
        Predicate<JsonObject> where;
        if (!city.isEmpty()) {
            where = f -> Json.str(f, "adcd", "").startsWith(city);
        } else if (!province.isEmpty()) {
            where = f -> Json.str(f, "adcd", "").startsWith(province);
        } else {
            where = f -> codes.contains(provinceCode(f));
        }
        Map<String, Integer> days = new java.util.TreeMap<>();
        count(days, inRange(ex, where), f -> Json.str(f, "findTime", "").substring(0, 10));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : days.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("findTime", e.getKey());
            o.addProperty("value", e.getValue());
            rows.add(o);
        }
        return Reply.ok(Json.array(rows));
    }

    /**
     * FireReq with a name in city or county (the app sends a province's name as city and a city's
     * as county): the fires in the range whose province, city or county has that name, newest
     * first; a page of Fire (page, pageSize).
     */
    Reply fireList(Exchange ex) {
        ex.loginUser();
        String name = ex.text("city").isEmpty() ? ex.text("county") : ex.text("city");
        List<JsonObject> fires = inRange(ex, f -> name.isEmpty() || Json.is(f, "province", name)
                || Json.is(f, "city", name) || Json.is(f, "county", name));
        fires.sort((a, b) -> Json.str(b, "findTime", "").compareTo(Json.str(a, "findTime", "")));
        int size = (int) Math.min(Integer.MAX_VALUE, ex.number("pageSize", 10));
        return Reply.ok(Paging.pageInfo(fires, ex.integer("page", 1), size));
    }

    /** The fires found between startTime and endTime (to the minute, both ends included) that match. */
    private List<JsonObject> inRange(Exchange ex, Predicate<JsonObject> where) {
        String start = ex.text("startTime");
        String end = ex.text("endTime");
        return store.select("fires", f -> {
            String time = Json.str(f, "findTime", "");
            String minute = time.length() > 16 ? time.substring(0, 16) : time;
            return (start.isEmpty() || minute.compareTo(start) >= 0)
                    && (end.isEmpty() || minute.compareTo(end) <= 0)
                    && where.test(f);
        });
    }

    private static void count(Map<String, Integer> counts, List<JsonObject> fires, Function<JsonObject, String> key) {
        for (JsonObject f : fires) {
            counts.merge(key.apply(f), 1, Integer::sum);
        }
    }

    /** FireAreaData rows (name, adcode, aMapAdCode, value) for the counted area codes. */
    private JsonArray areas(Map<String, Integer> counts, String findTime) {
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject area = store.find("fireAreas", "adcode", e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("name", area == null ? e.getKey() : Json.str(area, "name", ""));
            o.addProperty("findTime", findTime);
            o.addProperty("adcode", e.getKey());
            o.addProperty("aMapAdCode", e.getKey());
            o.addProperty("value", e.getValue());
            rows.add(o);
        }
        return Json.array(rows);
    }

    private static String provinceCode(JsonObject fire) {
        String adcd = Json.str(fire, "adcd", "");
        return adcd.length() < 2 ? "" : adcd.substring(0, 2) + "0000";
    }

    private static String cityCode(JsonObject fire) {
        String adcd = Json.str(fire, "adcd", "");
        return adcd.length() < 4 ? "" : adcd.substring(0, 4) + "00";
    }

    private static List<String> strings(JsonElement array) {
        List<String> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.getAsString());
            }
        }
        return out;
    }
}
