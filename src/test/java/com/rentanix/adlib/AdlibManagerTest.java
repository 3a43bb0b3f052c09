package com.rentanix.adlib;

import static com.rentanix.adlib.AdServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.rentanix.adlib.server.AdServer;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdlibManagerTest extends AdlibTestBase {
	private AdlibAdViewContainer container;

	@Before
	public void setUp() {
		container = new AdlibAdViewContainer(activity);
		container.setId(7);
		activity.setContentView(container);
	}

	private View shown() {
		AdlibAdView adView = (AdlibAdView) container.getChildAt(0);
		return adView.getChildCount() == 0 ? null : adView.getChildAt(0);
	}

	private WebView houseBannerPage() throws Exception {
		return await(() -> shown() instanceof SubAdlibAdViewMain ? ((SubAdlibAdViewMain) shown()).webViewRef.get() : null);
	}

	@Test
	public void containerShowsHouseBannerRenderedFromServerTemplate() throws Exception {
		manager.setAdsContainer(7);
		manager.onResume(activity);
		WebView page = houseBannerPage();
		assertEquals(View.INVISIBLE, page.getVisibility());
		shadowOf(page).getWebViewClient().onPageFinished(page, null); // no web engine here: the page "finishes"
		assertEquals(View.VISIBLE, page.getVisibility());
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		String image = "file://" + AdlibConfig.getInstance().getTemplatePath() + "house/i1.svg";
		assertEquals("<html><body style=\"margin:0\"><a href=\"KEY1\"><img src=\"" + image
				+ "\" width=\"100%\"/></a></body></html>", html);
	}

	@Test
	public void boundPlatformTakesItsTurnOnServerSchedule() throws Exception {
		server.get().setSchedule(20, "ADLIB", "ADAM", "CAULY");
		AdlibConfig.getInstance().bindPlatform("ADAM", "com.ralrerel.healthpedometer.ads.SubAdlibAdViewAdam");
		manager.bindAdsContainer(container);
		await(() -> shown() instanceof SubAdlibAdViewMain);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertEquals("SubAdlibAdViewAdam", shown().getClass().getSimpleName());
		// CAULY is not bound: the house banner comes next
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
		assertTrue(shown() instanceof SubAdlibAdViewMain);
	}

	@Test
	public void tapOnBannerReachesServerInNextReportWithKeyAndDeviceId() throws Exception {
		ReportManager reports = ReportManager.getInstance(activity);
		String udid = await(() -> reports.getUdid().isEmpty() ? null : reports.getUdid());
		int shown = reports.dailyStat(reports.getDateKey(), "ADLIB").getInt("pv") + 1; // earlier screens' unsent counts, and this one
		manager.setAdsContainer(7);
		await(() -> shown());
		View adView = container.getChildAt(0);
		adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		adView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		List<AdServer.Request> sent = await(() -> server.get().requests("report3.jsp").isEmpty() ? null
				: server.get().requests("report3.jsp"));
		assertEquals("KEY1", sent.get(0).params.get("media"));
		assertEquals(udid, sent.get(0).params.get("udid"));
		assertTrue(sent.get(0).body, sent.get(0).body.contains("\"name\":\"ADLIB\",\"pv\":" + shown + ",\"req\":" + shown + ",\"clk\":1"));
	}

	@Test
	public void advertisingIdIsKeptWhereTheConfigReadsItAndUsedAsDeviceId() throws Exception {
		AdvertisingIdClient.setAdvertisingIdInfo(new AdvertisingIdClient.Info("abc", false));
		try {
			ReportManager reports = ReportManager.getInstance(activity);
			reports.appContext = activity; // the report manager outlives the test's application
			new GaidFetchTask(activity, new GaidHandler(reports)).execute();
			await(() -> "GAID:abc@n".equals(reports.getUdid()));
			assertEquals("GAID:abc@n", AdlibConfig.getInstance().getValue("gaid"));
		} finally {
			AdvertisingIdClient.setAdvertisingIdInfo(null);
		}
	}

	@Test
	public void openUdidIsMadeOnANewerPlatform() {
		activity.getApplicationInfo().targetSdkVersion = 24;
		DeviceIds.openUdid = null;
		DeviceIds.initOpenUdid(activity);
		assertEquals(32, DeviceIds.openUdid.length());
	}

	@Test
	public void configIsRequestedAgainOnceOlderThanAnHour() throws Exception {
		AdlibConfig config = AdlibConfig.getInstance();
		long now = new Date().getTime();
		config.setPreference("time", Long.toString(now - 59 * 60 * 1000));
		manager.onResume(activity);
		config.setPreference("time", Long.toString(now - 61 * 60 * 1000));
		manager.onResume(activity);
		await(() -> !server.get().requests("config.jsp").isEmpty());
		Thread.sleep(100);
		assertEquals(1, server.get().requests("config.jsp").size());
		assertEquals("KEY1", server.get().requests("config.jsp").get(0).params.get("key"));
	}
}
