package co.torvalix.lib.common.media.assist

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.MicrosoftServerKeyData
import co.torvalix.lib.common.v2.bean.media.MicrosoftServerStatusNetResponse
import unnamed.er3
import unnamed.gu2
import unnamed.hr3
import unnamed.ku3
import unnamed.lt1
import unnamed.nc1
import unnamed.tr3
import unnamed.zp1
import java.util.concurrent.TimeUnit

object SpeechServerStatus {

    interface HealthStatusApi {
        @nc1("speechtotext/v3.0/healthstatus")
        suspend fun fetchHealthStatus(): MicrosoftServerStatusNetResponse
    }

    class HeadKeyInterceptor(
        private val headKey: String
    ) : zp1 {

        override fun a(chain: zp1.a): er3 {
            return chain.a(
                chain.D()
                    .h()
                    .a("Ocp-Apim-Subscription-Key", headKey)
                    .b()
            )
        }
    }

    private fun buildHttpClient(): gu2.a {
        return gu2.a().apply {
            val timeout = 60L
            H(timeout, TimeUnit.SECONDS)
            c(timeout, TimeUnit.SECONDS)
        }
    }

    /**
     * 开始检查微软服务器的状态
     */
    fun checkServers() {
        val data = AppGlobals.runtimeCache
            .get("microsoft_server_key_mst") as? MicrosoftServerKeyData ?: return
        // A cached optimal key means a server was already chosen, so no probes are sent.
        if (!TextUtils.isEmpty(data.optimalKey)) return

        data.keyMap.forEach { entry ->
            val key = entry.key
            val headKey = entry.value
            // Entries without a header key cannot be probed and are skipped.
            if (headKey == null) {
                return@forEach
            }

            // Each region is probed in parallel. The first one to report healthy is kept by
            // saveOptimalServer.
            val task = CoroutinesTask()
            task.launchNetRequest(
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

        val client = buildHttpClient()
            .a(HeadKeyInterceptor(headKey))
            .b()

        val api: HealthStatusApi = tr3.b()
            .d(url)
            .b(hr3.b.a(lt1.a.b()))
            .a(ku3.d())
            .g(client)
            .e()
            .b(HealthStatusApi::class.java)
        return api.fetchHealthStatus()
    }

    /**
     * Probe callbacks may arrive together. Locking makes the empty-key check and the write one
     * step, so only the first healthy reply is stored.
     */
    @Synchronized
    private fun saveOptimalServer(
        status: String?,
        prefix: String,
        headKey: String
    ) {
        // A null status, or any value other than "Healthy" ignoring case, leaves the cache
        // unchanged.
        if (!status.equals("Healthy", true)) return

        val data = AppGlobals.runtimeCache
            .get("microsoft_server_key_mst") as? MicrosoftServerKeyData ?: return
        if (!TextUtils.isEmpty(data.optimalKey)) return

        // Server and key are written together so the stored prefix always matches its key.
        data.optimalServer = prefix
        data.optimalKey = headKey
    }
}
