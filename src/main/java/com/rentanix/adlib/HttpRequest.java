package com.rentanix.adlib;

import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/*
 * ------------------------------------------------------------------
 * a request to the ad server.
 * post() blocks and returns the body (null on failure);
 * send() queues the request on HttpRequestManager and answers the
 * handler with 2 and the body, or 1 on failure.
 * ------------------------------------------------------------------
 */
final class HttpRequest implements Runnable {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static HttpClient client;

	int requestType = 0; // 0: GET, 1: POST of entity
	String url;
	HttpEntity entity;
	List<NameValuePair> params; // sent in the query string
	private final Handler handler;

	HttpRequest(Handler handler) {
		this.handler = handler;
	}

	final void send(String url, HttpEntity entity) {
		this.url = url;
		if (entity != null) {
			this.entity = entity;
			requestType = 1;
		}
		HttpRequestManager.getInstance().addRequest(this);
	}

	@Override
	public final void run() {
		String target = url;
		if (params != null)
			target += (target.indexOf('?') < 0 ? "?" : "&") + URLEncodedUtils.format(params, "UTF-8");
		HttpUriRequest request;
		if (requestType == 1) {
			HttpPost post = new HttpPost(target);
			post.setEntity(entity);
			request = post;
		} else {
			request = new HttpGet(target);
		}
		byte[] body = execute(request);
		if (body == null)
			handler.sendEmptyMessage(1);
		else
			handler.sendMessage(Message.obtain(handler, 2, new String(body, UTF8)));
	}

	static String post(String url, UrlEncodedFormEntity entity) {
		HttpPost post = new HttpPost(url);
		post.setEntity(entity);
		byte[] body = execute(post);
		return body == null ? null : new String(body, UTF8);
	}

	static byte[] get(String url) {
		return execute(new HttpGet(url));
	}

	private static byte[] execute(HttpUriRequest request) {
		try {
			HttpResponse response = client().execute(request);
			byte[] body = EntityUtils.toByteArray(response.getEntity());
			return response.getStatusLine().getStatusCode() == 200 ? body : null;
		} catch (Exception e) {
			return null;
		}
	}

	// one client for all requests: asks for gzip and unpacks it through GzipEntity; https through SslOptions
	private static synchronized HttpClient client() {
		if (client == null) {
			RegistryBuilder<ConnectionSocketFactory> sockets = RegistryBuilder.<ConnectionSocketFactory> create()
					.register("http", PlainConnectionSocketFactory.getSocketFactory());
			try {
				sockets.register("https", new SslOptions());
			} catch (GeneralSecurityException e) {
			}
			client = HttpClients.custom().disableContentCompression()
					.setConnectionManager(new PoolingHttpClientConnectionManager(sockets.build()))
					.setDefaultRequestConfig(RequestConfig.custom().setConnectTimeout(10000).setSocketTimeout(10000).build())
					.addInterceptorFirst(new HttpRequestInterceptor() {
						public void process(org.apache.http.HttpRequest request, HttpContext context) {
							request.addHeader("Accept-Encoding", "gzip");
						}
					})
					.addInterceptorFirst(new HttpResponseInterceptor() {
						public void process(HttpResponse response, HttpContext context) {
							HttpEntity body = response.getEntity();
							Header encoding = body == null ? null : body.getContentEncoding();
							if (encoding != null && encoding.getValue().equalsIgnoreCase("gzip"))
								response.setEntity(new GzipEntity(body));
						}
					}).build();
		}
		return client;
	}

	// TLS sockets, whose certificates DefaultTrustManager checks
	static final class SslOptions implements LayeredConnectionSocketFactory {
		final SSLContext context;

		SslOptions() throws GeneralSecurityException {
			context = SSLContext.getInstance("TLS");
			context.init(null, new TrustManager[] { new DefaultTrustManager(this) }, null);
		}

		public Socket createSocket(HttpContext httpContext) {
			return new Socket();
		}

		public Socket connectSocket(int timeout, Socket socket, HttpHost host, InetSocketAddress remote,
				InetSocketAddress local, HttpContext httpContext) throws IOException {
			if (local != null)
				socket.bind(local);
			socket.connect(remote, timeout);
			return createLayeredSocket(socket, host.getHostName(), remote.getPort(), httpContext);
		}

		public Socket createLayeredSocket(Socket socket, String target, int port, HttpContext httpContext)
				throws IOException {
			SSLSocket ssl = (SSLSocket) context.getSocketFactory().createSocket(socket, target, port, true);
			SSLParameters parameters = ssl.getSSLParameters();
			parameters.setEndpointIdentificationAlgorithm("HTTPS");
			ssl.setSSLParameters(parameters);
			ssl.startHandshake();
			return ssl;
		}
	}
}
