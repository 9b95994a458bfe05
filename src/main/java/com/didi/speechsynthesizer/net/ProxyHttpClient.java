/*
 * Subclasses the Apache DefaultHttpClient with fixed connection and socket timeouts, an 8192-byte
 * socket buffer, an optional user agent, and Expect: 100-continue turned off. A caller must call
 * closeConnections when done. If that never happens, finalization logs a leak using an exception
 * built at construction whose message records that the client was never closed.
 */
package com.didi.speechsynthesizer.net;

import android.content.Context;
import android.text.TextUtils;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ProxyHttpClient extends DefaultHttpClient {
	
	/**
	 * Stays non-null until closeConnections runs, so finalize can use it to tell that the
	 * connection manager was never shut down.
	 */
	private RuntimeException leakTrace = new IllegalStateException("ProxyHttpClient created and never closed");

	public ProxyHttpClient(Context context, RequestManager.RequestDispatcherThread thread) {
		this(context, null, thread);
	}

	public ProxyHttpClient(Context context) {
		this(context, null, null);
	}

	public ProxyHttpClient(Context context, String userAgent, RequestManager.RequestDispatcherThread thread) {

		// getParams() builds its parameter set through createHttpParams below on first use, so
		// these settings are added on top of those defaults.
		getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, SpeechConstants.DEFAULT_CONNECTION_TIMEOUT);
		getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, SpeechConstants.DEFAULT_SO_TIMEOUT);
		HttpConnectionParams.setSocketBufferSize(getParams(),
				8192);

		// A null or empty user agent leaves the library default in place.
		if (!TextUtils.isEmpty(userAgent)) {
			HttpProtocolParams.setUserAgent(getParams(), userAgent);
		}

	}
	
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		if (leakTrace != null) {
			SpeechLogger.logE("Leak found" + leakTrace.toString());
		}
	}
	
	/**
	 * Release resources associated with this client. 
	 * You must call this, 
	 * or significant resources (sockets and memory) may be leaked.
	 */
	public void closeConnections() {
		// Guarded by leakTrace, so repeated calls shut the connection manager down only once.
		if (leakTrace != null) {
			getConnectionManager().shutdown();
			leakTrace = null;
		}
	}

	/**
	 * Create the default HTTP protocol parameters.
	 */
	@Override
	protected HttpParams createHttpParams() {
		final HttpParams params = super.createHttpParams();
		// Without Expect: 100-continue, a request sends its body right away instead of first
		// waiting for the server's interim reply.
		HttpProtocolParams.setUseExpectContinue(params, false);
		return params;
	}

}
