package a.a.b;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's CategorySeries: a titled list of values, turned into an x/y series
 * whose x runs 1, 2, 3, ...
 */
public class a_2 implements Serializable {

	private final String title;
	private final ArrayList<Double> values = new ArrayList<Double>();

	public a_2(String title) {
		this.title = title;
	}

	/** add */
	public void a(double value) {
		values.add(value);
	}

	/** toXYSeries */
	public h d() {
		h series = new h(title);
		for (int i = 0; i < values.size(); i++)
			series.a(i + 1, values.get(i));
		return series;
	}
}
