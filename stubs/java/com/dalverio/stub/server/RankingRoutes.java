package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Surveyor rankings worked out from the stored done tasks of a period: "count" (tasks done),
 * "getTime" (average hours from createdTime to checkDate, the arrival on site) and "handleTime"
 * (average hours from createdTime to endTime); and the points surveyors give each other on the
 * ranking screen.
 */
public final class RankingRoutes implements Routes {
    private final Store store;

    public RankingRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("tblTask/ranking", this::ranking);
        router.post("sysUser/personalRanking", this::personalRanking);
        router.post("sysUser/paramUser", this::paramUser);
    }

    /** One surveyor's figure in a period. */
    static final class Entry {
        final String userCode;
        int count;
        double hours;
        int measured;

        Entry(String userCode) {
            this.userCode = userCode;
        }

        double average() {
            return measured == 0 ? 0 : hours / measured;
        }
    }

    /**
     * RankingRequest: currentPage (from 1), rankingTimeType (day, week, month, quarter, year),
     * rankingType (count, getTime, handleTime). A page of Ranking: handlerCode, handlerName,
     * picUrl, parameter (the figure as text), parameterRanking (place, from 1), pointNum
     * (points received this month). Page size: the "rankingPageSize" setting (default 10).
     */
    Reply ranking(Exchange ex) {
        ex.loginUser();
        String type = ex.param("rankingType", "count");
        List<Entry> ranked = rank(type, ex.param("rankingTimeType", "year"));
        List<JsonObject> rows = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Entry e = ranked.get(i);
            JsonObject user = store.user(e.userCode);
            JsonObject r = new JsonObject();
            r.addProperty("parameter", figure(type, e));
            r.addProperty("handlerCode", e.userCode);
            r.addProperty("handlerName", user == null ? "" : Json.str(user, "userName", ""));
            r.addProperty("parameterRanking", i + 1);
            r.addProperty("pointNum", pointsThisMonth(e.userCode));
            r.addProperty("picUrl", user == null ? "" : Json.str(user, "picUrl", "").replace("{baseUrl}", ex.server().baseUrl()));
            rows.add(r);
        }
        int size = (int) store.longSetting("rankingPageSize", 10);
        return Reply.ok(Paging.page(rows, ex.integer("currentPage", 1), size));
    }

    /**
     * {userCode (default: the logged-in user), rankingTimeType (default month)}: the user's
     * PersonalRanking: count, getTime, handleTime and their places (0 when not ranked).
     */
    Reply personalRanking(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = ex.param("userCode", Json.str(user, "userCode"));
        if (userCode.isEmpty()) {
            userCode = Json.str(user, "userCode");
        }
        String period = ex.param("rankingTimeType", "month");
        JsonObject o = new JsonObject();
        o.addProperty("userCode", userCode);
        for (String type : new String[]{"count", "getTime", "handleTime"}) {
            List<Entry> ranked = rank(type, period);
            int place = 0;
            Entry mine = null;
            for (int i = 0; i < ranked.size(); i++) {
                if (ranked.get(i).userCode.equals(userCode)) {
                    place = i + 1;
                    mine = ranked.get(i);
                }
            }
            if (type.equals("count")) {
                o.addProperty("count", mine == null ? 0 : mine.count);
            } else {
                o.addProperty(type, mine == null ? "" : figure(type, mine));
            }
            o.addProperty(type + "Ranking", place);
        }
        return Reply.ok(o);
    }

    /**
     * {paramType, param, userCode, userName, pointName}: paramType "1" gives a point to the
     * surveyor whose code is param (the ranking screen's bar); paramType "0" is the user's own
     * signature (the user-info screen), which the user record then carries. Stored in "userParams".
     */
    Reply paramUser(Exchange ex) {
        JsonObject user = ex.loginUser();
        String paramType = ex.required("paramType", "paramType");
        String param = ex.required("param", "param");
        if (paramType.equals("1") && store.user(param) == null) {
            throw new Fail("评估员不存在");
        }
        JsonObject row = new JsonObject();
        row.addProperty("paramType", paramType);
        row.addProperty("param", param);
        row.addProperty("userCode", Json.str(user, "userCode"));
        row.addProperty("userName", ex.param("userName", Json.str(user, "userName", "")));
        row.addProperty("pointName", ex.text("pointName"));
        row.addProperty("createTime", Times.now());
        store.insert("userParams", row);
        if (paramType.equals("0")) {
            user.addProperty("sige", param);
        }
        return Reply.ok();
    }

    private int pointsThisMonth(String userCode) {
        LocalDateTime from = LocalDate.now().withDayOfMonth(1).atStartOfDay();
        int n = 0;
        for (JsonObject p : store.table("userParams")) {
            LocalDateTime at = Times.parse(Json.str(p, "createTime"));
            if (Json.is(p, "paramType", "1") && Json.is(p, "param", userCode) && at != null && !at.isBefore(from)) {
                n++;
            }
        }
        return n;
    }

    private static String figure(String type, Entry e) {
        if (type.equals("count")) {
            return String.valueOf(e.count);
        }
        return String.format(Locale.ROOT, "%.1f", e.average());
    }

    /** Surveyors with done tasks ended in the period, best first: most tasks, or fewest hours. */
    List<Entry> rank(String type, String period) {
        if (!type.equals("count") && !type.equals("getTime") && !type.equals("handleTime")) {
            throw new Fail("排行依据错误: " + type);
        }
        LocalDateTime[] range = period(period);
        Map<String, Entry> byUser = new LinkedHashMap<>();
        for (JsonObject t : store.table("tasks")) {
            LocalDateTime ended = Times.parse(Json.str(t, "endTime"));
            String handler = Json.str(t, "handlerCode1", "");
            if (TaskRoutes.isOpen(t) || ended == null || handler.isEmpty()
                    || ended.isBefore(range[0]) || !ended.isBefore(range[1])) {
                continue;
            }
            Entry e = byUser.computeIfAbsent(handler, Entry::new);
            e.count++;
            LocalDateTime created = Times.parse(Json.str(t, "createdTime"));
            LocalDateTime until = type.equals("getTime") ? Times.parse(Json.str(t, "checkDate")) : ended;
            if (created != null && until != null && !until.isBefore(created)) {
                e.hours += Duration.between(created, until).toMinutes() / 60.0;
                e.measured++;
            }
        }
        List<Entry> out = new ArrayList<>();
        for (Entry e : byUser.values()) {
            if (type.equals("count") || e.measured > 0) {
                out.add(e);
            }
        }
        Comparator<Entry> c = type.equals("count")
                ? Comparator.comparingInt((Entry e) -> e.count).reversed()
                : Comparator.comparingDouble(Entry::average);
        out.sort(c.thenComparing(e -> e.userCode));
        return out;
    }

    /** [start, end) of the current day, week (from Monday), month, quarter or year. */
    static LocalDateTime[] period(String type) {
        LocalDate today = LocalDate.now();
        LocalDate start;
        LocalDate end;
        switch (type) {
            case "day":
                start = today;
                end = today.plusDays(1);
                break;
            case "week":
                start = today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
                end = start.plusWeeks(1);
                break;
            case "month":
                start = today.withDayOfMonth(1);
                end = start.plusMonths(1);
                break;
            case "quarter":
                start = today.withMonth((today.getMonthValue() - 1) / 3 * 3 + 1).withDayOfMonth(1);
                end = start.plusMonths(3);
                break;
            case "year":
                start = today.withDayOfYear(1);
                end = start.plusYears(1);
                break;
            default:
                throw new Fail("排行时间类型错误: " + type);
        }
        return new LocalDateTime[]{start.atStartOfDay(), end.atStartOfDay()};
    }
}
