package com.app.sdk.client.core.support;

import com.app.sdk.client.core.data.ObjectVector;
import com.app.sdk.client.core.message.AbstractMessage;

public final class SessionMessage extends AbstractMessage {

	public String Call_source = "unknown";
	public ObjectVector Call_records = new ObjectVector(Record.class);

}
