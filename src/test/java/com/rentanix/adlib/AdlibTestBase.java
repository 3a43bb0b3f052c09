package com.rentanix.adlib;

import android.app.Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.robolectric.Robolectric;

/** An activity driven by an AdlibManager with the app key KEY1, against the stand-in ad server. */
public abstract class AdlibTestBase {
	@Rule
	public final AdServerRule server = new AdServerRule();

	protected Activity activity;
	protected AdlibManager manager;

	@Before
	public void startManager() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		manager = new AdlibManager();
		manager.onCreate(activity);
		AdlibConfig.getInstance().setAdlibKey("KEY1");
	}

	@After
	public void stopManager() {
		manager.onDestroy(activity);
	}
}
