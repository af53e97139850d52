package co.torvalix.lib.common.v2.viewmodel.message

import co.torvalix.lib.common.v2.bean.common.NetResponse

/** The stop-live API request. */
internal suspend fun ChatTeamViewModel.stopLiveRequest(callHash: String): NetResponse =
    wishApi.loadById(callHash)
