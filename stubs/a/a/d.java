package a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for AChartEngine's GraphicalView: a view that draws a bar chart over its whole area.
 */
public class d extends View {

	private final a.a.a.b chart;
	private final Paint paint = new Paint();

	public d(Context context, a.a.a.b chart) {
		super(context);
		this.chart = chart;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		chart.a(canvas, 0, 0, getWidth(), getHeight(), paint);
	}
}
