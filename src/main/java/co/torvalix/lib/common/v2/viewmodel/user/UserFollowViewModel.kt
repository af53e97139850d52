/*
 * Keeps paged following and follower lists for one user hash, and flips the followedByMe flag of a
 * listed user. Each list has its own cursor taken from the last response. setUserHash must be
 * called first, or both fetches return without doing anything. invertFollowStatus posts one state
 * to followStatusLiveData before its request, then another when the request succeeds or fails.
 */
package co.torvalix.lib.common.v2.viewmodel.user

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.torvalix.lib.common.v2.bean.common.ResponseChangeData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import unnamed.UserRepository
import unnamed.UserRequestRepository

/**
 *
 *  用于拉取粉丝列表，关注列表
 **/
class UserFollowViewModel(private val mRepository: UserRepository,
                          private val mUserRepository: UserRequestRepository)
	: BaseNetViewModel() {

	private val followingList = MutableLiveData<ArrayList<UserInfoNetResponse>>()
	val followingListLiveData: LiveData<ArrayList<UserInfoNetResponse>> = followingList

	private val followerList = MutableLiveData<ArrayList<UserInfoNetResponse>>()
	val followerListLiveData: LiveData<ArrayList<UserInfoNetResponse>> = followerList

	private val followStatus = MutableLiveData<ResponseChangeData<String>>()
	val followStatusLiveData: LiveData<ResponseChangeData<String>> = followStatus

	private var userHash = ""
	/**
	 * An empty cursor means no further page, so the first fetch must pass isUpdate = true.
	 */
	private var followingNextTrail = ""
	private var followerNextTrail = ""

	fun setUserHash(userHash: String) {
		this.userHash = userHash
	}

	fun getFollowingList(isUpdate: Boolean) {
		if (TextUtils.isEmpty(userHash)) return
		// 上拉加载的时候传入该参数，否则从0开始
		val nextTrail = if (isUpdate) {
			""
		} else if (TextUtils.isEmpty(followingNextTrail)) {
			// 如果历史没有一页的结束，那么认为没有更多了
			followingList.value = followingList.value ?: arrayListOf()
			// Re-setting the value notifies observers even though no request is made.
			return
		} else {
			followingNextTrail
		}

		launchNetRequest(
			{ mUserRepository.fetchStatus(userHash, nextTrail) },
			{
				// If the response has no cursor, it is stored as empty, which ends paging.
				followingNextTrail = it.data?.nextTrail ?: ""
				val list = followingList.value ?: arrayListOf()
				// A refresh clears the same ArrayList in place, so any holder of the old reference
				// sees it emptied.
				if (isUpdate) list.clear()
				list.addAll(it.data?.list ?: arrayListOf())
				followingList.value = list
			},
		)
	}

	/**
	 * Same flow as getFollowingList, but it uses followerNextTrail and fetchUpdates.
	 */
	fun getFollowerList(isUpdate: Boolean) {
		if (TextUtils.isEmpty(userHash)) return
		val nextTrail = if (isUpdate) {
			""
		} else if (TextUtils.isEmpty(followerNextTrail)) {
			// 如果历史没有一页的结束，那么认为没有更多了
			followerList.value = followerList.value ?: arrayListOf()
			return
		} else {
			followerNextTrail
		}
		launchNetRequest(
			{ mUserRepository.fetchUpdates(userHash, nextTrail) },
			{
				followerNextTrail = it.data?.nextTrail ?: ""
				val list = followerList.value ?: arrayListOf()
				if (isUpdate) list.clear()
				list.addAll(it.data?.list ?: arrayListOf())
				followerList.value = list
			},
		)
	}

	/**
	 * 更新 关注状态
	 */
	fun updateFollowedByMe(hash: String?, followState: Int) {
		for (it in followingList.value ?: arrayListOf()) {
			if (it.hash == hash) {
				it.followedByMe = followState
				// The item was changed in place, so assigning the same list again is what notifies
				// observers. Only the first matching hash is updated.
				followingList.value = followingList.value
				break
			}
		}

		for (it in followerList.value ?: arrayListOf()) {
			if (it.hash == hash) {
				it.followedByMe = followState
				followerList.value = followerList.value
				break
			}
		}

		followStatus.value = makeResponseChangeData(true, false)
	}

	// 反转关注状态
	fun invertFollowStatus(userHash: String, followStatus: Int) {
		this.followStatus.value = makeResponseChangeData(false, true)
		// For example, 1 becomes 0, and any other value, such as 0 or 2, becomes 1.
		val newStatus = if (followStatus == 1) {
			0
		} else {
			1
		}

		// On success, both lists are patched locally instead of being fetched again.
		launchNetRequest(
			{ mRepository.followUser(userHash, newStatus) },
			{ updateFollowedByMe(userHash, newStatus) },
			{ msg, errorCode ->
				this.followStatus.value = makeResponseChangeData<String>(false, false).apply {
					this.errText = msg
				}
			}
		)
	}
}
