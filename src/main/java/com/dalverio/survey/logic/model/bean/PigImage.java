/*
 * Holds one pig image's id, name and a Gson JsonObject of aidata; only imgId can change after
 * construction.
 */
package com.dalverio.survey.logic.model.bean;

import com.google.gson.JsonObject;

public final class PigImage {
    /**
     * The JsonObject is kept by reference, so edits made through getAidata change this image's
     * data.
     */
    private final JsonObject aidata;
    private String imgId;
    private final String imageName;

    public PigImage(String imgId, String imageName, JsonObject aidata) {
        this.imgId = imgId;
        this.imageName = imageName;
        this.aidata = aidata;
    }

    public final JsonObject getAidata() {
        return this.aidata;
    }

    public final String getImageName() {
        return this.imageName;
    }

    public final String getImgId() {
        return this.imgId;
    }

    public final void setImgId(String imgId) {
        this.imgId = imgId;
    }
}
