package com.ralrerel.healthpedometer.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PedometerPreferencesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void valuesAreReadBackUnderEitherName() {
        PedometerPreferences.setGoalStep(5000);
        PedometerPreferences.setWalkStride(70f);
        PedometerPreferences.setStrideRun(110f);
        PedometerPreferences.setUnitSystem(1);
        RunStatePreferences.setRunState(1);
        PedometerPreferences.init(context);

        assertEquals(5000, PedometerPreferences.getGoalSteps());
        assertEquals(5000, PedometerPreferences.getGoalStep());
        assertFalse(PedometerPreferences.isMetric());
        assertFalse(PedometerPreferences.isKilometerUnit());
        assertEquals(1, RunStatePreferences.getRunState());
        PedometerPreferences.setUnitSystem(0);
        assertEquals(70f, PedometerPreferences.getStrideWalk(), 1e-3);
        assertEquals(70f, PedometerPreferences.getWalkStrideLength(), 1e-3);
        assertEquals(110f, PedometerPreferences.getRunStrideLength(), 1e-3);
        assertEquals("110 cm", PedometerPreferences.getRunStrideText());

        PedometerPreferences.setGoalStep(0);
        assertEquals(1, PedometerPreferences.getGoalSteps());
    }

    @Test
    public void bodyValuesFollowTheUnitSystem() {
        PedometerPreferences.setUnitSystem(0);
        PedometerPreferences.setHeight(175f);
        PedometerPreferences.setWeight(70f);
        assertEquals("175.0 cm", PedometerPreferences.getHeightText());
        assertEquals("70.0 kg", PedometerPreferences.getWeightText());

        PedometerPreferences.setUnitSystem(1);
        assertEquals("5' 9\"", PedometerPreferences.getHeightText());
        assertEquals("154.3 lb", PedometerPreferences.getWeightText());
        PedometerPreferences.setHeight(72f);
        PedometerPreferences.setUnitSystem(0);
        assertEquals("182.9 cm", PedometerPreferences.getHeightText());
    }

    @Test
    public void sensitivityIsReadAgainOnlyOnReload() {
        assertEquals(10f, Float.valueOf(PedometerPreferences.getStepThreshold()), 0);
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("sensitivity", "4.4444").putString("operation_level", "wake_up").commit();
        assertEquals("10", PedometerPreferences.getStepThreshold());
        assertTrue(PedometerPreferences.isKeepAwake());
        PedometerPreferences.reload();
        assertEquals("4.4444", PedometerPreferences.getStepThreshold());
    }
}
