/*
 * Looks up the advertising ID on an AsyncTask worker thread. onPostExecute then posts the string,
 * which may be null, to the handler as what 100 with the string as obj.
 */
package com.rentanix.adlib;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

/*
 * GAID를 원격에서 가져오기 위한 AsyncTask
 */
final class GaidFetchTask extends AsyncTask {
    private final Context context;
    private final Handler handler;

    GaidFetchTask(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return DeviceIds.fetchGaid(context);
    }

    @Override
    protected final void onPostExecute(Object o) {
        String gaid = (String) o;
        Message message = handler.obtainMessage(100, gaid);
        handler.sendMessage(message);
    }
}
