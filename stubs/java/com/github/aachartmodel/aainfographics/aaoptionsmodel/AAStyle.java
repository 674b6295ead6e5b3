/*
 * Stand-in for AAChartCore's AAStyle (com.github.AAChartModel:AAChartCore, served only from JitPack): text style of a chart part.
 */
package com.github.aachartmodel.aainfographics.aaoptionsmodel;

/**
 * Only fontSize; the library's style also has colour and weight.
 */
public class AAStyle {
    public Float fontSize;

    public AAStyle fontSize(Float fontSize) {
        this.fontSize = fontSize;
        return this;
    }
}
