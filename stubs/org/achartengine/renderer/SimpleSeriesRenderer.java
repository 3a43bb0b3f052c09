package org.achartengine.renderer;

import java.io.Serializable;

/**
 * Stand-in for AChartEngine's SimpleSeriesRenderer: the color one series is drawn in.
 */
public class SimpleSeriesRenderer implements Serializable {

	public int color = 0xFF0000FF;

	public void setColor(int color) {
		this.color = color;
	}
}
