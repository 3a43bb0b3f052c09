package com.app.sdk.client.core.support;

import com.app.sdk.client.core.data.ObjectVector;
import com.app.sdk.client.core.message.AbstractMessage;

public final class SessionMessage extends AbstractMessage {

	public String source = "unknown";
	public ObjectVector records = new ObjectVector(Record.class);

}
