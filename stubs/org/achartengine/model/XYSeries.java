package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's XYSeries: a titled list of x/y points.
 */
public class XYSeries implements Serializable {

	public final String title;
	public final ArrayList<double[]> points = new ArrayList<double[]>();

	public XYSeries(String title) {
		this.title = title;
	}

	public void add(double x, double y) {
		points.add(new double[] { x, y });
	}
}
