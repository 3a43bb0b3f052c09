package com.ralrerel.healthpedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.UserHandle;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.widget.ActivityChooserModel;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ShareActionProvider;
import android.widget.TextView;

import com.eunse.youyangjibu.R;
import com.ralrerel.healthpedometer.TestApp;
import com.ralrerel.healthpedometer.data.PedometerProvider;
import com.ralrerel.healthpedometer.ui.TimeUtil;
import com.rentanix.adlib.AdServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {

    @Rule
    public final AdServerRule adServer = new AdServerRule();

    static final long LAST_MONTH = TimeUtil.getMonthStart(TimeUtil.getMonthStart(System.currentTimeMillis()) - 1);

    /** A day of last month (counted on from its first: 0 and below fall in the month before) with its totals, as the step service stores them. */
    static long insertDay(int day, int steps, float cal, float distance) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(LAST_MONTH);
        time.set(Calendar.DAY_OF_MONTH, day);
        time.set(Calendar.HOUR_OF_DAY, 12);
        ContentValues values = new ContentValues();
        values.put("create_date", time.getTimeInMillis());
        values.put("stepcount", steps);
        values.put("calorie", cal);
        values.put("distance", distance);
        values.put("goalstep", 5000);
        return Long.parseLong(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(PedometerProvider.PEDOMETER_URI, values).getLastPathSegment());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ExpandableListView recordPage(PedometerFragmentActivity activity) {
        activity.tabHost.setCurrentTab(1);
        ShadowLooper.idleMainLooper();
        return (ExpandableListView) activity.findViewById(R.id.record_list);
    }

    private static void selectMenu(PedometerFragmentActivity activity, int id) {
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, activity.menu.findItem(id));
        ShadowLooper.idleMainLooper();
    }

    private static void tap(ExpandableListView list, int position) {
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void monthShowsItsTotalAndDaysWithStepsAndMedals() {
        insertDay(3, 6000, 250f, 4.2f);
        insertDay(10, 3000, 120f, 2.1f);
        insertDay(17, 5000, 200f, 3.5f);
        ExpandableListView list = recordPage(TestApp.launch());

        assertEquals(4, list.getChildCount());
        assertEquals(DateFormat.format("yyyy/MM", LAST_MONTH).toString(), text(list.getChildAt(0), R.id.group_date_txt));
        assertEquals("14000", text(list.getChildAt(0), R.id.group_date_step));
        String month = DateFormat.format("MM/", LAST_MONTH).toString();
        String[][] days = {{"17", "5000 steps"}, {"10", "3000 steps"}, {"03", "6000 steps"}};
        int[] medals = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i + 1);
            assertEquals(month + days[i][0], text(row, R.id.children_hour_txt));
            assertEquals(days[i][1], text(row, R.id.children_step_txt));
            assertEquals(medals[i], row.findViewById(R.id.img_medal).getVisibility());
        }
    }

    @Test
    public void daysSelectedInDeleteModeLeaveTheListAndTheDatabase() {
        insertDay(3, 6000, 250f, 4.2f);
        long kept = insertDay(10, 3000, 120f, 2.1f);
        insertDay(17, 5000, 200f, 3.5f);
        PedometerFragmentActivity activity = TestApp.launch();
        ExpandableListView list = recordPage(activity);

        selectMenu(activity, R.id.action_delete_main);
        tap(list, 1);
        tap(list, 3);
        assertTrue(((CheckBox) list.getChildAt(3).findViewById(R.id.check_box)).isChecked());
        selectMenu(activity, R.id.action_done);

        list.expandGroup(0); // the month's row id changed with its days
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getChildCount());
        assertEquals("3000", text(list.getChildAt(0), R.id.group_date_step));
        assertEquals("3000 steps", text(list.getChildAt(1), R.id.children_step_txt));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.check_box).getVisibility());
        Cursor rows = activity.getContentResolver().query(PedometerProvider.PEDOMETER_URI, new String[] {"_id"}, null, null, null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        assertEquals(kept, rows.getLong(0));
        rows.close();
    }

    /** Robolectric's package manager lacks the package-monitor call that the share button's chooser model makes. */
    @Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
    public static class ShadowPackageMonitor {
        @Implementation
        protected void register(Context context, UserHandle user, Handler handler) {
        }
    }

    @Test
    @Config(shadows = ShadowPackageMonitor.class)
    public void tappedDayShowsItsDetailsAndIsDeletedFromThere() {
        long day = insertDay(3, 6000, 250.4f, 4.2f);
        ExpandableListView list = recordPage(TestApp.launch());
        tap(list, 1);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PedometerDetailsFragmentActivity details = Robolectric.buildActivity(PedometerDetailsFragmentActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        View page = details.findViewById(R.id.timeTxt).getRootView();
        assertEquals(DateFormat.format("yyyy/MM/", LAST_MONTH) + "03", text(page, R.id.timeTxt));
        assertEquals("6000 steps", text(page.findViewById(R.id.steps_layout), R.id.row_value));
        assertEquals("4.20 km", text(page.findViewById(R.id.distance_layout), R.id.row_value));
        assertEquals("250 kcal", text(page.findViewById(R.id.calorie_layout), R.id.row_value));
        assertEquals("6000/5000", text(page, R.id.valueTxt));
        assertEquals("120%", text(page, R.id.progress_text));
        Intent shared = ActivityChooserModel.get(details, ShareActionProvider.DEFAULT_SHARE_HISTORY_FILE_NAME).getIntent();
        assertEquals(details.getString(R.string.invitation_str, 6000), shared.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(details).clickMenuItem(R.id.action_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(details.isFinishing());
        Cursor rows = details.getContentResolver().query(PedometerProvider.PEDOMETER_URI, new String[] {"_id"}, "_id=" + day, null, null);
        assertEquals(0, rows.getCount());
        rows.close();
    }
}
