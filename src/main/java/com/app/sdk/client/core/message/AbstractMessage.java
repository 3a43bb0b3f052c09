package com.app.sdk.client.core.message;

import com.a.a.a.a.base.SerialBase;

public abstract class AbstractMessage extends SerialBase {

	public static final String CALL_PREFIX = "Call_";
	public static final String REPLY_PREFIX = "Reply_";
	public static final String LIST_PREFIX = "List_";
	
	public int index = 0;
	public boolean valid = false;

	public static boolean isReady() {
		return false;
	}

	public static int getDefaultIndex() {
		return -1;
	}

	public boolean isValid() {
		return false;
	}

}
