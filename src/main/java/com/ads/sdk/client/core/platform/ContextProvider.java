package com.ads.sdk.client.core.platform;

import android.content.Context;

public interface ContextProvider {
	public Context getContext();
}
