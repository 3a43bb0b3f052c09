package a.a.a;

import java.io.Serializable;

/**
 * Stand-in for AChartEngine's CombinedXYChart: it keeps the dataset, the renderer and the chart
 * type named for each series.
 */
public class f implements Serializable {

	private final a.a.b.g dataset;
	private final a.a.c.f renderer;
	private final String[] types;

	public f(a.a.b.g dataset, a.a.c.f renderer, String[] types) {
		this.dataset = dataset;
		this.renderer = renderer;
		this.types = types;
	}
}
