package com.ralrerel.healthpedometer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import com.eunse.youyangjibu.R;
import com.google.android.gms.games.Games;
import com.ralrerel.healthpedometer.TestApp;
import com.ralrerel.healthpedometer.data.PedometerDao;
import com.ralrerel.healthpedometer.games.BaseActivity;
import com.rentanix.adlib.AdServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Rule
    public final AdServerRule adServer = new AdServerRule();

    @Test
    public void drawerItemsOpenTheirScreens() {
        PedometerFragmentActivity main = TestApp.launch();
        int[] items = {R.id.lay_profile, R.id.lay_ranking, R.id.lay_setting};
        Class<?>[] screens = {ProfileNewActivity.class, PedometerRanking.class, Settings.class};
        for (int i = 0; i < items.length; i++) {
            main.findViewById(items[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void rankingSubmitsTodaysStepsAndOpensTheLeaderboard() {
        Application app = RuntimeEnvironment.getApplication();
        PedometerDao.insertRecord(app, 3210, 100f, 2f, 3210, 0);
        PedometerRanking ranking = Robolectric.buildActivity(PedometerRanking.class).setup().get();
        String board = app.getString(R.string.leaderboard_id);
        assertEquals(Long.valueOf(3210), Games.Leaderboards.scores.get(board));

        ShadowActivity.IntentForResult opened = shadowOf(ranking).getNextStartedActivityForResult();
        assertEquals(Games.Leaderboards.ACTION_VIEW_LEADERBOARD, opened.intent.getAction());
        assertEquals(board, opened.intent.getStringExtra(Games.Leaderboards.EXTRA_LEADERBOARD_ID));
        shadowOf(ranking).receiveResult(opened.intent, Activity.RESULT_OK, null);
        assertTrue(ranking.isFinishing());
    }

    @Test
    public void rankingDisconnectsFromTheGamesServiceWhenClosed() throws Exception {
        ActivityController<PedometerRanking> ranking = Robolectric.buildActivity(PedometerRanking.class).setup();
        Method signedIn = BaseActivity.class.getDeclaredMethod("isSignedIn");
        signedIn.setAccessible(true);
        assertTrue((Boolean) signedIn.invoke(ranking.get()));
        ranking.destroy();
        assertFalse((Boolean) signedIn.invoke(ranking.get()));
    }
}
