package com.ralrerel.healthpedometer.ui;

import android.content.Context;
import android.content.Intent;

import com.ralrerel.healthpedometer.activity.PedometerChartActivity;

import java.util.List;

public class ChartFactory {


    public static a.a.b.g buildDataset(String[] titles, List xValues)
    {
        a.a.b.g xyMultipleSeriesDataset = new a.a.b.g();
        int l = titles.length;
        for(int i = 0; i < l; i++)
        {
            a.a.b.a_2 xySeries = new a.a.b.a_2(titles[i]);
            double xV[] = (double[]) xValues.get(i);
            int seriesLen = xV.length;
            for(int k = 0; k < seriesLen; k++)
                xySeries.a(xV[k]);

            xyMultipleSeriesDataset.a(xySeries.d());
        }

        return xyMultipleSeriesDataset;
    }

    public static a.a.c.f createDefaultRenderer()
    {
        a.a.c.f xyMultipleSeriesRenderer = new a.a.c.f();
        xyMultipleSeriesRenderer.g(16F);
        xyMultipleSeriesRenderer.a(20F);
        xyMultipleSeriesRenderer.b(15F);
        xyMultipleSeriesRenderer.c(15F);
        int margins[] = {
            20, 30, 15, 0
        };
        xyMultipleSeriesRenderer.a(margins);
        a.a.c.e xySeriesRenderer = new a.a.c.e();
        xySeriesRenderer.a(-16776961);
        xyMultipleSeriesRenderer.a(xySeriesRenderer);
        xySeriesRenderer = new a.a.c.e();
        xySeriesRenderer.a(-16711936);
        xyMultipleSeriesRenderer.a(xySeriesRenderer);
        return xyMultipleSeriesRenderer;
    }


    public static a.a.c.f createRendererForColors(int[] colors)
    {
        a.a.c.f multipleSeriesRenderer = new a.a.c.f();

        multipleSeriesRenderer.g(Float.parseFloat("26"));
        multipleSeriesRenderer.a(Float.parseFloat("30"));
        multipleSeriesRenderer.b(Float.parseFloat("25"));
        multipleSeriesRenderer.c(Float.parseFloat("25"));

        a.a.c.e seriesRenderer;

        int colorsLength = colors.length;
        for(int i = 0; i < colorsLength; i++) {
            seriesRenderer = new a.a.c.e();
            seriesRenderer.a(colors[i]);
            multipleSeriesRenderer.a(seriesRenderer);
        }
        return multipleSeriesRenderer;
    }


    public static final Intent createChartIntent(Context context, a.a.b.g dataset, a.a.c.f renderer,
                                                 a.a.a.c type, String title)
    {
        checkArguments(dataset, renderer);
        Intent intent = new Intent(context, PedometerChartActivity.class);
        a.a.a.b chart = new a.a.a.b(dataset, renderer, type);
        intent.putExtra("dataset", dataset);
        intent.putExtra("renderer", renderer);
        intent.putExtra("type", type);
        intent.putExtra("chart", chart);
        intent.putExtra("title", title);
        return intent;
    }

    public static final Intent createRangeChartIntent(Context context, a.a.b.g dataset, a.a.c.f renderer, String[] types, String title)
    {
        checkArguments(dataset, renderer);
        Intent intent = new Intent(context, PedometerChartActivity.class);
        a.a.a.f chart = new a.a.a.f(dataset, renderer, types);
        intent.putExtra("chart", chart);
        intent.putExtra("title", title);
        return intent;
    }


    public static void checkArguments(a.a.b.g dataset, a.a.c.f renderer)
    {
        if(dataset == null || renderer == null || dataset.b() != renderer.d())
            throw new IllegalArgumentException("Dataset and renderer should be not null and should have the same number of series");
        else
            return;
    }

    public static void applyDemoSettings(a.a.c.f multipleSeriesRenderer)
    {
        multipleSeriesRenderer.a("Chart demo");
        multipleSeriesRenderer.b("x values");
        multipleSeriesRenderer.c("y values");
        multipleSeriesRenderer.a(0.5D);
        multipleSeriesRenderer.b(10.5D);
        multipleSeriesRenderer.c(0.0D);
        multipleSeriesRenderer.d(210D);
    }

    public static void applyChartSettings(a.a.c.f multipleSeriesRenderer, String title, String type, String type2, double xMin, double xMax,
                                          double yMin, double yMax, int axesColor, int labelsColor)
    {
        multipleSeriesRenderer.a(title);
        multipleSeriesRenderer.b(type);
        multipleSeriesRenderer.c(type2);
        multipleSeriesRenderer.a(xMin);
        multipleSeriesRenderer.b(xMax);
        multipleSeriesRenderer.c(yMin);
        multipleSeriesRenderer.d(yMax);
        multipleSeriesRenderer.c(axesColor);
        multipleSeriesRenderer.d(labelsColor);
    }
}
