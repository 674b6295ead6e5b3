package com.dalverio.stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Maps a method and a path to a Route. Paths are kept without leading or trailing slashes:
 * the app's Retrofit interfaces write both "system/login" and "/system/login", and against the
 * base URL "http://127.0.0.1:port/" both reach the same path.
 */
public final class Router {
    private final Map<String, Map<String, Route>> routes = new LinkedHashMap<>();

    public Router post(String path, Route route) {
        return add("POST", path, route);
    }

    public Router get(String path, Route route) {
        return add("GET", path, route);
    }

    public Router add(String method, String path, Route route) {
        String key = Exchange.normalize(path);
        Map<String, Route> byMethod = routes.computeIfAbsent(key, k -> new LinkedHashMap<>());
        if (byMethod.containsKey(method)) {
            throw new IllegalStateException("route registered twice: " + method + " " + key);
        }
        byMethod.put(method, route);
        return this;
    }

    /** The routes of a path by method, or null when nothing serves the path. */
    Map<String, Route> find(String path) {
        return routes.get(path);
    }

    int size() {
        int n = 0;
        for (Map<String, Route> m : routes.values()) {
            n += m.size();
        }
        return n;
    }
}
