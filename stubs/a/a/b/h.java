package a.a.b;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Stand-in for AChartEngine's XYSeries: a titled list of x/y points.
 */
public class h implements Serializable {

	public final String title;
	public final ArrayList<double[]> points = new ArrayList<double[]>();

	public h(String title) {
		this.title = title;
	}

	/** add */
	public void a(double x, double y) {
		points.add(new double[] { x, y });
	}
}
