/*
 * Finds a healthy speech server among the keyed regions in the runtime cache and stores the first
 * healthy one as the optimal server and key. checkServers starts one health request per non-null
 * key entry, and each request builds its own Retrofit client whose interceptor sends that entry's
 * key. Successful responses go to saveOptimalServer, which is synchronized and rechecks
 * optimalKey, so later healthy results never replace a stored choice.
 */
package co.torvalix.lib.common.media.assist

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.MicrosoftServerKeyData
import co.torvalix.lib.common.v2.bean.media.MicrosoftServerStatusNetResponse
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET

object SpeechServerStatus {

    interface HealthStatusApi {
        @GET("speechtotext/v3.0/healthstatus")
        suspend fun fetchHealthStatus(): MicrosoftServerStatusNetResponse
    }

    class HeadKeyInterceptor(
        private val headKey: String
    ) : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            return chain.proceed(
                chain.request()
                    .newBuilder()
                    .addHeader("Ocp-Apim-Subscription-Key", headKey)
                    .build()
            )
        }
    }

    private fun buildHttpClient(): OkHttpClient.Builder {
        return OkHttpClient.Builder().apply {
            val timeout = 60L
            readTimeout(timeout, TimeUnit.SECONDS)
            connectTimeout(timeout, TimeUnit.SECONDS)
        }
    }

    /**
     * 开始检查微软服务器的状态
     */
    fun checkServers() {
        val data = AppGlobals.runtimeCache
            .get("microsoft_server_key_mst") as? MicrosoftServerKeyData ?: return
        // When a key is already chosen, no requests are made.
        if (!TextUtils.isEmpty(data.optimalKey)) return

        // Each map key becomes the host prefix and each value the subscription key.
        data.keyMap.forEach { entry ->
            val key = entry.key
            val headKey = entry.value
            if (headKey == null) {
                return@forEach
            }

            val task = CoroutinesTask()
            task.launchAsyncRequest(
                requestBlock = {
                    requestHealthStatus(key, headKey)
                },
                successBlock = {
                    saveOptimalServer(it.status, key, headKey)
                }
            )
        }
    }

    private suspend fun requestHealthStatus(
        prefix: String,
        headKey: String
    ): MicrosoftServerStatusNetResponse {
        val url = if (prefix.startsWith("china", true)) {
            "https://$prefix.api.cognitive.azure.cn/"
        } else {
            "https://$prefix.api.cognitive.microsoft.com/"
        }

        // A new client per call because the interceptor carries this entry's key.
        val client = buildHttpClient()
            .addInterceptor(HeadKeyInterceptor(headKey))
            .build()

        val api: HealthStatusApi = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
            .create(HealthStatusApi::class.java)
        return api.fetchHealthStatus()
    }

    @Synchronized
    private fun saveOptimalServer(
        status: String?,
        prefix: String,
        headKey: String
    ) {
        // A null status fails this check as well.
        if (!status.equals("Healthy", true)) return

        val data = AppGlobals.runtimeCache
            .get("microsoft_server_key_mst") as? MicrosoftServerKeyData ?: return
        // Rechecked under the lock, so when several regions answer healthy only the first to
        // arrive is kept.
        if (!TextUtils.isEmpty(data.optimalKey)) return

        data.optimalServer = prefix
        data.optimalKey = headKey
    }
}
