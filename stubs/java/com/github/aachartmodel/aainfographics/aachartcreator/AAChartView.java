/*
 * Stand-in for AAChartCore's AAChartView (com.github.AAChartModel:AAChartCore, served only from
 * JitPack): the library draws through a web page; this view draws the model's line chart on its own
 * canvas: the categories along the bottom, each series as a line through its numeric values (a
 * value that is not a number leaves a gap), in the theme colours, with markers and value labels when
 * the model asks for them, on the model's background colour.
 */
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AAChartView extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel model;

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(0xFFE0E0E0);
    }

    /**
     * Only stores the model and repaints; the library's view is a web view that hands the model to
     * its chart script, so drawing there waits for the page to load.
     */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        this.model = chartModel;
        setBackgroundColor(parseColor(chartModel.backgroundColor, Color.WHITE));
        invalidate();
    }

    /**
     * Draws every model as a plain line chart. chartType, legendEnabled, zoomType,
     * tooltipValueSuffix, the text styles, yAxisTitle, borderRadius, yAxisLineWidth,
     * xAxisGridLineWidth and the series names are never read. No y axis labels, legend or tooltips
     * appear, though the library shows them.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null || model.series == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelSize = 10 * density;
        textPaint.setTextSize(labelSize);
        textPaint.setColor(0xFF666666);
        float left = getPaddingLeft() + 8 * density;
        float right = getWidth() - getPaddingRight() - 8 * density;
        float top = getPaddingTop() + labelSize * 2;
        float bottom = getHeight() - getPaddingBottom() - labelSize * 2;
        if (model.title != null && !model.title.isEmpty()) {
            canvas.drawText(model.title, left, getPaddingTop() + labelSize, textPaint);
        }
        String[] categories = model.categories == null ? new String[0] : model.categories;
        int points = categories.length;
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (Object element : model.series) {
            if (element instanceof AASeriesElement && ((AASeriesElement) element).data != null) {
                Object[] data = ((AASeriesElement) element).data;
                points = Math.max(points, data.length);
                for (Object value : data) {
                    if (value instanceof Number) {
                        min = Math.min(min, ((Number) value).doubleValue());
                        max = Math.max(max, ((Number) value).doubleValue());
                    }
                }
            }
        }
        if (points == 0 || min > max) {
            return;
        }
        if (min > 0) {
            min = 0;
        }
        if (max == min) {
            max = min + 1;
        }
        float step = points > 1 ? (right - left) / (points - 1) : 0;
        if (model.yAxisGridLineWidth != null && model.yAxisGridLineWidth > 0) {
            gridPaint.setStrokeWidth(model.yAxisGridLineWidth * density);
            for (int i = 0; i <= 4; i++) {
                float y = bottom - (bottom - top) * i / 4f;
                canvas.drawLine(left, y, right, y, gridPaint);
            }
        }
        for (int i = 0; i < categories.length; i++) {
            float x = left + step * i;
            float w = textPaint.measureText(categories[i]);
            canvas.drawText(categories[i], x - w / 2, bottom + labelSize * 1.5f, textPaint);
        }
        float marker = (model.markerRadius == null ? 0f : model.markerRadius) * density;
        boolean labels = Boolean.TRUE.equals(model.dataLabelsEnabled);
        int seriesIndex = 0;
        for (Object element : model.series) {
            if (!(element instanceof AASeriesElement) || ((AASeriesElement) element).data == null) {
                continue;
            }
            AASeriesElement series = (AASeriesElement) element;
            int color = themeColor(seriesIndex++);
            linePaint.setColor(color);
            linePaint.setStrokeWidth(2 * density);
            linePaint.setPathEffect(series.dashStyle == AAChartLineDashStyleType.ShortDot
                    ? new DashPathEffect(new float[]{2 * density, 2 * density}, 0) : null);
            float lastX = 0;
            float lastY = 0;
            boolean hasLast = false;
            for (int i = 0; i < series.data.length; i++) {
                Object value = series.data[i];
                if (!(value instanceof Number)) {
                    hasLast = false;
                    continue;
                }
                float x = left + step * i;
                float y = (float) (bottom - (bottom - top) * (((Number) value).doubleValue() - min) / (max - min));
                if (hasLast) {
                    canvas.drawLine(lastX, lastY, x, y, linePaint);
                }
                if (marker > 0) {
                    textPaint.setColor(color);
                    canvas.drawCircle(x, y, marker, textPaint);
                }
                if (labels) {
                    textPaint.setColor(0xFF333333);
                    String text = String.valueOf(value);
                    canvas.drawText(text, x - textPaint.measureText(text) / 2, y - marker - 2 * density, textPaint);
                }
                lastX = x;
                lastY = y;
                hasLast = true;
            }
        }
    }

    private int themeColor(int index) {
        if (model.colorsTheme == null || model.colorsTheme.length == 0) {
            return 0xFF0F72DF;
        }
        return parseColor(model.colorsTheme[index % model.colorsTheme.length], 0xFF0F72DF);
    }

    private static int parseColor(Object color, int fallback) {
        if (color instanceof Number) {
            return ((Number) color).intValue();
        }
        if (color instanceof String) {
            try {
                return Color.parseColor((String) color);
            } catch (IllegalArgumentException e) {
                return fallback;
            }
        }
        return fallback;
    }
}
