package com.dalverio.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Offline work: the bank branch packages a surveyor keeps on the phone for work without a network
 * (tables "bankProvinces" and "banks", records shaped like the app's BankProvince and Bank), and the
 * cities and branches the survey's bank choice asks for. A survey
 * finished offline is uploaded through the survey's own submit (PreviewRoutes).
 */
public final class OfflineRoutes implements Routes {
    private final Store store;

    public OfflineRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("system/getProvince", this::provinces);
        router.post("system/getCity", this::cities);
        router.post("system/getBank", this::banks);
    }

    Reply provinces(Exchange ex) {
        ex.loginUser();
        return Reply.ok(store.table("bankProvinces"));
    }

    /** {province}: the cities of the province (its name) that have bank branches, each once. */
    Reply cities(Exchange ex) {
        ex.loginUser();
        String province = ex.required("province", "省份");
        if (store.find("bankProvinces", "province", province) == null) {
            throw new Fail("没有该省份的银行数据");
        }
        JsonArray cities = new JsonArray();
        Set<String> seen = new LinkedHashSet<>();
        for (JsonObject b : store.select("banks", b -> Json.is(b, "province", province))) {
            if (seen.add(Json.str(b, "city", ""))) {
                JsonObject city = new JsonObject();
                city.addProperty("province_name", province);
                city.addProperty("city", Json.str(b, "city", ""));
                cities.add(city);
            }
        }
        return Reply.ok(cities);
    }

    /** {province} or {city}: the branches of the province or of the city (their names). */
    Reply banks(Exchange ex) {
        ex.loginUser();
        String city = ex.text("city");
        if (!city.isEmpty()) {
            return Reply.ok(store.select("banks", b -> Json.is(b, "city", city)));
        }
        String province = ex.required("province", "省份");
        if (store.find("bankProvinces", "province", province) == null) {
            throw new Fail("没有该省份的银行数据");
        }
        return Reply.ok(store.select("banks", b -> Json.is(b, "province", province)));
    }
}
