package unnamed

/**
 * The test build's admin tools (AdminViewModel), each a call of VipApi's admin paths for the
 * signed-in user: VIP level, the call limit, the Captain Call state and points.
 */
class AdminRepository(private val mNetApi: VipApi) {

    /** level 0 clears VIP, 99 opens it (the local value AdminFragment then stores). */
    suspend fun setVip(userHash: String, level: Int) =
        mNetApi.openVip(mutableMapOf<String, Any>("user" to userHash, "vip" to level))

    suspend fun clearCallLimit(userHash: String) = mNetApi.clearCallLimit(userHash)

    /** clear_cc: the Captain Call state. */
    suspend fun clearCaptainCall(userHash: String) = mNetApi.clearCc(userHash)

    suspend fun createPoint(userHash: String, amount: Int) = mNetApi.createPoint(userHash, amount)
}
