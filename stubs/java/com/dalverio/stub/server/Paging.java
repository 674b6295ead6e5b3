package com.dalverio.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the stand-in for the app's backend server.
 *
 * The two page shapes of the app's models, pages numbered from 1:
 * page() for BasePageResponse (logic.model.response.PageModel: content, totalElements,
 * totalPages, last, network) and pageInfo() for BasePageRes (base.model.PageModel: pageNum,
 * pageSize, hasNextPage, list).
 */
public final class Paging {
    private Paging() {
    }

    public static JsonObject page(List<? extends JsonElement> all, int page, int size) {
        int p = Math.max(page, 1);
        int s = Math.max(size, 1);
        int total = all.size();
        int totalPages = (total + s - 1) / s;
        JsonObject o = new JsonObject();
        o.add("content", Json.array(slice(all, p, s)));
        o.addProperty("totalElements", total);
        o.addProperty("totalPages", totalPages);
        o.addProperty("last", p >= totalPages);
        // The app's PageModel marks data from the server with network=true (its default) and
        // data read back from the phone's cache with false.
        o.addProperty("network", true);
        return o;
    }

    public static JsonObject pageInfo(List<? extends JsonElement> all, int pageNum, int pageSize) {
        int p = Math.max(pageNum, 1);
        int s = Math.max(pageSize, 1);
        JsonObject o = new JsonObject();
        o.addProperty("pageNum", p);
        o.addProperty("pageSize", s);
        o.addProperty("hasNextPage", (long) p * s < all.size());
        o.add("list", Json.array(slice(all, p, s)));
        return o;
    }

    private static <T> List<T> slice(List<T> all, int page, int size) {
        long from = (long) (page - 1) * size;
        if (from >= all.size()) {
            return all.subList(0, 0);
        }
        return all.subList((int) from, (int) Math.min(all.size(), from + size));
    }
}
