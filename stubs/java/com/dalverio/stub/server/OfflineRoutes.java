package com.dalverio.stub.server;

import com.google.gson.JsonObject;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Offline work: the bank branch packages a surveyor keeps on the phone for work without a network
 * (tables "bankProvinces" and "banks", records shaped like the app's BankProvince and Bank). A survey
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
        router.post("system/getBank", this::banks);
    }

    Reply provinces(Exchange ex) {
        ex.loginUser();
        return Reply.ok(store.table("bankProvinces"));
    }

    /** {province}: the branches of the province (its name). */
    Reply banks(Exchange ex) {
        ex.loginUser();
        String province = ex.required("province", "省份");
        if (store.find("bankProvinces", "province", province) == null) {
            throw new Fail("没有该省份的银行数据");
        }
        return Reply.ok(store.select("banks", b -> Json.is(b, "province", province)));
    }
}
