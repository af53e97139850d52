/*
 * Extends NetResponse with an optional NetListData of T and an optional WordsNudge, both null by
 * default.
 */
package co.torvalix.lib.common.v2.bean.dialog

import co.torvalix.lib.common.v2.bean.common.NetListData
import co.torvalix.lib.common.v2.bean.common.NetResponse

data class NetListFeedDataResponse<T>(
    val data: NetListData<T>? = null,
    val wordsNudge: WordsNudge? = null,
) : NetResponse()
