/*
 * Reads the day labels and pig counts from the extras and boxes the counts for the chart library.
 * It builds a model with one dotted line series and draws it into the AAChartView. The close
 * button only finishes the screen.
 */
package com.dalverio.patrol.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartLineDashStyleType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartZoomType;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;

/**
 * The patrol chart of a farm's year on the whole screen (extras "x" the patrol days, "y" the pigs
 * counted on each, "year" and "farmName"), drawn as the history list draws it.
 */
public class ChartFullActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_full);
        String[] x = getIntent().getStringArrayExtra("x");
        int[] y = getIntent().getIntArrayExtra("y");
        ((TextView) findViewById(R.id.chartTitle)).setText(getIntent().getStringExtra("farmName") + " " + getIntent().getStringExtra("year") + "年巡检数量");
        findViewById(R.id.chartClose).setOnClickListener(v -> finish());
        // The int[] is copied into an Object[] one element at a time, because the series data
        // takes Object[]; each int is autoboxed to an Integer. A missing "y" extra gives an empty
        // array and so an empty line.
        Object[] data = new Object[y != null ? y.length : 0];
        for (int i = 0; i < data.length; i++) {
            data[i] = y[i];
        }
        // Labels pair with counts by index, so x[i] is the label for y[i], and nothing checks that
        // the two arrays have the same length. A missing "x" extra gives no category labels.
        AAChartModel model = new AAChartModel()
                .title("")
                .chartType(AAChartType.Line)
                .backgroundColor(-1)
                .colorsTheme(new Object[]{"#0F72DF"})
                .dataLabelsEnabled(true)
                .legendEnabled(false)
                .zoomType(AAChartZoomType.X)
                .tooltipValueSuffix("头")
                .borderRadius(1F)
                .markerRadius(4F)
                .categories(x != null ? x : new String[0])
                .yAxisTitle("")
                .series(new AASeriesElement[]{new AASeriesElement()
                        .name("巡检数量")
                        .dashStyle(AAChartLineDashStyleType.ShortDot)
                        .data(data)});
        ((AAChartView) findViewById(R.id.chartView)).aa_drawChartWithChartModel(model);
    }
}
