/*
 * Takes a reward-click result as message 10 and passes the reply string, with the captured
 * context, key and callback, to AdlibConfig.handleRewardResult. Other message codes are ignored.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class RewardClickResultHandler extends Handler {
	RewardClickResultHandler(AdlibRewardLink link, Context context,
			 String key, Handler callback) {
         this.link = link;
         this.context = context;
         this.key = key;
         this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 10:
          String sResult = "";
          try {
              // A non-String obj leaves the empty default, while a null obj passes through as
              // null.
              sResult = (String)msg.obj;
          }
          catch(Exception exception) { }
          AdlibConfig.getInstance().handleRewardResult(context, key, sResult, callback);
          break;
      }
    }

    final AdlibRewardLink link;
    private final Context context;
    private final String key;
    private final Handler callback;
}
