package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's CategorySeries: a titled list of values, turned into an x/y series
 * whose x runs 1, 2, 3, ...
 */
public class CategorySeries implements Serializable {

	private final String title;
	private final ArrayList<Double> values = new ArrayList<Double>();

	public CategorySeries(String title) {
		this.title = title;
	}

	public void add(double value) {
		values.add(value);
	}

	public XYSeries toXYSeries() {
		XYSeries series = new XYSeries(title);
		for (int i = 0; i < values.size(); i++)
			series.add(i + 1, values.get(i));
		return series;
	}
}
