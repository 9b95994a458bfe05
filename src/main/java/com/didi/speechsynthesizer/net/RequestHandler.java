/*
 * Runs on the dispatcher thread's looper and acts on the message code. Code 1 builds and submits
 * the next request, code 2 stores a server response, and code 3 records a failed request. It
 * shares the manager's queue, id set, pending task list, text and callback. It reuses the
 * dispatcher's single worker task for each request it submits.
 */
package com.didi.speechsynthesizer.net;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.SpeechResponse;
import com.didi.speechsynthesizer.publicutility.ServerCommonUtility;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import org.apache.http.HttpEntity;

class RequestHandler extends Handler {

	final RequestManager.RequestDispatcherThread thread;
	
	RequestHandler(RequestManager.RequestDispatcherThread thread, Looper looper) {
		super(looper);
		this.thread = thread;
	}

	@SuppressLint("NewApi")
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 请求一次新的数据
			// The queue picks the next id from the ids already in flight. Id 1 carries the full
			// text; later ids carry the queue's sn.
			final Integer id = thread.manager.queue.nextId(thread.manager.requestIds);
			
			HttpEntity newEntity = thread.manager.buildRequestEntity(id, thread.manager.queue.getSn());
			// A null entity means building failed, so nothing is sent and no id is recorded.
			if (newEntity == null) {
				break;
			}
			thread.worker.setId(id);
			thread.worker.setEntity(newEntity);
			
			// When offline, error 3004 is reported and the id is neither submitted nor added to
			// requestIds.
			if (!ServerCommonUtility.isNetworkConnected(thread.manager.context)) {
				thread.manager.callback.onError(thread.manager.queue, 3004, thread.manager.text);
			} else {
				RequestManager.executor.execute(thread.worker);
				thread.manager.pendingRequests.add(thread.worker);
				thread.manager.requestIds.add(id);
			}
			break;

		case 2: // 处理返回的请求，成功的存入播放队列里
			final SpeechResponse response = (SpeechResponse) msg.obj;
			// The response's sn entry is removed from the queue whether the server reported
			// success or an error.
			thread.manager.queue.remove(response.sn);
			if (response.errNo != 0) {
				// Server error numbers are offset by SERVER_ERROR_START, so errNo 5 reaches the
				// callback as 5 plus that constant.
				thread.manager.callback.onError(thread.manager.queue, response.errNo + SpeechConstants.SERVER_ERROR_START, thread.manager.text);
				SpeechLogger.logI("get response, err_no: " + response.errNo + ", error_msg: " + response.errorMsg);
			} else {
				// The in-flight id is the absolute idx. A negative idx also gets an offset equal
				// to the text length: idx -3 on a 40-character text clears id 3 and sets offset
				// 40.
				thread.manager.requestIds.remove(Math.abs(response.idx));
				if (response.idx < 0) {
					response.offset = thread.manager.text.length();
				}
				thread.manager.queue.add(response);
				SpeechLogger.logI("get response, sn: " + response.sn + ", idx: " + response.idx + ", err_no: " + response.errNo);
			}

			break;

		case 3: // 处理失败的请求
			// msg.obj holds the failed id to drop, and arg1 holds the error code passed to the
			// callback.
			thread.manager.requestIds.remove(msg.obj);
			thread.manager.callback.onError(thread.manager.queue, msg.arg1, thread.manager.text);
			break;

		default:
		}
	}
}
