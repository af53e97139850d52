package co.torvalix.lib.common.v2.net.base

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.ApiResponseTimeData
import co.torvalix.lib.common.v2.safeRun
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.ServerUrls

/**
 * 功能: 接口服务器 管理
 */
object NetServerManage {

    @JvmField
    val instance = this

    var currentServerName = ServerUrls.INSTANCE.defaultServerName
        set(serverName) {
            // Empty or null names are ignored, so the setter never makes the current name empty.
            if (TextUtils.isEmpty(serverName)) {
                return
            }
            field = serverName
        }

    /**
     * 选出 新的 服务器名字
     * @return null 当且仅当 serverName 与当前服务器相同 or 无法选出
     */
    fun pickServerName(serverName: String?): String? {
        if (TextUtils.isEmpty(serverName)) {
            return null
        }

        val current = currentServerName;
        if (TextUtils.isEmpty(current)) {
            return null
        }

        // Equal names (ignoring case) give null. A different name gives the current one, for
        // example "eu1" with current "us1" gives "us1".
        return if (serverName.equals(current, true)) {
            // 相同的话, 不需要选取
            null
        } else {
            current
        }
    }

    /**
     * 线上接口响应时间 存储 管理
     */
    private val pendingResponseTimes = ArrayList<ApiResponseTimeData>();

    /**
     * 获取 缓存 上报数据, 并清除缓存记录
     */
    @Synchronized
    fun getApiResponseTimeData(): String {
        // Returns "" when nothing is pending. Clearing the list drains it, so each record is
        // reported at most once.
        var result: String = ""
        safeRun {
            if (pendingResponseTimes.size > 0) {
                result = StringUtils.toJson(pendingResponseTimes)
            }
            pendingResponseTimes.clear()
        }
        return result
    }

    var serverOverride: String = "";

    var isEnabled = false

    /**
     * 建立server 地址链接线
     */
    fun buildServerUrls(): ArrayList<String> {
        val urlList = ArrayList<String>()
        ServerUrls.INSTANCE.supportServerNames.forEach { serverName -> urlList.add(buildUrl(serverName)) }

        // With no supported names, the list still holds one URL, built from the current server.
        if (urlList.isEmpty()) {
            urlList.add(getDefaultUrl())
        }

        return urlList
    }

    fun buildUrl(server: String): String {
        // Answered by the local backend (ServerUrls.local), whichever server name was picked.
        return ServerUrls.local("", "https://$server.api.service.example/")
    }

    /**
     * 获取server urls 的默认url
     */
    fun getDefaultUrl(): String {
        return buildUrl(currentServerName);
    }

    fun getConfigServerName(): String {
        return ServerUrls.INSTANCE.getApiUrl()
    }

    fun getFallbackServerName(): String {
        // A base URL with a path (the local setting's cdnv) must end in "/" for Retrofit.
        return ServerUrls.INSTANCE.getCdnvBaseUrl() + "/";
    }

    /**
     * 更新 客户端的 支持服务器 列表
     */
    fun updateSupportServerNames(supportServerNames: ArrayList<String>?) {
        // A null or empty list is ignored, so the existing supported list stays in place.
        if (supportServerNames == null || supportServerNames.size == 0) {
            return;
        }
        AppGlobals.appPre.setSupportServerNameList(supportServerNames);
    }


    /**
     * 记录统计接口时间
     */
    @Synchronized
    fun recordResponseTime(data: ApiResponseTimeData?) {
        // Null records are dropped, so the pending list holds only real entries.
        if (data == null) {
            return;
        }
        safeRun {
            pendingResponseTimes.add(data)
        }
    }
}
