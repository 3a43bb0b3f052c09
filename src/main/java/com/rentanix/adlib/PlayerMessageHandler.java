/*
 * Receives messages for the video player but acts on none: the switch has only a default branch,
 * so every message is ignored.
 */
package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

final class PlayerMessageHandler extends Handler {

    PlayerMessageHandler(AdlibVideoPlayer player) {
    	this.player = player;
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            switch(message.what) {
            default:
               break;
            }
        }
        catch(Exception exception) {        	
        }
    }

    final AdlibVideoPlayer player;
}
