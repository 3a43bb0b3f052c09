package net.daum.adam.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayInputStream;
import java.util.Scanner;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

	@Test
	public void base64RoundTripsWithEachFlagAsThePlatformCodes() {
		final byte[] data = new byte[200];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) (i * 7 + 0xf8);
		}
		final int[] flagSets = {Base64.DEFAULT, Base64.NO_PADDING, Base64.NO_WRAP, Base64.CRLF, Base64.URL_SAFE,
				Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP};
		for (final int flags : flagSets) {
			for (final int len : new int[] {0, 1, 2, 57, 58, 200}) {
				final byte[] in = java.util.Arrays.copyOf(data, len);
				final String encoded = Base64.encodeToString(in, flags);
				assertEquals("flags " + flags, android.util.Base64.encodeToString(in, flags), encoded);
				assertArrayEquals("flags " + flags, in, Base64.decode(encoded, flags));
			}
		}
		for (final String bad : new String[] {"QUJD=", "Q", "QQ=", "QQ==QQ"}) {
			try {
				Base64.decode(bad, Base64.DEFAULT);
				fail(bad);
			} catch (final IllegalArgumentException expected) {
				assertEquals("bad base-64", expected.getMessage());
			}
		}
	}

	@Test
	public void gzipBase64EncodeGivesGzippedText() throws Exception {
		final String text = "step count 걸음 수 ".repeat(20);
		final byte[] zipped = android.util.Base64.decode(StringUtils.gzipBase64Encode(text), android.util.Base64.DEFAULT);
		final Scanner in = new Scanner(new GZIPInputStream(new ByteArrayInputStream(zipped))).useDelimiter("\\A");
		assertEquals(text, new String(in.next().getBytes()));
	}

	@Test
	public void hexDigestIsLowercaseSha1OrEmpty() {
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", DigestUtils.hexDigest("abc", "SHA-1"));
		assertEquals("", DigestUtils.hexDigest("abc", "NO-SUCH-DIGEST"));
	}

	@Test
	public void userAgentNamesTheAppAndIsKept() {
		final Application app = RuntimeEnvironment.getApplication();
		final String agent = DeviceInfo.getUserAgent(app);
		assertEquals(System.getProperty("http.agent") + " com.eunse.youyangjibu 1.0", agent);
		System.setProperty("http.agent", "other");
		try {
			assertEquals(agent, DeviceInfo.getUserAgent(app));
		} finally {
			System.clearProperty("http.agent");
		}
	}

	@Test
	public void networkTypeFollowsTheActiveNetwork() {
		final Application app = RuntimeEnvironment.getApplication();
		final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(app).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("wifi", DeviceInfo.getNetworkType(app));
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertEquals("3g", DeviceInfo.getNetworkType(app));
		shadowOf(cm).setActiveNetworkInfo(null);
		assertEquals("offline", DeviceInfo.getNetworkType(app));
		shadowOf(app).denyPermissions("android.permission.ACCESS_NETWORK_STATE");
		assertEquals("unknown", DeviceInfo.getNetworkType(app));
	}
}
