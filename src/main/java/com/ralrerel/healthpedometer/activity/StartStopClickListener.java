/*
 * Toggles step counting from the start/stop button. The saved run state is flipped, and the
 * button's text and background are changed to match. The step service is started or stopped when
 * it is bound.
 */
package com.ralrerel.healthpedometer.activity;

import android.view.View;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.preferences.RunStatePreferences;

class StartStopClickListener implements View.OnClickListener {

	StartStopClickListener(PedometerMainFragment mainFragment) {
		this.mainFragment = mainFragment;
	}

	final PedometerMainFragment mainFragment;

	@Override
	public void onClick(View v) {
		// A run state of 0 becomes 1, the button switches to stop, and counting begins.
		if (RunStatePreferences.getRunState() == 0) {
			RunStatePreferences.setRunState(1);
			mainFragment.startButton.setText(R.string.stop);
			mainFragment.startButton.setBackgroundResource(R.drawable.stop_background);
			// If the service is not bound yet, binding it is the only step taken here.
			if (mainFragment.stepService != null)
				mainFragment.stepService.startWalking();
			else
				mainFragment.bindStepService();
		} else {
			RunStatePreferences.setRunState(0);
			mainFragment.startButton.setText(R.string.start);
			mainFragment.startButton.setBackgroundResource(R.drawable.start_background);
			// When stopping with no bound service, only the state and the button change.
			if (mainFragment.stepService != null)
				mainFragment.stepService.stopWalking();
		}
	}
}
