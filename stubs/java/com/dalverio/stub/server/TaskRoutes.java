package com.dalverio.stub.server;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Survey tasks (table "tasks", records shaped like the app's TaskResponse).
 */
public final class TaskRoutes implements Routes {
    /**
     * Task states that are still open; the app's own offline task query (TaskDao) lists these
     * as the unfinished ones. Any other state counts as done.
     */
    static final Set<String> OPEN_STATES = new HashSet<>(Arrays.asList("0", "2", "3", "5", "8", "9"));

    private final Store store;

    public TaskRoutes(Store store) {
        this.store = store;
    }

    @Override
    public void register(Router router) {
        router.post("tblTask/list", this::list);
    }

    static boolean isOpen(JsonObject task) {
        return OPEN_STATES.contains(Json.str(task, "status", ""));
    }

    /** The user handles the task, or it is being transferred to them. */
    static boolean handledBy(JsonObject task, String userCode) {
        return Json.is(task, "handlerCode1", userCode) || (isOpen(task) && Json.is(task, "targetUserCode", userCode));
    }

    static boolean assistedBy(JsonObject task, String userCode) {
        return Json.is(task, "assistId", userCode);
    }

    /**
     * TaskListRequest: currentPage (from 1), pageSize (app default 5), status, registNo,
     * insuredName, reporterName, startTime, endTime, sort, orderBy, userCode. The tasks of the
     * logged-in user; status picks the list as the app asks for it: "0" open tasks the user
     * handles (or that are being transferred to them), "2" open tasks the user assists in (assist
     * accounts), "1" and "3" the done tasks of each. Text filters match a part of the field;
     * startTime/endTime bound the damage date. Newest damage first unless sort/orderBy name
     * another field and "asc"/"desc".
     */
    Reply list(Exchange ex) {
        JsonObject user = ex.loginUser();
        String userCode = Json.str(user, "userCode");
        String mode = ex.text("status");
        String registNo = ex.text("registNo");
        String insuredName = ex.text("insuredName");
        String reporterName = ex.text("reporterName");
        String start = ex.text("startTime");
        String end = ex.text("endTime");
        List<JsonObject> rows = store.select("tasks", t -> {
            boolean mine;
            switch (mode) {
                case "":
                    mine = handledBy(t, userCode) || assistedBy(t, userCode);
                    break;
                case "0":
                    mine = isOpen(t) && handledBy(t, userCode);
                    break;
                case "1":
                    mine = !isOpen(t) && Json.is(t, "handlerCode1", userCode);
                    break;
                case "2":
                    mine = isOpen(t) && assistedBy(t, userCode);
                    break;
                case "3":
                    mine = !isOpen(t) && assistedBy(t, userCode);
                    break;
                default:
                    mine = Json.is(t, "status", mode) && (handledBy(t, userCode) || assistedBy(t, userCode));
                    break;
            }
            return mine
                    && contains(t, "registNo", registNo)
                    && contains(t, "insuredName", insuredName)
                    && contains(t, "reporterName", reporterName)
                    && inDateRange(Json.str(t, "damageStartDate", ""), start, end);
        });
        rows.sort(order(ex.text("sort"), ex.text("orderBy")));
        return Reply.ok(Paging.page(rows, ex.integer("currentPage", 1), ex.integer("pageSize", 5)));
    }

    private static boolean contains(JsonObject t, String field, String part) {
        return part.isEmpty() || Json.str(t, field, "").contains(part);
    }

    /** Compares the date part (first 10 characters) of the damage date with the bounds. */
    private static boolean inDateRange(String date, String start, String end) {
        String d = date.length() >= 10 ? date.substring(0, 10) : date;
        if (!start.isEmpty() && d.compareTo(start.length() >= 10 ? start.substring(0, 10) : start) < 0) {
            return false;
        }
        return end.isEmpty() || d.compareTo(end.length() >= 10 ? end.substring(0, 10) : end) <= 0;
    }

    private static Comparator<JsonObject> order(String sort, String orderBy) {
        String field = "damageStartDate";
        boolean asc = false;
        for (String s : new String[]{sort, orderBy}) {
            String l = s.toLowerCase(Locale.ROOT);
            if (l.equals("asc") || l.equals("desc")) {
                asc = l.equals("asc");
            } else if (!s.isEmpty()) {
                field = s;
            }
        }
        String f = field;
        Comparator<JsonObject> c = Comparator.comparing(t -> Json.str(t, f, ""));
        return asc ? c : c.reversed();
    }
}
