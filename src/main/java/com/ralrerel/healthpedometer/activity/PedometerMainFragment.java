/*
 * Main pedometer screen showing steps on up to six animated digit switchers, plus distance,
 * calories, goal and a progress wheel. onCreateView builds the digit views; each onResume binds or
 * re-attaches to StepService, rereads preferences and finds the other views. Service callbacks
 * reach MainStepListener, which posts to MainHandler, which writes back into these package-private
 * fields; the helper classes in this package share state through them, and onDestroy unbinds the
 * service.
 */
package com.ralrerel.healthpedometer.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.dialog.NumberPickerDialog;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.preferences.RunStatePreferences;
import com.ralrerel.healthpedometer.service.StepListener;
import com.ralrerel.healthpedometer.service.StepService;
import com.ralrerel.healthpedometer.ui.AppContext;
import com.ralrerel.healthpedometer.ui.AppUtils;
import com.todddavies.components.progressbar.ProgressWheel;

import java.util.ArrayList;

public class PedometerMainFragment extends Fragment implements ViewSwitcher.ViewFactory {

    /**
     * Message codes shared by MainStepListener, which sends them, and MainHandler, which acts only
     * on MSG_DETAILS and MSG_PROGRESS.
     */
    static final int MSG_STEP_COUNT = 1;
    static final int MSG_GOAL = 2;
    static final int MSG_CALORIES = 3;
    static final int MSG_DISTANCE = 4;
    static final int MSG_SPEED = 5;
    static final int MSG_DETAILS = 6;
    static final int MSG_PROGRESS = 7;
    private static final String LOG_TAG = "PedometerMainFragment";
    TextView distanceView;
    TextView caloriesView;
    TextView goalView;
    /**
     * True while AnimationRunnable's thread is sweeping the wheel; MainHandler then skips
     * setProgress.
     */
    boolean animating;
    ProgressWheel progressWheel;
    /**
     * Wheel units the sweep has added, reset to 0 by onResume and startAnimation.
     */
    int animationProgress = 0;
    int stepCount;
    int goalSteps;
    float distance;
    float calories;
    /**
     * Read from preferences each onResume; when false, MainHandler converts distance before
     * showing it and the unit label reads miles.
     */
    boolean kilometers;
    Button startButton;
    private TextSwitcher stepDigit1, stepDigit2, stepDigit3, stepDigit4,
            stepDigit5, stepDigit6;
    /**
     * Digit last shown by each switcher, compared in updateDigits so unchanged digits are not set
     * again.
     */
    private String digitText1,digitText2,digitText3,digitText4,digitText5,
    		digitText6;
    StepService stepService;
    TextView headerView;
    private View rootView;
    /**
     * Cleared only at construction and in onCreate, so the opening sweep runs once per fragment
     * instance; later progress updates set the wheel directly.
     */
    boolean animationStarted = false;
    private ImageButton goalButton;
    private ServiceConnection serviceConnection = new MainServiceConnection(
            this);
    StepListener stepListener = new MainStepListener(this);
    /**
     * The handler is created during fragment construction and so is tied to that thread's looper.
     */
    Handler handler = new MainHandler(this);
    private final Runnable animationRunnable = new AnimationRunnable(this);
    /**
     * Holds the six switchers in left-to-right order; index i shows the i-th digit of the step
     * count.
     */
    private ArrayList digitSwitchers = new ArrayList();

    /**
     * All six switchers share the same two Animation objects.
     */
    private void applyInOutAnimations() {
        Animation inAnimation = AnimationUtils.loadAnimation(AppContext.context,
                R.anim.in);
        Animation outAnimation = AnimationUtils.loadAnimation(AppContext.context,
                R.anim.out);
        stepDigit1.setInAnimation(inAnimation);
        stepDigit1.setOutAnimation(outAnimation);
        stepDigit2.setInAnimation(inAnimation);
        stepDigit2.setOutAnimation(outAnimation);
        stepDigit3.setInAnimation(inAnimation);
        stepDigit3.setOutAnimation(outAnimation);
        stepDigit4.setInAnimation(inAnimation);
        stepDigit4.setOutAnimation(outAnimation);
        stepDigit5.setInAnimation(inAnimation);
        stepDigit5.setOutAnimation(outAnimation);
        stepDigit6.setInAnimation(inAnimation);
        stepDigit6.setOutAnimation(outAnimation);
    }

    final void showGoalDialog() {
        NumberPickerDialog goalDialog = new NumberPickerDialog(getActivity(),
        		8, 0L,
                getString(R.string.goal_setting),
                null);

        goalDialog.show();
        // The callback, a GoalChangeListener bound to this fragment, is attached after the dialog
        // is shown.
        goalDialog.setCallback(new GoalChangeListener(this));

    }

    final void bindStepService() {
        Log.i(LOG_TAG, "[SERVICE] Bind");
        // The service is started first when not running, then bound; BIND_AUTO_CREATE and
        // BIND_DEBUG_UNBIND are distinct bits, so adding them equals OR-ing. The connection result
        // arrives in MainServiceConnection.
        if (!StepService.isServiceRunning()) {
            Log.i(LOG_TAG, "startStepService!!2");
            AppUtils.startStepService(AppContext.context);
        }
        getActivity().bindService(new Intent(getActivity(), StepService.class),
                serviceConnection, Context.BIND_AUTO_CREATE
                        + Context.BIND_DEBUG_UNBIND);

    }

    private void unbindStepService() {
        Log.i(LOG_TAG, "[SERVICE] Unbind");
        // The listener is detached before unbinding, and the reference is nulled so onResume would
        // bind again.
        if (stepService != null)
            stepService.clearStepListener();
        getActivity().unbindService(serviceConnection);

        stepService = null;
    }

    void updateDigits(int value) {
        String stepText = String.valueOf(value);
        int digit = stepText.length();
        // Hides all six switchers, then shows one per digit: 1234 leaves the first four visible.
        for (int i = 0; i < 6; i++) {
            ((TextSwitcher) digitSwitchers.get(i)).setVisibility(View.GONE);
        }
        for (int i = 0; i < digit; i++) {
            ((TextSwitcher) digitSwitchers.get(i)).setVisibility(View.VISIBLE);
        }
        // cases fall through so every digit up to the number's length is refreshed
        switch (digit) {
            // Each switcher is set only when its character changed, so going from 1239 to 1240
            // animates just the third and fourth switchers.
            case 6:
                if (!digitText6.equals(stepText.substring(5, 6))) {
                    digitText6 = stepText.substring(5, 6);
                    stepDigit6.setText(digitText6);
                }
            case 5:
                if (!digitText5.equals(stepText.substring(4, 5))) {

                    digitText5 = stepText.substring(4, 5);
                    stepDigit5.setText(digitText5);

                }
            case 4:
                if (!digitText4.equals(stepText.substring(3, 4))) {

                    digitText4 = stepText.substring(3, 4);
                    stepDigit4.setText(digitText4);
                }
            case 3:
                if (!digitText3.equals(stepText.substring(2, 3))) {

                    digitText3 = stepText.substring(2, 3);
                    stepDigit3.setText(digitText3);
                }
            case 2:
                if (!digitText2.equals(stepText.substring(1, 2))) {
                    digitText2 = stepText.substring(1, 2);
                    stepDigit2.setText(digitText2);
                }
            case 1:
                if (!digitText1.equals(stepText.substring(0, 1))) {

                    digitText1 = stepText.substring(0, 1);
                    stepDigit1.setText(digitText1);
                }
        }
    }

    private void setupStartButton() {
        startButton.setOnClickListener(new StartStopClickListener(this));
    }


    @Override
    public void onResume() {
        Log.i(LOG_TAG, "[ACTIVITY] onResume");
        super.onResume();

        animationProgress = 0;

        // Three cases: with no service yet it binds; a bound service that has a listener is asked
        // to notify again; a bound service whose listener was cleared gets this fragment's
        // listener back first.
        if (stepService == null) {
            bindStepService();
        } else if (!stepService.hasNoListener()) {
            stepService.notifyListener();
        } else {
            stepService.setStepListener(stepListener);
            stepService.notifyListener();
        }

        PedometerPreferences.reload();

        // Views are looked up again on every resume from the view built in onCreateView.
        distanceView = (TextView) rootView
                .findViewById(R.id.distance_value);
        caloriesView = (TextView) rootView
                .findViewById(R.id.calories_value);
        goalView = (TextView) rootView
                .findViewById(R.id.goal_value);

        kilometers = PedometerPreferences.isKilometerUnit();

        TextView distanceText = (TextView) rootView
                .findViewById(R.id.distance_units);

        distanceText.setText(kilometers ? getString(R.string.kilometers)
                : getString(R.string.miles));

        startButton = (Button) rootView
                .findViewById(R.id.startButton);

        // Run state 1 shows the stop look; any other value shows start.
        if (RunStatePreferences.getRunState() == 1) {

            startButton.setText(R.string.stop);
            startButton.setBackgroundResource(R.drawable.stop_background);

        } else {
            startButton.setText(R.string.start);
            startButton.setBackgroundResource(R.drawable.start_background);
        }

        setupStartButton();

        goalSteps = PedometerPreferences.getGoalSteps();

        progressWheel = (ProgressWheel) rootView
                .findViewById(R.id.progress_view);

        goalView.setText(String.format(getString(R.string.unit_step), goalSteps));

    }

    @Override
    public void onPause() {
        Log.i(LOG_TAG, "[ACTIVITY] onPause");
        progressWheel.stopSpinning();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.i(LOG_TAG, "[ACTIVITY] onDestroy");
        unbindStepService();
        super.onDestroy();
    }

    final void startAnimation() {
        // Each call resets the counter and wheel and starts a new thread running the shared
        // AnimationRunnable.
        animationProgress = 0;

        progressWheel.resetCount();
        Thread thread = new Thread(animationRunnable);

        thread.start();
    }

    private void collectDigitSwitchers() {
        digitSwitchers.add(stepDigit1);
        digitSwitchers.add(stepDigit2);
        digitSwitchers.add(stepDigit3);
        digitSwitchers.add(stepDigit4);
        digitSwitchers.add(stepDigit5);
        digitSwitchers.add(stepDigit6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                                  ViewGroup container, Bundle savedInstanceState) {
        rootView = getLayoutInflater((Bundle) null).inflate(
                R.layout.main, null);
        stepDigit1 = (TextSwitcher) rootView
                .findViewById(R.id.pedometer_step_value1);

        stepDigit2 = (TextSwitcher) rootView
                .findViewById(R.id.pedometer_step_value2);

        stepDigit3 = (TextSwitcher) rootView
                .findViewById(R.id.pedometer_step_value3);

        stepDigit4 = (TextSwitcher) rootView
                .findViewById(R.id.pedometer_step_value4);

        stepDigit5 = (TextSwitcher) rootView
                .findViewById(R.id.pedometer_step_value5);
        stepDigit6 = (TextSwitcher) rootView
                .findViewById(R.id.pedometer_step_value6);
        // Each switcher takes its TextViews from makeView, so the factory must be set before any
        // setText.
        stepDigit1.setFactory(this);
        stepDigit2.setFactory(this);
        stepDigit3.setFactory(this);
        stepDigit4.setFactory(this);
        stepDigit5.setFactory(this);
        stepDigit6.setFactory(this);
        applyInOutAnimations();
        collectDigitSwitchers();
        // "-1" never equals a single digit, so the first updateDigits call sets every visible
        // switcher.
        digitText6 = digitText5 = digitText4 = digitText3 = digitText2 = digitText1 = String.valueOf(-1);
        goalButton = (ImageButton) rootView
                .findViewById(R.id.goal_setting);
        goalButton.setOnClickListener(new GoalButtonListener(this));

        return rootView;
    }


    protected void restart() {
        Log.i(LOG_TAG, "[ACTIVITY] onRestart");
        super.onDestroy();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hides the delete action while this fragment prepares the menu.
        menu.findItem(R.id.action_delete).setVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(LOG_TAG, "[ACTIVITY] onCreate");
        super.onCreate(savedInstanceState);

        animationStarted = false;
        // Fresh counters for a new instance; the first progress update will play the opening
        // sweep.
        stepCount = 0;

    }

    @Override
    public void onStop() {
        Log.i(LOG_TAG, "[ACTIVITY] onStop");
        super.onStop();
    }

    @Override
    public View makeView() {
        // Builds each switcher's digit view: 60dp text centred at the top, with a shadow offset
        // downward by twice the _1dp dimension.
        TextView t = new TextView(AppContext.context);
        t.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        t.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 60f);
        t.setTextColor(0xFF3198E5);
        t.setShadowLayer(0, 0, getResources().getDimension(R.dimen._1dp) * 2, 0x7b000000);
        return t;
    }

}
