package com.rentanix.adlib;

import static com.rentanix.adlib.AdServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdlibPopTest extends AdlibTestBase {
	private AdlibPopView popView() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof AdlibPopView)
				return (AdlibPopView) content.getChildAt(i);
		return null;
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	// shows the served pop-up and lets its page say it is ready, as the page's onload does
	private AdlibPopView.AndroidBridge showPop() throws Exception {
		manager.showAdlibPop(activity, 300, 250);
		AdlibPopView pop = await(() -> popView());
		WebView page = pop.webViewRef.get();
		assertEquals(server.get().url() + "ad/pop.html", shadowOf(page).getLastLoadedUrl());
		assertEquals(View.INVISIBLE, pop.panelFrame.getVisibility());
		AdlibPopView.AndroidBridge bridge = (AdlibPopView.AndroidBridge) shadowOf(page).getJavascriptInterface("gotoAds");
		bridge.onReady();
		idle();
		assertEquals(View.VISIBLE, pop.panelFrame.getVisibility());
		return bridge;
	}

	@Test
	public void popShowsServedPageAndClosesFromPageOrApp() throws Exception {
		server.get().put("resource/close_wh.png", null); // the close image fails to come: the pop-up comes all the same
		showPop().close();
		idle();
		assertNull(popView());
		assertTrue(manager.popDismissed);

		manager.setAdlibPopAnimationType(11, 11);
		manager.setAdlibPopCloseButtonStyle(22);
		showPop();
		assertTrue(new File(AdlibConfig.getCachePath(activity) + "pop_button/close_bk.png").length() > 0);
		manager.hideAdlibPop();
		assertNull(popView());
		assertEquals("KEY1", server.get().requests("pop.jsp").get(1).params.get("key"));
	}

	@Test
	public void linkFromPopPageOpensInTheAppThatHandlesIt() throws Exception {
		ComponentName link = new ComponentName("com.example.viewer", "com.example.viewer.Link");
		ComponentName home = new ComponentName("com.example.viewer", "com.example.viewer.Home");
		IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
		view.addCategory(Intent.CATEGORY_BROWSABLE);
		view.addDataScheme("http");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		pm.addActivityIfNotPresent(link);
		pm.addIntentFilterForActivity(link, view);
		pm.addActivityIfNotPresent(home);
		pm.addIntentFilterForActivity(home, launcher);
		showPop().go3("http://127.0.0.1/landing");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(link, started.getComponent());
		assertEquals("http://127.0.0.1/landing", started.getDataString());
	}

	@Test
	public void popPageGetsNoBridgeBelowApi17() {
		int sdk = Build.VERSION.SDK_INT;
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 16);
		try {
			AdlibPopView pop = new AdlibPopView(activity, 300, 250, server.get().url() + "ad/pop.html", 0, 0, 0, 0, 0, 0, "", manager);
			assertNull(shadowOf(pop.webViewRef.get()).getJavascriptInterface("gotoAds"));
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
	}

	@Test
	public void interstitialOpensDialogWithServedBannerOrTellsHandler() throws Exception {
		manager.loadInterstitialAd(activity, null);
		Intent intent = await(() -> shadowOf(activity.getApplication()).getNextStartedActivity());
		AdlibDialogActivity dialog = Robolectric.buildActivity(AdlibDialogActivity.class, intent).setup().get();
		assertEquals(server.get().url() + "ad/interstitial.html", intent.getStringExtra("url"));
		assertTrue(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0) instanceof AdlibPreInterstitialView);
		dialog.onBackPressed(); // Back waits its time
		assertFalse(dialog.isFinishing());

		server.get().setFilled(false);
		final Message[] got = new Message[1];
		manager.loadFullInterstitialAd(activity, new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				got[0] = Message.obtain(msg);
			}
		});
		assertEquals(-1, await(() -> got[0]).what);
	}

	@Test
	public void wwwLinkOpensInAppBrowserWhereBackGoesBackThenCloses() throws Exception {
		String landing = server.get().url() + "ad/landing.html";
		showPop().www(landing);
		idle();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		AdlibWebBrowserActivity browser = Robolectric.buildActivity(AdlibWebBrowserActivity.class, intent).setup().get();
		WebView page = browser.webViewRef.get();
		assertEquals(landing, shadowOf(page).getLastLoadedUrl());
		shadowOf(page).setCanGoBack(true);
		browser.onBackPressed();
		assertEquals(1, shadowOf(page).getGoBackInvocations());
		assertFalse(browser.isFinishing());
		shadowOf(page).setCanGoBack(false);
		browser.onBackPressed();
		assertTrue(browser.isFinishing());
	}

	@Test
	public void videoFromPopPagePlaysKeepsItsPositionAndIsReportedWhenWatched() throws Exception {
		AdlibPopView.AndroidBridge bridge = showPop();
		String video = server.get().url() + "ad/video.mp4";
		bridge.goVideo(video, server.get().url() + "ad/watched");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		ActivityController<AdlibVideoPlayer> controller = Robolectric.buildActivity(AdlibVideoPlayer.class, intent).setup();
		controller.get().player.seekTo(5000);
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		saved = parcel.readBundle(getClass().getClassLoader());
		AdlibVideoPlayer player = Robolectric.buildActivity(AdlibVideoPlayer.class, intent).setup(saved).get();
		assertEquals(5000, player.player.getCurrentPosition());
		assertEquals(video, shadowOf(player.player).getVideoURIString());
		shadowOf(player.player).getOnCompletionListener().onCompletion(null);
		assertTrue(player.isFinishing());
		await(() -> !server.get().requests("ad/watched").isEmpty());
	}

	@Test
	public void versionListenerHearsTheVersionTheServerReports() throws Exception {
		server.get().setVersion("2.3");
		final String[] got = new String[1];
		manager.setVersionCheckingListner(version -> got[0] = version);
		manager.onResume(activity);
		assertEquals("2.3", await(() -> got[0]));
	}
}
