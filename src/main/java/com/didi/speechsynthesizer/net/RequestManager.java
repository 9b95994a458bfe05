/*
 * Coordinates the synthesis requests for one text. start creates a HandlerThread whose looper
 * hosts a RequestHandler; that handler asks this class to build each request body and runs the
 * shared worker task on a single-thread executor. buildRequestEntity form-encodes the parameters,
 * sending the text and config fields only with idx 1 and the sn afterwards, then DES-encrypts the
 * bytes. reset clears the text, queue and in-flight ids and cancels pending tasks, so setText must
 * supply the new text before start sends a request.
 */
package com.didi.speechsynthesizer.net;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.didi.speechsynthesizer.config.PlayerConfig;
import com.didi.speechsynthesizer.context.DeviceInfo;
import com.didi.speechsynthesizer.data.RequestCallback;
import com.didi.speechsynthesizer.data.RequestQueue;
import com.didi.speechsynthesizer.publicutility.CipherUtil;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class RequestManager {
	
	/**
	 * Holds the tasks RequestHandler has submitted; cancelAll cancels each one and reset then
	 * empties the list.
	 */
	List<HttpRequestTask> pendingRequests;
	
	private PlayerConfig config;
	RequestQueue queue;
	RequestCallback callback;
	Context context;
	/**
	 * Holds the ids of requests in flight. RequestHandler adds an id on submit, removes it on
	 * response or failure, and passes the set to the queue when picking the next id.
	 */
	Set<Integer> requestIds;
	
	// 请求合成的原文
	String text;
	
	/**
	 * Static, so requests from every manager instance share one thread and run one at a time.
	 */
	static final ExecutorService executor = Executors.newSingleThreadExecutor();
	
	public RequestManager(Context context, PlayerConfig config, RequestQueue queue, RequestCallback callback) {
		this.context = context;
		this.config = config;
		this.queue = queue;
		this.callback = callback;
		reset();
	}
	
	public void reset() {
		// 清空数据，准备请求新的合成
		text = "";
		queue.reset();
		// The first call, from the constructor, creates the collections; later calls clear and
		// reuse them.
		if (null == requestIds) {
			requestIds = new ConcurrentSkipListSet<Integer>();
		} else {
			requestIds.clear();
		}
		if (null == pendingRequests) {
			pendingRequests = new CopyOnWriteArrayList<HttpRequestTask>();
		} else {
			// Tasks are cancelled before the list is cleared, since after clearing they can no
			// longer be reached.
			cancelAll();
			pendingRequests.clear();
		}
		
	}

	public void setText(String text) {
		this.text = text;
	}

	private RequestDispatcherThread dispatcherThread;
	private volatile Handler handler;
	public void start() {
		// The first call starts the thread, whose onLooperPrepared sends the first request. Later
		// calls send message 1 directly once the handler exists, and do nothing while the looper
		// is still being prepared.
		if (null == dispatcherThread) {
			dispatcherThread = new RequestDispatcherThread("RequestDispatcherThread");
			dispatcherThread.start();
		} else if (handler != null) {
			handler.sendEmptyMessage(1);
		}
	}
	
	public void cancelAll() {
		for (HttpRequestTask task : pendingRequests) {
			task.cancel();
		}
	}
	
	class RequestDispatcherThread extends HandlerThread {
		
		final RequestManager manager = RequestManager.this;
		/**
		 * Created once per dispatcher thread and reused for every request the handler submits.
		 */
		final HttpRequestTask worker = new HttpRequestTask(context, config.userAgent);

		public RequestDispatcherThread(String name) {
			super(name);
			SpeechLogger.logD("RequestDispatcherThread---create");
		}

		@Override
		protected void onLooperPrepared() {
			super.onLooperPrepared();
			// The handler can only be built once the looper exists. The worker and queue receive
			// it so they can post messages back to this thread.
			handler = new RequestHandler(this, getLooper());
			
			worker.setHandler(handler);
			queue.setHandler(handler);
			
			handler.sendEmptyMessage(1);
		}
	}

	/**
	 * 生成请求参数
	 */
	final HttpEntity buildRequestEntity(int idx, String sn) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("idx", String.valueOf(idx)));
		
		// 请求参数中cod字段，指字符编码，设置编码方式默认为utf-8
		String codeStr = config.getParams().get("cod");
		if (codeStr == null) {
			codeStr = "utf-8";
		}
		// 字符编码聚合为utf-8,gb18030,big5三类
		String charset = (codeStr.equals("0")) ? "gb18030" : codeStr.equals("1") ? "big5"
				: "utf-8";

		// Only the first request carries the text, device id and config params; later ones
		// identify the session by sn.
		if (idx == 1) {
			try {
				// first connection needs tex
				params.add(new BasicNameValuePair("tex", text));
			} 
			catch (Exception e) {
				// Error 2013 is reported with the text, and the null return makes the handler skip
				// this request.
				callback.onError(queue, 2013, text);
				e.printStackTrace();
				return null;
			}

			params.add(new BasicNameValuePair("ctp", "10"));
			params.add(new BasicNameValuePair("cuid", DeviceInfo.getCuid(context)));
			params.add(new BasicNameValuePair("ver", "2.0.13.5"));
			params.add(new BasicNameValuePair("pdt", "30002"));
			// Every config entry is appended after the fixed fields, including cod.
			params.addAll(toNameValuePairs(config.getParams()));
			
		} else {
			params.add(new BasicNameValuePair("sn", sn));
		}
		
		// Parameters are logged only when the log level is 3 or lower.
		if (SpeechLogger.getLogLevel() <= 3) {
			StringBuffer buffer = new StringBuffer();
			for (NameValuePair pair : params) {
				buffer.append(pair.getName()).append("=").append(pair.getValue()).append(",\n");
			}
			SpeechLogger.logE("request params: " + buffer);
		}

		// The form-encoded body, in the chosen charset, is encrypted with DES in ECB mode with
		// PKCS5 padding and a null IV, then sent as raw bytes.
		try {
			// 先取得原始的byte数据，再经过加密，最后转化为请求实体
			return new ByteArrayEntity(CipherUtil.encrypt("DES",
							"DES/ECB/PKCS5Padding", CipherUtil.getDESKey(),
							null, EntityUtils.toByteArray(new UrlEncodedFormEntity(params, charset))));

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any encoding or encryption failure yields null, which RequestHandler treats as nothing
		// to send.
		return null;
	}
	
	private List<NameValuePair> toNameValuePairs(Map<String, String> map) {
		List<NameValuePair> values = new ArrayList<NameValuePair>();

		// Pairs follow the map's key iteration order.
		for (String key : map.keySet()) {
			values.add(new BasicNameValuePair(key, map.get(key)));
		}
		return values;
	}

}
