/*
 * Each call builds the URL on the caller's thread, runs the request on a shared thread pool, and
 * posts exactly one callback to the main looper. The worker reads the whole body, checks errno
 * through BaseNetResponse, and then either parses the data or keeps the parsed response as the
 * error.
 */
package com.didi.sdk.foundation.net

import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.RequestEnvService
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.peltelin.driver.R
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * 请求助手：向 RequestEnvService 给出的司机端接口地址发 GET 请求。
 * 返回 {"errno":0,"errmsg":"","data":...}，errno 为0时把 data 解析为 dataType 交给回调，
 * （dataType 本身是 BaseNetResponse 时解析整个返回），否则回调错误；网络失败或返回无法解析时 errmsg 为本地网络错误文案。回调都在主线程。
 */
object NetRequest {

    /**
     * A cached pool reuses idle threads and creates new ones as needed, so parallel requests do
     * not wait for each other.
     */
    private val executor = Executors.newCachedThreadPool()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val gson = Gson()

    @JvmStatic
    fun <T> get(api: String, params: Map<String, String?>, dataType: Type, callback: NetRequestCallback<T>) {
        val builder = Uri.parse(RequestEnvService.getInstance().apiV1DriverUrl + api).buildUpon()
        // The builder URL-encodes keys and values, which are added in the map's iteration order.
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        val url = builder.build().toString()
        executor.execute {
            var data: T? = null
            // error stays null on success, and that is how the main-thread post tells success from
            // failure; data can still be null, for example when the body has no data field.
            val error: BaseNetResponse? = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                // Both timeouts are 10 s; a timeout throws and ends in the local network error.
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                // An HTTP status of 400 or above makes getInputStream throw, so it is reported as
                // the network error rather than with a server errno.
                val json = JsonParser.parseString(connection.inputStream.bufferedReader().use { it.readText() }).asJsonObject
                val base = gson.fromJson(json, BaseNetResponse::class.java)
                if (base.errno == 0) {
                    // For List<Foo> the raw type is List, and for a plain class it is the class
                    // itself. For example, a MyResp that extends BaseNetResponse gets the whole
                    // body, errno included.
                    val rawType = (dataType as? java.lang.reflect.ParameterizedType)?.rawType ?: dataType
                    val wholeBody = rawType is Class<*> && BaseNetResponse::class.java.isAssignableFrom(rawType)
                    data = gson.fromJson<T>(if (wholeBody) json else json.get("data"), dataType)
                    null
                } else {
                    base
                }
            } catch (e: Exception) {
                // 网络失败，或返回的不是预期的 JSON
                BaseNetResponse().apply {
                    errno = -1
                    errmsg = ContextProviderService.getInstance().appContext.getString(R.string.driver_sdk_local_err_network)
                }
            }
            mainHandler.post {
                // Exactly one of the two callbacks runs, on the main thread, with the api path as
                // its id.
                if (error == null) callback.onReceiveResponse(api, data) else callback.onReceiveError(api, error)
            }
        }
    }

    private const val TIMEOUT_MILLIS = 10_000
}
