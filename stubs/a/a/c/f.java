package a.a.c;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's XYMultipleSeriesRenderer: the settings a chart is drawn with
 * (titles, text sizes, margins, axis ranges, colors) and one renderer per series. An axis range
 * left unset (NaN) follows the data.
 */
public class f implements Serializable {

	public final ArrayList<e> renderers = new ArrayList<e>();
	public String chartTitle = "", xTitle = "", yTitle = "";
	public float axisTitleTextSize = 12, chartTitleTextSize = 15, labelsTextSize = 10, legendTextSize = 12;
	public int[] margins = { 20, 30, 10, 20 };
	public double xMin = Double.NaN, xMax = Double.NaN, yMin = Double.NaN, yMax = Double.NaN;
	public int axesColor = 0xFFCCCCCC, labelsColor = 0xFFCCCCCC;

	/** setAxisTitleTextSize */
	public void g(float size) {
		axisTitleTextSize = size;
	}

	/** setChartTitleTextSize */
	public void a(float size) {
		chartTitleTextSize = size;
	}

	/** setLabelsTextSize */
	public void b(float size) {
		labelsTextSize = size;
	}

	/** setLegendTextSize */
	public void c(float size) {
		legendTextSize = size;
	}

	/** setMargins: top, left, bottom, right */
	public void a(int[] margins) {
		this.margins = margins;
	}

	/** addSeriesRenderer */
	public void a(e renderer) {
		renderers.add(renderer);
	}

	/** getSeriesRendererCount */
	public int d() {
		return renderers.size();
	}

	/** setChartTitle */
	public void a(String title) {
		chartTitle = title;
	}

	/** setXTitle */
	public void b(String title) {
		xTitle = title;
	}

	/** setYTitle */
	public void c(String title) {
		yTitle = title;
	}

	/** setXAxisMin */
	public void a(double value) {
		xMin = value;
	}

	/** setXAxisMax */
	public void b(double value) {
		xMax = value;
	}

	/** setYAxisMin */
	public void c(double value) {
		yMin = value;
	}

	/** setYAxisMax */
	public void d(double value) {
		yMax = value;
	}

	/** setAxesColor */
	public void c(int color) {
		axesColor = color;
	}

	/** setLabelsColor */
	public void d(int color) {
		labelsColor = color;
	}
}
