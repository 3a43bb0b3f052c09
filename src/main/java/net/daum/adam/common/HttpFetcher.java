package net.daum.adam.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * url 을 백그라운드 스레드에서 GET 으로 가져와 handler 에 전달한다.
 * 성공: what = 2, obj = 본문, data "uri" = url / 실패: what = 1
 */
public class HttpFetcher {
	public static final int FAILURE = 1;
	public static final int SUCCESS = 2;
	private static final int TIMEOUT_MS = 10000;

	private final Handler handler;
	private final String userAgent;

	public HttpFetcher(final Handler handler, final String userAgent) {
		this.handler = handler;
		this.userAgent = userAgent;
	}

	public void fetch(final String url) {
		new Thread("HttpFetcher") {
			@Override
			public void run() {
				Message msg;
				try {
					msg = handler.obtainMessage(SUCCESS, get(url));
					final Bundle data = new Bundle();
					data.putString("uri", url);
					msg.setData(data);
				} catch (final Exception e) {
					msg = handler.obtainMessage(FAILURE);
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	private String get(final String url) throws IOException {
		final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.setRequestProperty("User-Agent", userAgent);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			final InputStream in = connection.getInputStream();
			final ByteArrayOutputStream body = new ByteArrayOutputStream();
			final byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; ) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
