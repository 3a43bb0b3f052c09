package com.ralrerel.healthpedometer.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.data.PedometerData;
import com.ralrerel.healthpedometer.dialog.ActionBarController;
import com.ralrerel.healthpedometer.dialog.NavigationCallback;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.ChartFactory;
import com.ralrerel.healthpedometer.ui.TimeUtil;
import com.ralrerel.healthpedometer.ui.UnitConverter;

import java.util.ArrayList;
import java.util.Calendar;

import org.achartengine.GraphicalView;
import org.achartengine.chart.BarChart;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

/**
 * A bar chart of one month of the history, day by day: steps, calories or distance as chosen in
 * the action bar, with arrows to the months before and after that have records.
 */
public class PedometerChartActivity extends Activity implements NavigationCallback {

	int currentIndex;
	TextView titleText;
	long[] periods;

	private ImageView prevButton;
	private ImageView nextButton;
	private ViewGroup graphLayout;
	private ActionBarController actionBarController;
	private int column = 11;
	private double[] values;
	private double maxValue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_graph);
		titleText = (TextView) findViewById(R.id.txt_date);
		prevButton = (ImageView) findViewById(R.id.img_prev);
		nextButton = (ImageView) findViewById(R.id.img_next);
		graphLayout = (ViewGroup) findViewById(R.id.layoutGraphView);
		prevButton.setOnClickListener(new PreviousChartClickListener(this));
		nextButton.setOnClickListener(new NextChartClickListener(this));

		// the months that have records, oldest first; the current month when there are none
		long[] months = PedometerDao.getMonthStarts(this);
		periods = new long[Math.max(1, months.length)];
		periods[0] = TimeUtil.getMonthStart(System.currentTimeMillis());
		for (int i = 0; i < months.length; i++)
			periods[i] = months[months.length - 1 - i];
		currentIndex = periods.length - 1;

		actionBarController = new ActionBarController(this);
		actionBarController.setNavigationListener(column, this);
		updateChartData();
		drawChart();
		titleText.setText(formatPeriod(periods[currentIndex]));
	}

	@Override
	public void onItemSelected(int id) {
		column = id;
		actionBarController.selectItem(id);
		updateChartData();
		drawChart();
	}

	CharSequence formatPeriod(long time) {
		return DateFormat.format("yyyy/MM", time);
	}

	/** Reads the chosen value of each day of the current month, and enables the arrows that lead somewhere. */
	void updateChartData() {
		boolean older = currentIndex > 0, newer = currentIndex < periods.length - 1;
		prevButton.setEnabled(older);
		prevButton.setImageResource(older ? R.drawable.ic_older_arrow_holo_light : R.drawable.ic_older_arrow_disabled_holo_light);
		nextButton.setEnabled(newer);
		nextButton.setImageResource(newer ? R.drawable.ic_newer_arrow_holo_light : R.drawable.ic_newer_arrow_disabled_holo_light);

		long start = periods[currentIndex];
		Calendar day = Calendar.getInstance();
		day.setTimeInMillis(start);
		values = new double[day.getActualMaximum(Calendar.DAY_OF_MONTH)];
		boolean miles = column == 13 && !PedometerPreferences.isMetric();
		ArrayList records = PedometerDao.getRecordsBetween(this, Long.toString(start),
				Long.toString(TimeUtil.getMonthEnd(start)));
		for (Object record : records) {
			PedometerData data = (PedometerData) record;
			day.setTimeInMillis(data.getCreateDate());
			float value = column == 11 ? data.getStepCount() : column == 12 ? data.getCalorie() : data.getDistance();
			values[day.get(Calendar.DAY_OF_MONTH) - 1] = miles ? UnitConverter.convertDistance(value, UnitConverter.UNIT_KM) : value;
		}
		maxValue = PedometerDao.getMaxStat(this, start, column);
		if (miles)
			maxValue = UnitConverter.convertDistance((float) maxValue, UnitConverter.UNIT_KM);
	}

	void drawChart() {
		String label = ActionBarController.getLabel(this, column);
		ArrayList series = new ArrayList();
		series.add(values);
		XYMultipleSeriesRenderer renderer = ChartFactory.createRendererForColors(new int[] { getResources().getColor(android.R.color.holo_blue_light) });
		ChartFactory.applyChartSettings(renderer, label, getString(R.string.day), "", 0.5, values.length + 0.5,
				0, maxValue, Color.GRAY, Color.DKGRAY);
		graphLayout.removeAllViews();
		graphLayout.addView(new GraphicalView(this, new BarChart(ChartFactory.buildDataset(new String[] { label }, series),
				renderer, BarChart.Type.DEFAULT)));
	}
}
