package com.rentanix.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

final class RewardClickResultHandler extends Handler {
	RewardClickResultHandler(AdlibRewardLink adlibrewardlink, Context context,
			 String s, Handler handler) {
         link = adlibrewardlink;
         this.context = context;
         key = s;
         callback = handler;
    }

    @Override
    public final void handleMessage(Message msg) {
      switch(msg.what) {
      case 10:
          String sResult = "";
          try {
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
