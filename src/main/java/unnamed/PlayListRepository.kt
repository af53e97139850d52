package unnamed

/**
 * Play lists (PlayListViewModel): one page of a play list's dialog cards.
 */
class PlayListRepository(private val mApi: DialogApi) {

    suspend fun getPlayerList(hash: String, dialogHash: String?, prevTrail: String?, nextTrail: String?) =
        mApi.getPlayerList(hash, dialogHash, prevTrail, nextTrail)
}
