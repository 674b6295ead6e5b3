/*
 * Immutable ranking entry for one user: a count, two time strings, and a rank for each of the
 * three. The seven-argument constructor stores values directly. The masked constructor swaps
 * selected arguments for defaults before delegating: "" for strings and 0 for ints. The
 * no-argument constructor calls the masked one with every bit set.
 */
package com.dalverio.survey.logic.model.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PersonalRanking {
    /**
     * All fields are final and there are no setters, so an entry can only be built, never changed.
     */
    private final int count;
    private final int countRanking;
    private final String getTime;
    private final int getTimeRanking;
    private final String handleTime;
    private final int handleTimeRanking;
    private final String userCode;

    public PersonalRanking() {
        // Mask 127 is binary 1111111, all seven bits, so every argument is replaced. userCode,
        // getTime and handleTime become "" and all four ints become 0; the nulls passed here are
        // never stored.
        this(null, 0, 0, null, 0, null, 0, 127, null);
    }

    public PersonalRanking(String userCode, int count, int countRanking, String getTime, int getTimeRanking, String handleTime, int handleTimeRanking) {
        this.userCode = userCode;
        this.count = count;
        this.countRanking = countRanking;
        this.getTime = getTime;
        this.getTimeRanking = getTimeRanking;
        this.handleTime = handleTime;
        this.handleTimeRanking = handleTimeRanking;
    }

    // Each set bit in defaultsMask replaces the matching argument with its default value
    public PersonalRanking(String userCode, int count, int countRanking, String getTime, int getTimeRanking, String handleTime, int handleTimeRanking, int defaultsMask, DefaultConstructorMarker marker) {
        // Bits map to parameters in order: 1 userCode, 2 count, 4 countRanking, 8 getTime, 16
        // getTimeRanking, 32 handleTime, 64 handleTimeRanking. For example, mask 9 (1+8) blanks
        // userCode and getTime but keeps count and all three rankings. The marker argument is not
        // used.
        this((defaultsMask & 1) != 0 ? "" : userCode, (defaultsMask & 2) != 0 ? 0 : count, (defaultsMask & 4) != 0 ? 0 : countRanking, (defaultsMask & 8) != 0 ? "" : getTime, (defaultsMask & 16) != 0 ? 0 : getTimeRanking, (defaultsMask & 32) != 0 ? "" : handleTime, (defaultsMask & 64) != 0 ? 0 : handleTimeRanking);
    }

    public final int getCount() {
        return this.count;
    }

    public final int getCountRanking() {
        return this.countRanking;
    }

    public final String getGetTime() {
        return this.getTime;
    }

    public final int getGetTimeRanking() {
        return this.getTimeRanking;
    }

    public final String getHandleTime() {
        return this.handleTime;
    }

    public final int getHandleTimeRanking() {
        return this.handleTimeRanking;
    }

    public final String getUserCode() {
        return this.userCode;
    }
}
