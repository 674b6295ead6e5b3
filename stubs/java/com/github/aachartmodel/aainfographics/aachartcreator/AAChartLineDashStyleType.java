/*
 * Stand-in for AAChartCore's AAChartLineDashStyleType (com.github.AAChartModel:AAChartCore, served only from JitPack): how a series line is dashed.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

public enum AAChartLineDashStyleType {
    /**
     * Only ShortDot here; the library's enum has more styles, Solid among them.
     */
    ShortDot
}
