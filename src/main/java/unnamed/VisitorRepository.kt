package unnamed

/**
 * Profile visitors (VisitorsViewModel): the list, the count of new ones, and hiding one's own
 * visit from another user.
 */
class VisitorRepository(private val mNetApi: UserCenterApi) {

    suspend fun checkNew() = mNetApi.checkNewVisitors()

    suspend fun getVisitorList(trail: String, kind: String) = mNetApi.getVisitors(trail, kind)

    suspend fun hideMyVisit(opponentHash: String, hide: Int) =
        mNetApi.hideVisit(opponentHash, mutableMapOf<String, Any>("hide" to hide))
}
