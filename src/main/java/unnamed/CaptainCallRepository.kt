package unnamed

import co.torvalix.lib.common.v2.bean.captaincall.CaptainCallDetailInfo
import co.torvalix.lib.common.v2.bean.common.NetDataResponse
import co.torvalix.lib.common.v2.bean.common.NetListDataResponse
import co.torvalix.lib.common.v2.bean.common.NetResponse
import co.torvalix.lib.common.v2.bean.user.CaptainCallDataNetResponse

/**
 * A captain's calls (AppComponent's call detail and call history repositories): one call's details, its visibility and
 * refund answer, the history list and deleting a call.
 */
class CaptainCallRepository(private val api: CaptainCallApi) {

    suspend fun getCaptainCallHistory(orderHash: String): NetDataResponse<CaptainCallDetailInfo> = api.getCallInfo(orderHash)

    /** [visible] 1 shows the call on the captain's page, 0 hides it. */
    suspend fun setVisibility(orderHash: String, visible: Int): NetResponse =
        api.setVisible(orderHash, mutableMapOf<String, Any>("visible" to visible))

    /** [answer] 1 grants the refund, -1 refuses it with [message] as the reason. */
    suspend fun refund(answer: Int, orderHash: String, message: String): NetResponse =
        api.answerRefund(orderHash, mutableMapOf<String, Any>("answer" to answer, "message" to message))

    suspend fun fetchCaptainCallRecord(
        captainHash: String, lang: String, trail: String, mode: Int
    ): NetListDataResponse<CaptainCallDataNetResponse> = api.getCallRecords(captainHash, lang, trail, mode)

    suspend fun deleteCall(hash: String): NetResponse = api.deleteCall(hash)
}
