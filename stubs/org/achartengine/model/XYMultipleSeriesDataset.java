package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's XYMultipleSeriesDataset: the series a chart draws.
 */
public class XYMultipleSeriesDataset implements Serializable {

	public final ArrayList<XYSeries> series = new ArrayList<XYSeries>();

	public void addSeries(XYSeries xySeries) {
		series.add(xySeries);
	}

	public int getSeriesCount() {
		return series.size();
	}
}
