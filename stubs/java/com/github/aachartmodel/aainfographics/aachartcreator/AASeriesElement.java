/*
 * Stand-in for AAChartCore's AASeriesElement (com.github.AAChartModel:AAChartCore, served only from JitPack): one data series (name, values, line dash).
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

/**
 * Only name, data and dashStyle; the library's element has many more series options.
 */
public class AASeriesElement {
    public String name;
    public Object[] data;
    public AAChartLineDashStyleType dashStyle;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement dashStyle(AAChartLineDashStyleType dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }
}
