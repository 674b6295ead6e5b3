/*
 * Mutable holder for a download task's outcome: an auto flag, a position and an error message,
 * each read and written on its own with no link between them.
 */
package com.dalverio.survey.logic.model.response;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadTaskResponse {
    private boolean auto;
    /**
     * Defaults to -1, so reading -1 back means setPosition was never called or was given -1.
     */
    private int position = -1;
    private String error = "";

    public final boolean getAuto() {
        return this.auto;
    }

    public final String getError() {
        return this.error;
    }

    public final int getPosition() {
        return this.position;
    }

    public final void setAuto(boolean auto) {
        this.auto = auto;
    }

    public final void setError(String error) {
        // Throws on null before assigning, so error, which starts empty, never becomes null.
        Intrinsics.checkNotNullParameter(error, "<set-?>");
        this.error = error;
    }

    public final void setPosition(int position) {
        this.position = position;
    }
}
