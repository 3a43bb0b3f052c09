package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's XYMultipleSeriesRenderer: the settings a chart is drawn with
 * (titles, text sizes, margins, axis ranges, colors) and one renderer per series. An axis range
 * left unset (NaN) follows the data.
 */
public class XYMultipleSeriesRenderer implements Serializable {

	public final ArrayList<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	public String chartTitle = "", xTitle = "", yTitle = "";
	public float axisTitleTextSize = 12, chartTitleTextSize = 15, labelsTextSize = 10, legendTextSize = 12;
	public int[] margins = { 20, 30, 10, 20 };
	public double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
	public int axesColor = 0xFFCCCCCC, labelsColor = 0xFFCCCCCC;

	public void setAxisTitleTextSize(float size) {
		axisTitleTextSize = size;
	}

	public void setChartTitleTextSize(float size) {
		chartTitleTextSize = size;
	}

	public void setLabelsTextSize(float size) {
		labelsTextSize = size;
	}

	public void setLegendTextSize(float size) {
		legendTextSize = size;
	}

	/** The margins: top, left, bottom, right. */
	public void setMargins(int[] margins) {
		this.margins = margins;
	}

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public int getSeriesRendererCount() {
		return renderers.size();
	}

	public void setChartTitle(String title) {
		chartTitle = title;
	}

	public void setXTitle(String title) {
		xTitle = title;
	}

	public void setYTitle(String title) {
		yTitle = title;
	}

	public void setXAxisMin(double value) {
		xMin = value;
	}

	public void setXAxisMax(double value) {
		xMax = value;
	}

	public void setYAxisMin(double value) {
		yMin = value;
	}

	public void setYAxisMax(double value) {
		yMax = value;
	}

	public void setAxesColor(int color) {
		axesColor = color;
	}

	public void setLabelsColor(int color) {
		labelsColor = color;
	}
}
