/*
 * Shows one day's pedometer details. Steps, distance, calories and the goal all come from extras
 * on the host activity's intent, and the fragment shows goal progress as a bar and a percentage.
 * onCreateView inflates the layout, looks up the rows, reads the unit setting, and then fills
 * everything once; nothing is refreshed later.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.ui.UnitConverter;

public class PedometerDetailsFragment extends Fragment {

	/**
	 * Inflated layout; every view below is looked up from it.
	 */
	private View rootView;

	// views
	private View stepsLayout;
	private ImageView stepsIcon;
	private TextView stepsName, stepsValue;

	private View distanceLayout;
	private ImageView distanceIcon;
	private TextView distanceName, distanceValue;

	private View calorieLayout;
	private ImageView calorieIcon;
	private TextView calorieName, calorieValueText;
	private TextView progressText;
	private TextView stepValueText;
	private TextView dateText;
	/**
	 * Formatted date shown in the header.
	 */
	private String dateString;
	/**
	 * Goal from the intent, used as the divisor for progress.
	 */
	private int goalStep;
	/**
	 * Unit setting read once per view creation; it chooses which distance format is used.
	 */
	private boolean metric;
	private ProgressBar progressBar;

	/**
	 * Host activity's intent; it supplies every value this fragment shows.
	 */
	private Intent detailsIntent;

	/**
	 * Each stat row reuses one row layout, so the icon, name and value are found inside the row's
	 * own container by the shared ids.
	 */
	private void initViews() {
		dateText = (TextView) rootView.findViewById(R.id.timeTxt);

		stepsLayout = rootView.findViewById(R.id.steps_layout);
		stepsIcon = (ImageView) stepsLayout.findViewById(R.id.row_icon);
		stepsIcon.setBackgroundResource(R.drawable.steps_icon);
		stepsName = (TextView) stepsLayout.findViewById(R.id.row_name);
		stepsValue = (TextView) stepsLayout.findViewById(R.id.row_value);

		distanceLayout = rootView.findViewById(R.id.distance_layout);
		distanceIcon = (ImageView) distanceLayout.findViewById(R.id.row_icon);
		distanceIcon.setBackgroundResource(R.drawable.distance_icon);
		distanceName = (TextView) distanceLayout.findViewById(R.id.row_name);
		distanceValue = (TextView) distanceLayout.findViewById(R.id.row_value);

		calorieLayout = rootView.findViewById(R.id.calorie_layout);
		calorieIcon = (ImageView) calorieLayout.findViewById(R.id.row_icon);
		calorieIcon.setBackgroundResource(R.drawable.cal_icon);
		calorieName = (TextView) calorieLayout.findViewById(R.id.row_name);
		calorieValueText = (TextView) calorieLayout.findViewById(R.id.row_value);

		progressBar = (ProgressBar) rootView.findViewById(R.id.progressbar_you);
		progressText = (TextView) rootView.findViewById(R.id.progress_text);
		stepValueText = (TextView) rootView.findViewById(R.id.valueTxt);
	}

	private void bindDetails() {
		// A missing extra gives 0 steps.
		int detailsStep = detailsIntent.getIntExtra("detailsstep", 0);

		// A missing time falls back to 0 milliseconds.
		long baseTime = detailsIntent.getLongExtra("detailstime", 0);
		dateString = DateFormat.format("yyyy/MM/dd", baseTime).toString();
		dateText.setText(dateString);

		stepsName.setText(getString(R.string.steps));
		stepsValue.setText(String.format(getString(R.string.unit_step), detailsStep));

		distanceName.setText(getString(R.string.details_distance));
		if (metric) {
			// The stored distance is in kilometres and is shown as-is to two decimals, so 3.456
			// reads 3.46.
			float distanceKm = detailsIntent.getFloatExtra("detailsdistance", 0);
			distanceValue.setText(String.format(getString(R.string.unit_distance_k),
					String.format("%.2f", distanceKm)));
		} else {
			float rawDistance = detailsIntent.getFloatExtra("detailsdistance", 0);
			// The kilometre value goes through UnitConverter.convertDistance with UNIT_KM before
			// it is formatted with the imperial label.
			float distance = UnitConverter.convertDistance(rawDistance, UnitConverter.UNIT_KM);
			distanceValue.setText(String.format(getString(R.string.unit_distance_m),
					String.format("%.2f", distance)));
		}

		calorieName.setText(getString(R.string.details_calorie));
		// Calories are rounded to the nearest whole number, so 123.5 shows as 124.
		calorieValueText.setText(String.format(getString(R.string.unit_cal),
				String.valueOf(Math.round(detailsIntent.getFloatExtra(
						"detailscal", 0)))));

		// Without the extra the goal is 10000, and the division below needs a nonzero goal.
		goalStep = detailsIntent.getIntExtra("detailsgoalstep", 10000);
		stepValueText.setText(detailsStep + "/" + goalStep);
		// Integer math truncates: 2550 steps with a 10000 goal gives 25. Above the goal the value
		// passes 100 and the bar simply stays full.
		progressBar.setProgress(detailsStep * 100 / goalStep);
		progressText.setText(String.valueOf((detailsStep * 100 / goalStep)) + "%");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout is inflated with no parent; the container argument is not used.
		rootView = getLayoutInflater((Bundle) null).inflate(R.layout.pedometer_details_layout, null);
		// Views must be looked up and metric read before bindDetails, because it writes into them.
		initViews();
		detailsIntent = getActivity().getIntent();
		metric = PedometerPreferences.isMetric();
		bindDetails();
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
