/*
 * Logs each OkHttp request and response with credentials masked, and collects per-server
 * response-time stats. intercept times chain.proceed and swaps a gzip-encoded body for a
 * decompressed one. It then peeks at up to 2 MB of the response text. Unless the URL matches an
 * excluded fragment, it writes a redacted log entry, sends a debug notice for non-JSON bodies and
 * opens the limit page when the body carries a blockTill. For hosts containing "api" and a ".", it
 * builds an ApiResponseTimeData from the host's first label, elapsed time, HTTP code, reqcode
 * header and body errCode, and queues it with NetServerManage.recordResponseTime.
 */
package co.torvalix.lib.common.v2.net.base

import android.text.TextUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.assist.AppEventUtils
import co.torvalix.lib.common.v2.bean.common.ApiResponseTimeData
import co.torvalix.lib.common.v2.bean.common.BlockTill
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.safeRun
import co.torvalix.lib.common.v2.util.StringUtils
import okhttp3.FormBody
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.RealResponseBody
import okhttp3.internal.http.promisesBody
import okio.Buffer
import okio.GzipSource
import okio.buffer
import unnamed.JsonUtils
import unnamed.Logger2
import unnamed.TimeFormatter
import java.nio.charset.Charset

/**
 * 功能: 线上日志拦截
 */
class NetApiLogInterceptor() : Interceptor {

    companion object {
        /**
         * Shared by all instances; each intercept takes the current value as its index, so the
         * request and response halves of one log entry print the same sequence number.
         */
        private var sequence = 0L

        /**
         * Compared case-insensitively in headersToString; values of matching headers are logged as
         * "██".
         */
        private val redactedHeaders = setOf("Authorization", "Proxy-Authorization", "Cookie", "Set-Cookie")

        // Credential fields in the logged URL, form fields and bodies, as "code":"1234", password=x
        // or "ownerToken":"t": their values are masked like the headers above.
        private val redactedFields =
            Regex("(\"?\\b(?:code|password|pwd|[A-Za-z]*token)\\b\"?\\s*[:=]\\s*\"?)[^\"&,}\\s]*", RegexOption.IGNORE_CASE)
    }

    /**
     * Matching URLs skip the log entry, debug notice and block check, but are still timed for the
     * server stats.
     */
    private val excludedUrls = mutableListOf<String>()


    init {
        // 排除的请求列表
        excludedUrls.add("v2/checkPoint")
        excludedUrls.add("/report")
    }


    override fun intercept(chain: Interceptor.Chain): Response {
        val index = sequence++
        val request = chain.request()

        val method = request.method
        val params = buildParamsString(request)

        // Taken before proceed, so the duration covers the rest of the chain plus the network
        // round trip.
        val receivedTime = System.currentTimeMillis()
        val originalResponse = chain.proceed(request);

        val afterTime = System.currentTimeMillis()

        // 修正 gzip 响应体
        val newResponseBuilder = originalResponse.newBuilder()
            .request(request)

        // Only compressed responses that promise a body are rewritten; others pass through with
        // just the request reattached.
        if ("gzip".equals(originalResponse.header("Content-Encoding"), ignoreCase = true)
            && originalResponse.promisesBody()) {
            // The new body reads through this source, so downstream code gets decompressed bytes.
            val gzipSource = GzipSource(originalResponse.body!!.source())

            // 创建一个新的 Builder，用于去掉 Gzip 头部信息
            val headers = originalResponse
                .headers
                .newBuilder()
                .removeAll("Content-Encoding")
                .removeAll("Content-Length")
                .build();
            newResponseBuilder.headers(headers)

            // Content-Length was removed above because the decompressed size differs, hence the
            // unknown length -1 here.
            val contentType = originalResponse.header("Content-Type");
            // 替换响应体
            newResponseBuilder.body(RealResponseBody(contentType, -1L, gzipSource.buffer()))
        }

        // peekBody copies at most 1024*2048 = 2,097,152 bytes without consuming the body, so the
        // caller still reads it all; longer bodies are logged and parsed truncated.
        val newResponse = newResponseBuilder.build()
        // body string
        val responseBodyString = newResponse.peekBody(1024 * 2048L).string()
        // url
        val url = request.url

        // 排除某些 url
        if (!isExcluded(url.toString())) {
            val requestBody = requestBodyToString(request.body)
            // Group 1 keeps the key, separator and opening quote while the value is masked, e.g.
            // "code":"1234" becomes "code":"██" and password=x becomes password=██; null params
            // print as "null".
            val string = redactedFields.replace(String.format(
                "%s%n--> request %s on %s%nsequence: %s%nrequestTime: %s%nparams: %s%nbody: %s%nmethod: %s%nheader: %s%n-->  response for %s%nsequence: %s%nreceivedTime: %s%nduration: %s%nheader: %n{%n%s}%n response: %s%n<-- over ",
                "网络日志：===",
                request.url,
                chain.connection(),
                index,
                TimeFormatter.formatTime(receivedTime, "yyyy-MM-dd HH:mm:ss SSS"),
                params,
                requestBody,
                method,
                headersToString(request.headers),
                newResponse.request.url,
                index,
                TimeFormatter.formatTime(afterTime, "yyyy-MM-dd HH:mm:ss SSS"),
                afterTime - receivedTime,
                headersToString(newResponse.headers),
                responseBodyString
            ), "$1██")

            Logger2.warn("OkHttpNetworkInterceptor", string)

            // Invalid JSON, including a truncated peek, only raises a debug notice; valid JSON is
            // checked for a blockTill.
            if (!JsonUtils.INSTANCE.isValidJson(responseBodyString)) {
                AppEventUtils.sendDebugNotice("错误的网络请求：", string);
            } else {
                // 自动 锁卡 检查
                val blockData = JsonUtils.INSTANCE.createGson().fromJson(responseBodyString, BlockTill::class.java)
                // A missing blockTill counts as 0; -1 or any positive value, e.g. 3600, is passed
                // to openLimitActivity.
                val blockTill = blockData.blockTill ?: 0
                if (blockTill == -1 || blockTill > 0) {
                    PageUtils.openLimitActivity(blockTill.toLong())
                }
            }
        }

        // 接口网络 统计
        // 接口服务器 统计
        val originResponseTimeData: ApiResponseTimeData? = createResponseTimeData(url.host)
        // Null for hosts without "api" or without a ".", so those calls are not timed.
        if (originResponseTimeData != null) {
            val curTotal = (afterTime - receivedTime).toInt()
            try {
                originResponseTimeData.elapsed = curTotal
                originResponseTimeData.httpCode = originalResponse.code
                originResponseTimeData.reqcode = originalResponse.header("reqcode") ?: ""
                // errCode is filled only on HTTP 200; a parse failure is swallowed by safeRun,
                // leaving data null and errCode -1.
                if (originResponseTimeData.httpCode == 200) {
                    // 请求成功时 才 检查 body 中的状态码
                    val body = responseBodyString
                    var data: NetResponse? = null
                    safeRun {
                        data = StringUtils.gson.fromJson(body, NetResponse::class.java)
                    }
                    originResponseTimeData.errCode = data?.errCode ?: -1
                }

                // Queued until NetServerManage.getApiResponseTimeData drains the list; any failure
                // here is ignored so logging never breaks the call.
                NetServerManage.recordResponseTime(originResponseTimeData)
            } catch (throwable: Throwable) {
                // 统计异常忽略
            }
        }

        // The rewritten response is returned, so downstream sees the decompressed body without
        // Content-Encoding.
        return newResponse
    }

    /**
     * 复制RequestBody
     */
    private fun requestBodyToString(body: RequestBody?): String {
        try {
            val buffer = Buffer()
            body?.writeTo(buffer)
            return if (body != null) {
                // A body with no content type gives "" even if it has bytes; a type without a
                // charset is read as UTF-8.
                val mediaType: MediaType = body.contentType() ?: return ""
                var charset: Charset? = mediaType.charset(null)
                if (charset == null) {
                    charset = Charset.forName("UTF-8")
                }
                buffer.readString(charset!!)
            } else {
                ""
            }
        } catch (e: Exception) {
            // Exceptions are logged and Errors swallowed; both paths return "".
            Logger2.errorDefaultTag("======cloneRequestBody err:$e")
        } catch (e: Error) {
        }
        return ""
    }


    /**
     * 解析出host部分 作为 其服务器名称
     */
    private fun createResponseTimeData(host: String): ApiResponseTimeData? {
        try {
            if (host.indexOf("api") == -1) {
                return null
            }

            if (TextUtils.isEmpty(host)) {
                return null
            }

            // For example "eu1.api.example.com" gives "eu1"; with no "." substring throws, which
            // is logged and yields null.
            val serverName = host.substring(0, host.indexOf("."))
            return ApiResponseTimeData(serverName)
        } catch (throwable: Throwable) {
            Logger2.error("OkHttpNetworkInterceptor", "=== Throwable" + throwable.message)
        }
        return null
    }

    /**
     * 获取 请求 的参数
     */
    private fun buildParamsString(request: Request): String? {
        try {
            // Only a POST with a FormBody gives a string, e.g. "a=1&b=2"; other methods, body
            // types and empty forms give null.
            if ("POST" != request.method) {
                return null
            }

            val body: RequestBody? = request.body
            if (body is FormBody) {
                val paramCount = body.size
                if (paramCount <= 0) {
                    return null
                }

                val builder = StringBuilder()
                for (i in 0 until paramCount) {
                    val key = body.name(i)
                    val value = body.value(i)
                    builder.append(key).append("=").append(value)
                    // "&" goes only between pairs, so there is no trailing separator.
                    if (i < paramCount - 1) {
                        builder.append("&")
                    }
                }
                return builder.toString()
            }
            return null
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun isExcluded(url: String): Boolean {
        for (excluded in excludedUrls) {
            // Matches anywhere in the full URL, so "/report" also matches "/reports/x" or a query
            // containing it.
            if (url.contains(excluded)) {
                return true
            }
        }
        return false
    }

    /**
     * 拼接请求头
     */
    private fun headersToString(headers: Headers): String {
        val builder = StringBuilder()
        for (pair in headers) {
            val value = if (redactedHeaders.any { it.equals(pair.first, ignoreCase = true) }) "██" else pair.second
            // Each header is prefixed with a newline, so the result starts with "\n", and no
            // headers give "".
            builder.append("\n").append(pair.first).append(" : ").append(value)
        }
        return builder.toString()
    }

}
