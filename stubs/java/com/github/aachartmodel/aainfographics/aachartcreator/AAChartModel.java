/*
 * Stand-in for AAChartCore's AAChartModel (com.github.AAChartModel:AAChartCore, served only from JitPack): the chart's settings and series, set fluently.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAStyle;

/**
 * Carries only the options the app sets; the library's model has many more, such as subtitle and
 * stacking.
 */
public class AAChartModel {
    public String title;
    public AAStyle titleStyle;
    public AAStyle subtitleStyle;
    public AAChartType chartType = AAChartType.Line;
    /** A colour int or a "#RRGGBB"/"#AARRGGBB" string. */
    public Object backgroundColor;
    /** Series colours, "#RRGGBB" strings, used in turn. */
    public Object[] colorsTheme;
    public Boolean dataLabelsEnabled;
    public AAStyle dataLabelsStyle;
    public Boolean legendEnabled;
    public AAChartZoomType zoomType;
    public String tooltipValueSuffix;
    public Float borderRadius;
    public Float markerRadius;
    public String[] categories;
    public String yAxisTitle;
    public Float yAxisLineWidth;
    public Float xAxisGridLineWidth;
    public Float yAxisGridLineWidth;
    public Object[] series;

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel titleStyle(AAStyle style) {
        this.titleStyle = style;
        return this;
    }

    public AAChartModel subtitleStyle(AAStyle style) {
        this.subtitleStyle = style;
        return this;
    }

    public AAChartModel chartType(AAChartType chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel backgroundColor(Object color) {
        this.backgroundColor = color;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colors) {
        this.colorsTheme = colors;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean enabled) {
        this.dataLabelsEnabled = enabled;
        return this;
    }

    public AAChartModel dataLabelsStyle(AAStyle style) {
        this.dataLabelsStyle = style;
        return this;
    }

    public AAChartModel legendEnabled(Boolean enabled) {
        this.legendEnabled = enabled;
        return this;
    }

    public AAChartModel zoomType(AAChartZoomType zoomType) {
        this.zoomType = zoomType;
        return this;
    }

    public AAChartModel tooltipValueSuffix(String suffix) {
        this.tooltipValueSuffix = suffix;
        return this;
    }

    public AAChartModel borderRadius(Float radius) {
        this.borderRadius = radius;
        return this;
    }

    public AAChartModel markerRadius(Float radius) {
        this.markerRadius = radius;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel yAxisTitle(String title) {
        this.yAxisTitle = title;
        return this;
    }

    public AAChartModel yAxisLineWidth(Float width) {
        this.yAxisLineWidth = width;
        return this;
    }

    public AAChartModel xAxisGridLineWidth(Float width) {
        this.xAxisGridLineWidth = width;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float width) {
        this.yAxisGridLineWidth = width;
        return this;
    }

    public AAChartModel series(Object[] series) {
        this.series = series;
        return this;
    }
}
