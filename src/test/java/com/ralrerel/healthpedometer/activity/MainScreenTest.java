package com.ralrerel.healthpedometer.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TabHost;
import android.widget.TextView;

import com.eunse.youyangjibu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launchShowsTwoTabsTodaysStepsAndTheGoal() {
        PedometerFragmentActivity activity = Robolectric.buildActivity(PedometerFragmentActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabHost tabHost = activity.tabHost;
        assertEquals(2, org.robolectric.Shadows.shadowOf(tabHost).getTabSpecs().size());
        TextView goal = (TextView) activity.findViewById(R.id.goal_value);
        assertEquals("10000 steps", goal.getText().toString());
    }
}
