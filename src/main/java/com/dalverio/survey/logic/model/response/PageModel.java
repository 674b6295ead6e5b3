/*
 * Immutable page of T results with a last flag, total page and element counts, and a mutable
 * network flag. The seven-argument constructor resolves defaults, the four-argument one fills in
 * totalElements, and both delegate to the five-argument one, the only place that rejects a null
 * content list.
 */
package com.dalverio.survey.logic.model.response;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PageModel<T> {
    private final List<T> content;
    private final boolean last;
    /**
     * The only non-final field, so setNetwork is the one way to change a PageModel after
     * construction.
     */
    private boolean network;
    private final int totalElements;
    private final int totalPages;

    public PageModel(boolean last, int totalPages, List<? extends T> content, boolean network, int totalElements) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.last = last;
        this.totalPages = totalPages;
        // The cast only narrows the generic type; the caller's list is kept by reference, so later
        // changes to it show in getContent.
        this.content = (List<T>) content;
        this.network = network;
        this.totalElements = totalElements;
    }

    /**
     * totalElements takes its default, 0 (the Kotlin callers' four-argument form).
     */
    public PageModel(boolean last, int totalPages, List<? extends T> content, boolean network) {
        this(last, totalPages, content, network, 0);
    }

    // Bits of defaultMask mark arguments to replace: 8 = network (true), 16 = totalElements (0)
    public PageModel(boolean last, int totalPages, List list, boolean network, int totalElements, int defaultMask, DefaultConstructorMarker marker) {
        // Example: defaultMask 24 sets both bits, so network becomes true and totalElements
        // becomes 0 whatever was passed, while mask 8 keeps the given totalElements. Other bits
        // are not examined, so last, totalPages and the list are always taken as passed.
        this(last, totalPages, list, (defaultMask & 8) != 0 ? true : network, (defaultMask & 16) != 0 ? 0 : totalElements);
    }

    public final List<T> getContent() {
        return this.content;
    }

    public final boolean getLast() {
        return this.last;
    }

    public final boolean getNetwork() {
        return this.network;
    }

    public final int getTotalElements() {
        return this.totalElements;
    }

    public final int getTotalPages() {
        return this.totalPages;
    }

    public final void setNetwork(boolean network) {
        this.network = network;
    }
}
