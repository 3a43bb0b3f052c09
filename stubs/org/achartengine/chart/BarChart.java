package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.Serializable;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * Stand-in for AChartEngine's BarChart: it draws each point of each series of the dataset as a
 * bar in the series' color, scaled to the renderer's axis ranges, with the axes, the titles and
 * the axis end labels.
 */
public class BarChart implements Serializable {

	/**
	 * Stand-in for AChartEngine's BarChart.Type: bars side by side or stacked.
	 */
	public enum Type {
		DEFAULT, STACKED
	}

	private final XYMultipleSeriesDataset dataset;
	private final XYMultipleSeriesRenderer renderer;
	private final Type type;

	public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
		this.dataset = dataset;
		this.renderer = renderer;
		this.type = type;
	}

	private static String label(double value) {
		return value == Math.rint(value) ? Long.toString((long) value) : String.format("%.2f", value);
	}

	/** Draws the chart into the given area of the canvas. */
	public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
		int[] m = renderer.margins;
		float left = x + m[1], top = y + m[0], right = x + width - m[3], bottom = y + height - m[2];
		double dataXMin = Double.MAX_VALUE, dataXMax = -Double.MAX_VALUE, dataYMax = 0;
		for (XYSeries series : dataset.series)
			for (double[] p : series.points) {
				dataXMin = Math.min(dataXMin, p[0]);
				dataXMax = Math.max(dataXMax, p[0]);
				dataYMax = Math.max(dataYMax, p[1]);
			}
		double xMin = Double.isNaN(renderer.xMin) ? dataXMin - 0.5 : renderer.xMin;
		double xMax = Double.isNaN(renderer.xMax) ? dataXMax + 0.5 : renderer.xMax;
		double yMin = Double.isNaN(renderer.yMin) ? 0 : renderer.yMin;
		double yMax = Double.isNaN(renderer.yMax) ? dataYMax : renderer.yMax;
		if (!(xMax > xMin))
			xMax = xMin + 1;
		if (!(yMax > yMin))
			yMax = yMin + 1;
		double xScale = (right - left) / (xMax - xMin), yScale = (bottom - top) / (yMax - yMin);

		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(renderer.labelsColor);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(renderer.chartTitleTextSize);
		canvas.drawText(renderer.chartTitle, x + width / 2f, y + renderer.chartTitleTextSize, paint);
		paint.setTextSize(renderer.axisTitleTextSize);
		canvas.drawText(renderer.xTitle, (left + right) / 2, y + height, paint);
		paint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(renderer.yTitle, x, top - renderer.axisTitleTextSize / 2, paint);
		paint.setTextSize(renderer.labelsTextSize);
		paint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText(label(yMax), left - 2, top + renderer.labelsTextSize, paint);
		canvas.drawText(label(yMin), left - 2, bottom, paint);
		paint.setTextAlign(Paint.Align.CENTER);
		double step = Math.max(1, Math.ceil((xMax - xMin) / 6));
		for (double v = Math.ceil(xMin); v <= xMax; v += step)
			canvas.drawText(label(v), left + (float) ((v - xMin) * xScale), bottom + renderer.labelsTextSize, paint);

		paint.setColor(renderer.axesColor);
		canvas.drawLine(left, bottom, right, bottom, paint);
		canvas.drawLine(left, top, left, bottom, paint);

		int count = dataset.series.size();
		float barWidth = (float) (xScale / 2 / (type == Type.DEFAULT ? count : 1));
		for (int k = 0; k < count; k++) {
			paint.setColor(renderer.renderers.get(k).color);
			float offset = type == Type.DEFAULT ? (k - (count - 1) / 2f) * barWidth : 0;
			for (double[] p : dataset.series.get(k).points) {
				float centre = left + (float) ((p[0] - xMin) * xScale) + offset;
				float barTop = bottom - (float) ((Math.max(yMin, Math.min(p[1], yMax)) - yMin) * yScale);
				canvas.drawRect(centre - barWidth / 2, barTop, centre + barWidth / 2, bottom, paint);
			}
		}
	}
}
