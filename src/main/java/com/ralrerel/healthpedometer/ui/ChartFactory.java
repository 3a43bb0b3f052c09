/*
 * Static helpers for charts shown by PedometerChartActivity. A caller builds a dataset from titled
 * value arrays and a renderer with a matching series count, and may apply titles and axis ranges.
 * It then gets an Intent carrying the chart and title as extras. Both intent builders reject a
 * dataset and renderer whose series counts differ.
 */
package com.ralrerel.healthpedometer.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import com.ralrerel.healthpedometer.activity.PedometerChartActivity;

import java.util.List;

import org.achartengine.chart.BarChart;
import org.achartengine.chart.CombinedXYChart;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

public class ChartFactory {


    /**
     * Titles and value arrays pair by index: titles[i] names the series built from
     * seriesValues.get(i), which must be a double[] and must exist for every title. For titles
     * {"Walk", "Run"} and two arrays, the dataset gets two series in that order.
     */
    public static XYMultipleSeriesDataset buildDataset(String[] titles, List seriesValues)
    {
        XYMultipleSeriesDataset xyMultipleSeriesDataset = new XYMultipleSeriesDataset();
        int seriesCount = titles.length;
        for(int i = 0; i < seriesCount; i++)
        {
            CategorySeries categorySeries = new CategorySeries(titles[i]);
            double values[] = (double[]) seriesValues.get(i);
            int seriesLen = values.length;
            for(int k = 0; k < seriesLen; k++)
                categorySeries.add(values[k]);

            xyMultipleSeriesDataset.addSeries(categorySeries.toXYSeries());
        }

        return xyMultipleSeriesDataset;
    }

    /**
     * Always adds exactly two series renderers, blue then green, so it passes checkArguments only
     * for two-series datasets.
     */
    public static XYMultipleSeriesRenderer createDefaultRenderer()
    {
        XYMultipleSeriesRenderer xyMultipleSeriesRenderer = new XYMultipleSeriesRenderer();
        xyMultipleSeriesRenderer.setAxisTitleTextSize(16F);
        xyMultipleSeriesRenderer.setChartTitleTextSize(20F);
        xyMultipleSeriesRenderer.setLabelsTextSize(15F);
        xyMultipleSeriesRenderer.setLegendTextSize(15F);
        int margins[] = {
            20, 30, 15, 0
        };
        xyMultipleSeriesRenderer.setMargins(margins);
        SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
        seriesRenderer.setColor(Color.BLUE);
        xyMultipleSeriesRenderer.addSeriesRenderer(seriesRenderer);
        seriesRenderer = new SimpleSeriesRenderer();
        seriesRenderer.setColor(Color.GREEN);
        xyMultipleSeriesRenderer.addSeriesRenderer(seriesRenderer);
        return xyMultipleSeriesRenderer;
    }


    /**
     * Adds one series renderer per color, in the same order, so colors.length must equal the
     * dataset's series count; text sizes are larger than in createDefaultRenderer.
     */
    public static XYMultipleSeriesRenderer createRendererForColors(int[] colors)
    {
        XYMultipleSeriesRenderer multipleSeriesRenderer = new XYMultipleSeriesRenderer();

        multipleSeriesRenderer.setAxisTitleTextSize(26F);
        multipleSeriesRenderer.setChartTitleTextSize(30F);
        multipleSeriesRenderer.setLabelsTextSize(25F);
        multipleSeriesRenderer.setLegendTextSize(25F);

        SimpleSeriesRenderer seriesRenderer;

        int colorsLength = colors.length;
        for(int i = 0; i < colorsLength; i++) {
            seriesRenderer = new SimpleSeriesRenderer();
            seriesRenderer.setColor(colors[i]);
            multipleSeriesRenderer.addSeriesRenderer(seriesRenderer);
        }
        return multipleSeriesRenderer;
    }


    /**
     * Validates first, so a mismatched pair throws before any Intent exists. The dataset,
     * renderer, bar type, a BarChart built from them and the title are stored as extras under the
     * keys "dataset", "renderer", "type", "chart" and "title".
     */
    public static final Intent createChartIntent(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
                                                 BarChart.Type type, String title)
    {
        checkArguments(dataset, renderer);
        Intent intent = new Intent(context, PedometerChartActivity.class);
        BarChart chart = new BarChart(dataset, renderer, type);
        intent.putExtra("dataset", dataset);
        intent.putExtra("renderer", renderer);
        intent.putExtra("type", type);
        intent.putExtra("chart", chart);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Unlike createChartIntent, only the combined chart and the title go into the Intent; types is
     * passed unchanged to CombinedXYChart.
     */
    public static final Intent createRangeChartIntent(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, String[] types, String title)
    {
        checkArguments(dataset, renderer);
        Intent intent = new Intent(context, PedometerChartActivity.class);
        CombinedXYChart chart = new CombinedXYChart(dataset, renderer, types);
        intent.putExtra("chart", chart);
        intent.putExtra("title", title);
        return intent;
    }


    /**
     * Throws IllegalArgumentException when either argument is null or the counts differ: a
     * three-series dataset with the two-renderer default fails, and a two-series one passes.
     */
    public static void checkArguments(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer)
    {
        if(dataset == null || renderer == null || dataset.getSeriesCount() != renderer.getSeriesRendererCount())
            throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
    }

    /**
     * Fixed titles and ranges: x from 0.5 to 10.5 leaves half a unit of room around x values 1
     * through 10, and y runs from 0 to 210.
     */
    public static void applyDemoSettings(XYMultipleSeriesRenderer multipleSeriesRenderer)
    {
        multipleSeriesRenderer.setChartTitle("Chart demo");
        multipleSeriesRenderer.setXTitle("x values");
        multipleSeriesRenderer.setYTitle("y values");
        multipleSeriesRenderer.setXAxisMin(0.5D);
        multipleSeriesRenderer.setXAxisMax(10.5D);
        multipleSeriesRenderer.setYAxisMin(0.0D);
        multipleSeriesRenderer.setYAxisMax(210D);
    }

    /**
     * Applies each title, axis bound and the axes and label colors exactly as given.
     */
    public static void applyChartSettings(XYMultipleSeriesRenderer multipleSeriesRenderer, String title, String xTitle, String yTitle, double xMin, double xMax,
                                          double yMin, double yMax, int axesColor, int labelsColor)
    {
        multipleSeriesRenderer.setChartTitle(title);
        multipleSeriesRenderer.setXTitle(xTitle);
        multipleSeriesRenderer.setYTitle(yTitle);
        multipleSeriesRenderer.setXAxisMin(xMin);
        multipleSeriesRenderer.setXAxisMax(xMax);
        multipleSeriesRenderer.setYAxisMin(yMin);
        multipleSeriesRenderer.setYAxisMax(yMax);
        multipleSeriesRenderer.setAxesColor(axesColor);
        multipleSeriesRenderer.setLabelsColor(labelsColor);
    }
}
