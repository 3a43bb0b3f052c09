package com.ralrerel.healthpedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.TestApp;
import com.google.android.gms.games.Games;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.data.PedometerProvider;
import com.ralrerel.healthpedometer.games.GameHelper;
import com.ralrerel.healthpedometer.preferences.PedometerPreferences;
import com.ralrerel.healthpedometer.preferences.RunStatePreferences;
import com.ralrerel.healthpedometer.service.StepService;
import com.todddavies.components.progressbar.ProgressWheel;
import com.rentanix.adlib.AdServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Rule
    public final AdServerRule adServer = new AdServerRule();

    @Test
    public void launchShowsTwoTabsTodaysStepsAndTheGoal() {
        PedometerDao.insertRecord(RuntimeEnvironment.getApplication(), 345, 14f, 0.2f, 345, 0);
        PedometerFragmentActivity activity = TestApp.launch();
        assertEquals("345", digits(activity));
        assertNotNull(shadowOf(activity.tabHost).getSpecByTag("Main"));
        assertNotNull(shadowOf(activity.tabHost).getSpecByTag("Record"));
        TextView goal = (TextView) activity.findViewById(R.id.goal_value);
        assertEquals("10000 steps", goal.getText().toString());
    }

    private static String digits(PedometerFragmentActivity activity) {
        StringBuilder text = new StringBuilder();
        int[] ids = {R.id.pedometer_step_value1, R.id.pedometer_step_value2, R.id.pedometer_step_value3,
                R.id.pedometer_step_value4, R.id.pedometer_step_value5, R.id.pedometer_step_value6};
        // Robolectric's ViewAnimator keeps its displayed child apart from ViewSwitcher's own index, which setText
        // never moves here: getNextView() is the child that setText last wrote
        for (int id : ids) {
            TextSwitcher digit = (TextSwitcher) activity.findViewById(id);
            if (digit.getVisibility() == View.VISIBLE)
                text.append(((TextView) digit.getNextView()).getText());
        }
        return text.toString();
    }

    @Test
    public void startedCountingShowsAndStoresTheStepsUntilStopped() throws Exception {
        PedometerFragmentActivity activity = TestApp.launch();
        Button start = (Button) activity.findViewById(R.id.startButton);
        start.performClick();
        TestApp.walk(12, 100);

        assertEquals("12", digits(activity));
        assertEquals("0.012", ((TextView) activity.findViewById(R.id.distance_value)).getText().toString());
        assertEquals("0", ((TextView) activity.findViewById(R.id.calories_value)).getText().toString());
        Cursor today = PedometerDao.getTodayTotals(activity);
        assertEquals(1, today.getInt(today.getColumnIndex("walksteps")));
        assertEquals(11, today.getInt(today.getColumnIndex("runsteps")));
        assertEquals(0.7f, today.getFloat(today.getColumnIndex("calorie")), 0.1f);
        today.close();
        ProgressWheel wheel = (ProgressWheel) activity.findViewById(R.id.progress_view);
        assertEquals("0%", wheel.getText());

        start.performClick();
        assertEquals(0, RunStatePreferences.getRunState());
        TestApp.walk(5, 100);
        assertEquals(12, PedometerDao.getTodaySteps(activity));
    }

    @Test
    public void goalSetInTheDialogIsKeptAndReachingItIsAnnouncedAndUnlocked() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new GameHelper(app, 1).connect(app);
        PedometerDao.insertRecord(app, 4998, 200f, 3f, 4998, 0);
        PedometerPreferences.setUnitSystem(1);
        PedometerFragmentActivity activity = TestApp.launch();
        TextView distance = (TextView) activity.findViewById(R.id.distance_value);
        assertEquals("1.864", distance.getText().toString());
        activity.findViewById(R.id.startButton).performClick();
        assertEquals(Long.valueOf(4998), Games.Leaderboards.scores.get(activity.getString(R.string.leaderboard_id)));

        activity.findViewById(R.id.goal_setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.numberPicker1)).setValue(5);
        ((NumberPicker) dialog.findViewById(R.id.numberPicker2)).setValue(0);
        dialog.findViewById(R.id.ok_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("5000 steps", ((TextView) activity.findViewById(R.id.goal_value)).getText().toString());
        assertEquals("1.864", distance.getText().toString());
        assertEquals(5000, PedometerPreferences.getGoalSteps());
        Cursor row = app.getContentResolver().query(PedometerProvider.PEDOMETER_URI, new String[] {"goalstep"}, null, null, null);
        row.moveToFirst();
        assertEquals(5000, row.getInt(0));
        row.close();

        TestApp.walk(2, 100);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification goal = shadowOf(notifications).getNotification(R.string.app_name);
        assertEquals(app.getString(R.string.notification_goal_title), shadowOf(goal).getContentTitle().toString());
        assertTrue(Games.Achievements.unlocked.contains(app.getString(R.string.achievement_goal_achieve)));
    }

    @Test
    public void stopTappedBeforeTheServiceIsBoundLeavesCountingStopped() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, StepService.class));
        PedometerFragmentActivity activity = TestApp.launch();
        Button start = (Button) activity.findViewById(R.id.startButton);
        start.performClick();
        start.performClick();
        assertEquals(0, RunStatePreferences.getRunState());
        assertEquals(activity.getString(R.string.start), start.getText().toString());
    }

    @Test
    public void volumeKeysAreLeftToTheSystem() {
        PedometerFragmentActivity activity = TestApp.launch();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
