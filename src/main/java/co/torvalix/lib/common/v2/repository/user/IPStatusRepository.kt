/*
 * Finds out which API server the app should use and records the answer in the NetServerManage
 * object. checkOptimalService clears NetServerManage.isEnabled, asks the configured server for
 * server info, then polls that flag for up to 15 seconds. If that request fails, every URL from
 * buildServerUrls is asked for IP info. updateServerInfo keeps only the first non-null reply and
 * sets isEnabled, which makes it ignore any later reply.
 */
package co.torvalix.lib.common.v2.repository.user

import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.user.AppServerResponse
import co.torvalix.lib.common.v2.net.base.NetServerManage
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import unnamed.ChunkedLogger
import retrofit2.http.GET
import unnamed.ApiClientFactory

class IPStatusRepository {

    interface ServerApi {
        @GET("v2/app/ipInfo")
        suspend fun getIpInfo(): NetDataResponse<AppServerResponse>

        @GET("server")
        suspend fun getServer(): NetDataResponse<AppServerResponse>
    }

    suspend fun checkOptimalService(): Boolean {
        val instance = NetServerManage
        // Resetting the flag first lets updateServerInfo accept a fresh reply and makes the loop
        // below wait for one.
        instance.isEnabled = false
        checkServerName()
        var isDataAvailable = false
        // Poll once per second, up to 15 times, for the server info to arrive.
        for (attempt in 0 until 15) {
            isDataAvailable = instance.isEnabled
            if (isDataAvailable) {
                break
            }
            delay(1000)
        }
        // Returns false when no reply set the flag within the polling window; a reply that comes
        // later can still update NetServerManage.
        return isDataAvailable
    }

    private fun initNetwork() {
        val serverUrls = NetServerManage.buildServerUrls()
        ChunkedLogger.warnDefaultTag("initNetwork -> apiList:$serverUrls")
        // Each domain gets its own ServerApi instance and its own request; this fallback runs only
        // from checkServerName's error path.
        for (it in serverUrls) {
            checkNetwork(createServerApi(it))
        }
    }

    private fun createServerApi(domain: String): ServerApi {
        return ApiClientFactory.instance.buildRetrofitForBaseUrl(domain)
            .create(ServerApi::class.java)
    }

    /**
     * Synchronized on this repository, so replies handled here pass the isEnabled check one at a
     * time.
     */
    @Synchronized
    private fun updateServerInfo(response: AppServerResponse?) {
        if (response == null) {
            return
        }
        // Once an accepted reply has set isEnabled, later replies are dropped until
        // checkOptimalService resets the flag.
        if (NetServerManage.isEnabled) {
            return
        }
        AppConfig.INSTANCE.setLocation(response.ipLocation)
        val instance = NetServerManage
        instance.serverOverride = response.ipLocation
        instance.currentServerName = response.serverCode
        instance.updateSupportServerNames(response.serverList)
        // Setting the flag after the fields above ends the polling in checkOptimalService.
        instance.isEnabled = true
    }

    private fun checkNetwork(api: ServerApi) {
        CoroutinesTask().launchAsyncRequest(
            requestBlock = { api.getIpInfo() },
            successBlock = { result -> updateServerInfo(result.data) }
        )
    }

    private fun checkServerName() {
        CoroutinesTask().launchAsyncRequest(
            requestBlock = {
                withTimeout(5000) {
                    createServerApi(NetServerManage.getConfigServerName())
                        .getServer()
                }
            },
            successBlock = { result -> updateServerInfo(result.data) },
            errBlock = {
                initNetwork()
            }
        )
    }
}
