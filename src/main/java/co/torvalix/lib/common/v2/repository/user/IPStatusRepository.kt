package co.torvalix.lib.common.v2.repository.user

import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.user.AppServerResponse
import co.torvalix.lib.common.v2.net.base.NetServerManage
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import unnamed.Logger5
import unnamed.RetrofitModule
import unnamed.nc1

class IPStatusRepository {

    interface ServerApi {
        @nc1("v2/app/ipInfo")
        suspend fun getIpInfo(): NetDataResponse<AppServerResponse>

        @nc1("server")
        suspend fun getServer(): NetDataResponse<AppServerResponse>
    }

    /**
     * Resets isEnabled, then waits up to about 15 seconds for updateServerInfo to set it again.
     * Returns false if no response is applied in that time.
     */
    suspend fun checkOptimalService(): Boolean {
        val instance = NetServerManage.Companion.instance
        // Must be cleared before the lookups start, or updateServerInfo would ignore every new
        // response.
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
        return isDataAvailable
    }

    private fun initNetwork() {
        val serverUrls = NetServerManage.Companion.instance.buildServerUrls()
        Logger5.instance.warnDefaultTag("initNetwork -> apiList:$serverUrls")
        for (it in serverUrls) {
            checkNetwork(createServerApi(it))
        }
    }

    private fun createServerApi(domain: String): ServerApi {
        return RetrofitModule.instance.buildRetrofitForBaseUrl(baseUrl = domain)
            .b(ServerApi::class.java)
    }

    /**
     * Synchronized together with the isEnabled check, so only the first response among concurrent
     * lookups is applied and later ones return early.
     */
    @Synchronized
    private fun updateServerInfo(response: AppServerResponse?) {
        if (response == null) {
            return
        }
        if (NetServerManage.Companion.instance.isEnabled) {
            return
        }
        AppConfig.setLocation(response.ipLocation)
        val instance = NetServerManage.Companion.instance
        instance.serverOverride = response.ipLocation
        instance.currentServerName = response.serverCode
        instance.updateSupportServerNames(serverList = response.serverList)
        instance.isEnabled = true
    }

    private fun checkNetwork(api: ServerApi) {
        CoroutinesTask().launch(
            task = { api.getIpInfo() },
            onSuccess = { result -> updateServerInfo(result.data) }
        )
    }

    /**
     * The server lookup is limited to 5 seconds. On failure or timeout, each URL from
     * buildServerUrls is queried with getIpInfo instead.
     */
    private fun checkServerName() {
        CoroutinesTask().launch(
            task = {
                withTimeout(5000) {
                    createServerApi(NetServerManage.Companion.instance.configServerName)
                        .getServer()
                }
            },
            onSuccess = { result -> updateServerInfo(result.data) },
            onFailure = {
                initNetwork()
            }
        )
    }
}
