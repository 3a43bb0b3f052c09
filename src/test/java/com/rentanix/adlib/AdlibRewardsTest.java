package com.rentanix.adlib;

import static com.rentanix.adlib.AdServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdlibRewardsTest extends AdlibTestBase {
	private final AdlibConfig config = AdlibConfig.getInstance();

	@Before
	public void setUp() {
		config.extensionReady = false;
		AdlibConfig.extensionLoader = null;
	}

	private static void idleFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void rewardBannerShowsServedPageOrFailsWhenNoneComesInTime() throws Exception {
		server.get().setSchedule(30, "REWARD");
		server.get().setRewardBanner("<html>reward</html>", 15);
		AdlibAdViewContainer container = new AdlibAdViewContainer(activity);
		activity.setContentView(container);
		manager.bindAdsContainer(container);
		AdlibAdView adView = (AdlibAdView) container.getChildAt(0);
		List<String> events = new ArrayList<>();
		adView.listener = new AdlibAdListener() {
			public void onReceiveAd() {
				events.add("received");
			}

			public void onFailedToReceiveAd() {
				events.add("failed");
			}
		};
		for (int turn = 1; turn <= 2; turn++) {
			await(() -> adView.getChildAt(0) instanceof SubAdlibAdViewRewardBanner);
			SubAdlibAdViewRewardBanner banner = (SubAdlibAdViewRewardBanner) adView.getChildAt(0);
			WebView page = await(() -> banner.nextWebViewRef == null ? null : banner.nextWebViewRef.get());
			assertEquals(server.get().url() + "reward/banner.html?imp=" + turn + "&ext=", shadowOf(page).getLastLoadedUrl());
			assertEquals(View.INVISIBLE, page.getVisibility());
			if (turn == 1) {
				shadowOf(page).getWebViewClient().onPageFinished(page, null); // no web engine here: the page "finishes"
				assertSame(page, banner.webViewRef.get());
				assertEquals(View.VISIBLE, page.getVisibility());
				assertEquals(15, adView.vs);
				// the page's script opens its landing page in the browser and tracks the click with its params
				SubAdlibAdViewRewardBanner.AndroidBridge bridge = (SubAdlibAdViewRewardBanner.AndroidBridge) shadowOf(page)
						.getJavascriptInterface("gotoAds");
				bridge.go2(server.get().url() + "track.jsp?", "http://land.example/r", "www");
				Intent opened = await(() -> shadowOf(activity).getNextStartedActivity());
				assertEquals(AdlibWebBrowserActivity.class.getName(), opened.getComponent().getClassName());
				assertEquals("http://land.example/r", opened.getStringExtra("url"));
				assertEquals("1", await(() -> server.get().requests("track.jsp").isEmpty() ? null
						: server.get().requests("track.jsp").get(0).params.get("imp")));
			}
			idleFor(30);
		}
		assertEquals(List.of("received", "failed"), events);
	}

	@Test
	public void iconShowsServedFramesInPlaceAndClickOpensLandingPage() throws Exception {
		server.get().putRewardLink("main", "http://land.example/offer", 40, 30, 100, 200, 300);
		AdlibRewardLink link = AdlibRewardLink.getInstance();
		link.showIcon(activity, "main", Gravity.RIGHT | Gravity.BOTTOM, 10, 20);
		ImageView icon = await(() -> link.iconEntries.isEmpty() ? null : link.iconEntries.get(0).view);
		AnimationDrawable frames = (AnimationDrawable) icon.getBackground();
		assertEquals(3, frames.getNumberOfFrames());
		assertEquals(200, frames.getDuration(1));
		assertEquals(40, frames.getFrame(2).getIntrinsicWidth());
		idleFor(1);
		View layer = (View) icon.getParent();
		assertEquals(layer.getWidth() - 40 - 10, icon.getLeft());
		assertEquals(layer.getHeight() - 30 - 20, icon.getTop());
		icon.performClick();
		Intent opened = await(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals("http://land.example/offer", opened.getDataString());
		assertEquals("link=main", server.get().requests("smartad/rlink/clk2.jsp").get(0).params.get("param"));
		// the same icon as a view for the app's layout
		List<Message> got = new ArrayList<>();
		link.loadIcon(activity, "main", new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message msg) {
				got.add(Message.obtain(msg));
			}
		});
		View view = (View) await(() -> got.isEmpty() ? null : got.get(0).obj);
		assertEquals(3, ((AnimationDrawable) view.getBackground()).getNumberOfFrames());
		view.performClick();
		assertEquals("http://land.example/offer", await(() -> shadowOf(activity).getNextStartedActivity()).getDataString());
	}

	@Test
	public void listedCampaignsAreFetchedAndKeptAndAFailureLeavesTheListAlone() throws Exception {
		server.get().setCampaigns("c1", "c2");
		server.get().putCampaign("c1", "<p>one</p>");
		server.get().putCampaign("c2", "<p>two</p>");
		config.refreshConfig();
		// kept: a new store reads what the task saved
		String info = await(() -> new CampaignStore().getCampaign(activity, "c2"));
		assertTrue(info, info.contains("campaign/page.jsp"));
		assertEquals("[\"c1\",\"c2\"]", config.getValue("dialog"));
		assertEquals("<p>two</p>", config.readFile(config.getValue("campaign") + "c2"));
		// c3 has no page: c1 and c2 are not asked for again, the list stays
		server.get().setCampaigns("c1", "c2", "c3");
		config.refreshConfig();
		await(() -> server.get().requests("campaign/page.jsp").size() == 3);
		Thread.sleep(200);
		assertEquals(3, server.get().requests("campaign/info.jsp").size());
		assertEquals("[\"c1\",\"c2\"]", config.getValue("dialog"));
		assertNull(new CampaignStore().getCampaign(activity, "c3"));
		assertTrue(new CampaignStore().getCampaign(activity, "c1").contains("campaign/page.jsp"));
	}

	@Test
	public void newExtensionIsDownloadedThenLoaded() throws Exception {
		server.get().putExtension(3, true);
		config.refreshConfig();
		await(() -> config.getExtensionVersion() == 3);
		assertTrue(new File(config.getExtensionLocation()).exists());
		assertFalse(config.extensionReady);
		config.refreshConfig();
		await(() -> config.extensionReady);
		Class<?> extension = AdlibConfig.extensionLoader.loadClass("com.rentanix.ormma.ExtJar");
		assertEquals(config.getExtensionLocation(), extension.getField("ext_located").get(null));
	}

	@Test
	public void extensionThatFailsToLoadGivesWayToThePreviousOne() throws Exception {
		server.get().putExtension(1, true);
		config.refreshConfig();
		await(() -> config.getExtensionVersion() == 1);
		server.get().putExtension(2, false);
		config.refreshConfig();
		await(() -> config.getExtensionVersion() == 2);
		config.refreshConfig();
		await(() -> config.getExtensionVersion() == 1);
		assertNull(AdlibConfig.extensionLoader);
		server.get().putExtension(1, true);
		config.refreshConfig();
		await(() -> config.extensionReady);
	}
}
