package com.app.sdk.client.core.support;

import com.a.a.a.a.base.SerialBase;
import com.app.sdk.client.core.data.DateTimeValue;

public class Record extends SerialBase {
	
	public DateTimeValue date = new DateTimeValue();
	public String label = "";
	public String note = "";

}
