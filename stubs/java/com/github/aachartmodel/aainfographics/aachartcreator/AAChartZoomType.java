/*
 * Stand-in for AAChartCore's AAChartZoomType (com.github.AAChartModel:AAChartCore, served only from JitPack): the axis a user may zoom along.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartZoomType {
    /**
     * Only X here; the library also has None, Y and XY.
     */
    X
}
