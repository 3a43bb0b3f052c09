package a.a.c;

import java.io.Serializable;

/**
 * Stand-in for AChartEngine's SimpleSeriesRenderer: the color one series is drawn in.
 */
public class e implements Serializable {

	public int color = 0xFF0000FF;

	/** setColor */
	public void a(int color) {
		this.color = color;
	}
}
