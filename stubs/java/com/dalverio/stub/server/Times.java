package com.dalverio.stub.server;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

/**
 * Part of the stand-in for the app's backend server.
 *
 * Date-time text as the app's models carry it: "yyyy-MM-dd HH:mm:ss", or a date alone.
 */
public final class Times {
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Times() {
    }

    public static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** The text as a date-time (a date alone is its start), or null when empty or unreadable. */
    public static LocalDateTime parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        try {
            if (t.length() <= 10) {
                return LocalDate.parse(t).atStartOfDay();
            }
            return LocalDateTime.parse(t.replace('T', ' ').substring(0, Math.min(19, t.length())), DATE_TIME);
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }
}
