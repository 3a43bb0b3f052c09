package a.a.b;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's XYMultipleSeriesDataset: the series a chart draws.
 */
public class g implements Serializable {

	public final ArrayList<h> series = new ArrayList<h>();

	/** addSeries */
	public void a(h xySeries) {
		series.add(xySeries);
	}

	/** getSeriesCount */
	public int b() {
		return series.size();
	}
}
