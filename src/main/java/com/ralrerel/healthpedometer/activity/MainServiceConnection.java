/*
 * Links the main fragment to the bound StepService: on connect it stores the service, registers
 * the fragment's step listener, asks the service to notify it at once, and calls startWalking when
 * the saved run state is not zero; on disconnect it detaches the listener and nulls the reference,
 * so the fragment's next onResume binds again.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.ralrerel.healthpedometer.preferences.RunStatePreferences;
import com.ralrerel.healthpedometer.service.StepBinder;

class MainServiceConnection implements ServiceConnection {
    final PedometerMainFragment fragment;

    MainServiceConnection(PedometerMainFragment mainFragment) {
        fragment = mainFragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Log.d("PedometerMainFragment", "onServiceConnected : ");

        fragment.stepService = ((StepBinder) service).getService();
        fragment.stepService.setStepListener(fragment.stepListener);
        fragment.stepService.notifyListener();

        if (RunStatePreferences.getRunState() != 0)
            fragment.stepService.startWalking();

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Log.d("PedometerMainFragment", "onServiceDisconnected : ");

        fragment.stepService.clearStepListener();
        fragment.stepService = null;
    }
}
