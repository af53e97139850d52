/*
 * App start response where userHash is the only constructor field and every other value is a
 * mutable property set after construction.
 */
package co.torvalix.lib.common.v2.bean.user

import java.util.ArrayList

data class AppInitResponse(
    val userHash: String = ""
) {
    var newVer: String = ""
    var minVer: String = ""
    var releaseNote: String = ""
    var session_idx: Int? = -1
    var apiToken: String = ""
    var ak: String = ""
    var studyLangsAll: ArrayList<String>? = null
    var defaults: AppDefaultData? = null
    var regionId: Int = -1
    var serverCode: Int = -1

    /**
     * Overridden because a data class's generated toString covers only constructor properties;
     * equals, hashCode and copy still see only userHash.
     */
    override fun toString(): String {
        return "AppInitResponse(userHash='$userHash',  newVer='$newVer', minVer='$minVer', releaseNote='$releaseNote', session_idx=$session_idx, apiToken='$apiToken', ak='$ak', studyLangsAll=$studyLangsAll, defaults=$defaults, regionId=$regionId, serverCode=$serverCode)"
    }
}
