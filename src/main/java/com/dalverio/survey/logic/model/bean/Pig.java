/*
 * Mutable record of one pig: an id, its list of PigImage entries, and estimated weight, length and
 * asWeighing, all as strings. The plain constructor stores what it is given. The masked
 * constructor fills in "1" for asWeighing when its bit is set and passes the rest through.
 */
package com.dalverio.survey.logic.model.bean;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Pig {
    private String asWeighing;
    private String estimateWeight;
    /**
     * The list is stored by reference, both in the constructor and in setImages, so later changes
     * the caller makes to it show through getImages.
     */
    private List<PigImage> images;
    private String length;
    private String pid;

    public Pig(String pid, List<PigImage> images, String estimateWeight, String length, String asWeighing) {
        this.pid = pid;
        this.images = images;
        this.estimateWeight = estimateWeight;
        this.length = length;
        this.asWeighing = asWeighing;
    }

    public final String getAsWeighing() {
        return this.asWeighing;
    }

    public final String getEstimateWeight() {
        return this.estimateWeight;
    }

    public final List<PigImage> getImages() {
        return this.images;
    }

    public final String getLength() {
        return this.length;
    }

    public final String getPid() {
        return this.pid;
    }

    public final void setAsWeighing(String asWeighing) {
        this.asWeighing = asWeighing;
    }

    public final void setEstimateWeight(String estimateWeight) {
        this.estimateWeight = estimateWeight;
    }

    public final void setImages(List<PigImage> images) {
        this.images = images;
    }

    public final void setLength(String length) {
        this.length = length;
    }

    public final void setPid(String pid) {
        this.pid = pid;
    }

    // Bit 16 of defaultsMask selects the default value "1" for asWeighing
    public Pig(String pid, List images, String estimateWeight, String length, String asWeighing, int defaultsMask, DefaultConstructorMarker marker) {
        // Only bit 16 is tested, so pid, images, estimateWeight and length always pass through
        // unchanged. Mask 16 with a null asWeighing yields "1"; mask 0 keeps the null.
        this(pid, images, estimateWeight, length, (defaultsMask & 16) != 0 ? "1" : asWeighing);
    }
}
