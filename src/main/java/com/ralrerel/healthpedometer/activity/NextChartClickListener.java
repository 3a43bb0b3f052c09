/*
 * Steps the chart forward by one period and redraws it.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;

class NextChartClickListener implements View.OnClickListener {

	NextChartClickListener(PedometerChartActivity chartActivity) {
		this.chartActivity = chartActivity;
	}

	final PedometerChartActivity chartActivity;

	@Override
	public void onClick(View v) {
		// No bounds check is done here, so the caller must keep currentIndex inside periods.
		chartActivity.currentIndex = chartActivity.currentIndex + 1;
		// Data is rebuilt before drawChart so the redraw uses the new period.
		chartActivity.updateChartData();
		chartActivity.drawChart();
		chartActivity.titleText.setText(chartActivity.formatPeriod(chartActivity.periods[chartActivity.currentIndex]));
	}

}
