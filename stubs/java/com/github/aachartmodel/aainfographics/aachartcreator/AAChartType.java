/*
 * Stand-in for AAChartCore's AAChartType (com.github.AAChartModel:AAChartCore, served only from JitPack): the kind of chart.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartType {
    /**
     * Only Line here; the library also has Column, Bar, Area, Pie and others.
     */
    Line
}
