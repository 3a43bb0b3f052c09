package com.rentanix.adlib;

import com.rentanix.adlib.server.AdServer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

/** Runs the stand-in ad server for a test, with AdlibConfig pointed at it and its loaded config cleared. */
public final class AdServerRule extends ExternalResource {
	private AdServer server;

	public AdServer get() {
		return server;
	}

	@Override
	protected void before() throws Exception {
		server = AdServer.start();
		AdlibConfig.setServerUrl(server.url());
		AdlibConfig.getInstance().clear();
	}

	@Override
	protected void after() {
		server.stop();
	}

	/** Runs the main looper in step with real time until the value is neither null nor false (10 s at most). */
	public static <T> T await(Callable<T> value) throws Exception {
		for (int i = 0; i < 1000; i++) {
			T result = value.call();
			if (result != null && !Boolean.FALSE.equals(result))
				return result;
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}
}
