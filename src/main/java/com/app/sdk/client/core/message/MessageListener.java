package com.app.sdk.client.core.message;

public interface MessageListener {
	
	void handle(AbstractMessage message);
	
}
