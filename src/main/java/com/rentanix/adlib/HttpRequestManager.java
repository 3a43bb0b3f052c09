package com.rentanix.adlib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/*
 * ------------------------------------------------------------------
 * queue of HttpRequests, sent one after another on a background thread
 * ------------------------------------------------------------------
 */
final class HttpRequestManager {
	private static HttpRequestManager instance = null;
	private final ExecutorService queue = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "adlib-http");
			thread.setDaemon(true);
			return thread;
		}
	});

	static synchronized HttpRequestManager getInstance() {
		if (instance == null)
			instance = new HttpRequestManager();
		return instance;
	}

	final void addRequest(HttpRequest request) {
		queue.execute(request);
	}
}
