/*
 * Keeps per-file CDN connection records in a map keyed by "c_" plus a file key taken from an
 * http(s) URI path. recordConnectStart must run first to create an entry. recordBufferingTime only
 * fills in an entry that already exists. getConnectData bundles every entry into one request, and
 * clearData empties the map; all public methods synchronize on this object around the shared map.
 */
package co.torvalix.lib.common.v2.assist

import android.net.Uri
import android.text.TextUtils
import co.torvalix.lib.common.config.AppConfig
import co.torvalix.lib.common.config.AppConfig.IPLocation
import co.torvalix.lib.common.v2.bean.common.CDNConnectStatusData
import co.torvalix.lib.common.v2.bean.common.CDNConnectStatusRequest
import co.torvalix.lib.common.v2.tryCatchFinally

object CDNStatusManage {

    private var connectStatusMap = HashMap<String, CDNConnectStatusData>()


    private fun createStatusData(fKey: String): CDNConnectStatusData {
        // ipType is 1 for CHINA, 2 for GLOBAL and -1 for any other location, and the timestamp is
        // whole seconds.
        val ipType = when (AppConfig.ipLocation) {
            IPLocation.CHINA -> 1
            IPLocation.GLOBAL -> 2
            else -> -1
        }
        return CDNConnectStatusData(ipType, fKey, System.currentTimeMillis() / 1000)
    }

    /**
     * 汇总已记录的CDN连接数据
     */
    @Synchronized
    fun getConnectData(): CDNConnectStatusRequest? {
        // Returns null when nothing was recorded, so callers can skip sending an empty report.
        if (connectStatusMap.size == 0) return null
        var result: CDNConnectStatusRequest? = null
        tryCatchFinally({
            ArrayList<CDNConnectStatusData>().also { list ->
                connectStatusMap.forEach { data ->
                    list.add(data.value)
                }
            }.let {
                result = CDNConnectStatusRequest(it)
            }
        })
        return result
    }


    /**
     * 清理信息
     */
    @Synchronized
    fun clearData() {
        tryCatchFinally({
            connectStatusMap.clear()
        })
    }

    /**
     * 记录连接开始
     */
    @Synchronized
    fun recordConnectStart(fileUri: String) {
        val fKey = parseFileKey(fileUri) ?: return
        val cKey = "c_$fKey"
        // A second start for the same file replaces the earlier record and resets its timestamp.
        connectStatusMap[cKey] = createStatusData(fKey)
    }


    /**
     * 记录缓冲时间
     */
    @Synchronized
    fun recordBufferingTime(fileUri: String, bufferingTime: Long) {
        val fKey = parseFileKey(fileUri) ?: return
        val cKey = "c_$fKey"
        val data = connectStatusMap[cKey] ?: return
        // Only the first buffering time is kept: once the field is no longer -1, later reports are
        // ignored.
        if (data.bufferingTime != -1L) return
        connectStatusMap[cKey]?.bufferingTime = bufferingTime
    }

    /**
     * 获取文件Key
     */
    private fun parseFileKey(fileUri: String): String? {
        if (TextUtils.isEmpty(fileUri)) return null
        if (!fileUri.startsWith("http")) return null
        val path = Uri.parse(fileUri).path ?: return null
        if (path.isEmpty()) return null
        // Drops the leading slash, so path "/a/b.mp4" gives key "a/b.mp4"; the "http" prefix check
        // also lets "https" through.
        return path.substring(1)
    }

}
