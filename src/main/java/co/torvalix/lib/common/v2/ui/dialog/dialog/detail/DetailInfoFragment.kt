/*
 * Shows the liked users, patrons and creator profile of one dialog, with the data taken from a
 * view model shared with the host activity. setupViews creates the two adapter holders, binds them
 * to their lists and attaches one click listener to the creator views. initialized then observes
 * infoLiveData, and each emission runs renderDetail, which also reads the current statusLiveData
 * value for the counts. setupViews must run before any renderDetail call, because renderDetail
 * uses the lateinit holders.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import co.torvalix.lib.common.util.LoginUtils
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetailInfoData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogStatusData
import co.torvalix.lib.common.v2.databinding.M12FragmentDialogDetailInfoBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import co.torvalix.lib.common.v2.ui.base.RouteIntents
import co.torvalix.lib.common.v2.util.StringUtils
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.setVisibleOrInvisible
import unnamed.LikedAdapterHolder
import unnamed.LikedUserClickListener
import unnamed.PatronClickListener
import unnamed.PatronsAdapterHolder
import unnamed.ToastUtils
import unnamed.UserInfoSpans

/**
 * 线索界面信息部分
 */
class DetailInfoFragment : BaseBindingFragment<M12FragmentDialogDetailInfoBinding>(),
    LikedUserClickListener, PatronClickListener {
    /**
     * Scoped to the activity, so the dialog hash, status, info and owner state are the same
     * instance the activity and its other fragments use.
     */
    private val viewModel: DialogDetailViewModel by activityViewModels()

    /**
     * Assigned in setupViews; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mLikedAdapterHolder: LikedAdapterHolder
    lateinit var mPatronsAdapterHolder: PatronsAdapterHolder

    /**
     * The patron count falls back to 0 while the status is not yet loaded.
     */
    override fun openPatronsList() {
        startRouterActivity(
            RouteIntents.dialogPatronsUserIntent(
                viewModel.dialogHash,
                viewModel.statusLiveData.value?.patron?.count ?: 0
            )
        )
    }

    /**
     * The likes count falls back to 0 when no status is loaded; thumbsUp is passed through
     * unchanged.
     */
    override fun openLikedList(thumbsUp: Boolean) {
        startRouterActivity(
            RouteIntents.dialogLikedUserIntent(
                viewModel.dialogHash,
                1,
                viewModel.statusLiveData.value?.likes ?: 0,
                thumbsUp
            )
        )
    }

    override fun openUserProfile(userHash: String) {
        PageUtils.openFinalInfo(userHash)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = M12FragmentDialogDetailInfoBinding.inflate(
        inflater, container, false
    )

    fun renderDetail(item: LocalDialogDetailInfoData) {

        // 设置点赞人
        val statusData = viewModel.statusLiveData.value ?: LocalDialogStatusData()
        mLikedAdapterHolder.setData(
            item.likesUserList ?: ArrayList(), statusData.likes
        )
        // The liked section is gone whenever the holder reports zero items, for example when the
        // list is null and replaced by an empty one.
        mBinding.groupLiked.setVisibleOrGone(mLikedAdapterHolder.getItemCount() > 0)

        // 设置打赏列表
        val patronUserList = item.patronUserList ?: ArrayList()
        mPatronsAdapterHolder.setData(
            patronUserList, statusData.patron?.count ?: 0
        )
        mBinding.groupPatrons.setVisibleOrGone(mPatronsAdapterHolder.getItemCount() > 0)

        // 创建人信息
        val createUser = item.createUser ?: return
        mBinding.run {
            UserInfoSpans.bindUserInfo(
                createUser,
                ivUserAvatar,
                tvUserName,
                infoView = igUserInfo,
                showInfoLine = true
            )
            tvUserIntro.text = createUser.intro ?: ""
            tvUserFollowerNumber.text = StringUtils.formatNullableCount(createUser.followers)
            // The same follow status drives both the selected state and the button label, so the
            // two always agree.
            ivFollow.isSelected = createUser.localSelfFollowedStatus()
            tvFollow.text = if (createUser.localSelfFollowedStatus()) {
                getString(R.string.mypage_btn_following)
            } else {
                getString(R.string.mypage_btn_follow)
            }
            // Invisible rather than gone keeps the layout space; it is hidden only when
            // isOwnerState is true, and a null or false value shows it.
            groupFollow.setVisibleOrInvisible(viewModel.isOwnerState.value != true)
        }
    }


    /**
     * Both holders get this fragment as their click listener, which routes list taps to
     * openLikedList, openPatronsList and openUserProfile.
     */
    override fun setupViews(view: View) {
        mLikedAdapterHolder = LikedAdapterHolder(this)
        mPatronsAdapterHolder = PatronsAdapterHolder(this)
        mBinding.run {
            mLikedAdapterHolder.bindRecyclerView(rvLikedList)
            mPatronsAdapterHolder.bindRecyclerView(rvPatronsList)

            ivUserAvatar.setOnClickListener(clickListener)
            viewChat.setOnClickListener(clickListener)
            viewFollow.setOnClickListener(clickListener)
            tvUserFollower.setOnClickListener(clickListener)
            tvUserFollowerNumber.setOnClickListener(clickListener)
        }
    }

    override fun initialized() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so
        // renderDetail never touches a dead binding.
        viewModel.infoLiveData.observe(viewLifecycleOwner) {
            renderDetail(it)
        }
    }

    /**
     * Gives an empty string until info with a creator has loaded, so clicks made earlier pass ""
     * on.
     */
    private val createUserHash: String
        get() = viewModel.infoLiveData.value?.createUser?.hash ?: ""

    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.view_chat -> {

                // Chat opens only when both users follow each other (followingMe == 1); otherwise,
                // or with no creator, a toast is shown, and nothing happens if chatHolder is null.
                viewModel.infoLiveData.value?.createUser?.let { createUser ->
                    if (createUser.localSelfFollowedStatus() &&
                        createUser.followingMe == 1
                    ) {
                        //允许聊天
                        AppGlobals.chatHolder?.run {
                            sendMessage(requireActivity(), createUserHash)
                        }
                    } else {
                        ToastUtils.show(R.string.mypage_info_talk_toast)
                    }
                } ?: ToastUtils.show(R.string.mypage_info_talk_toast)

            }
            R.id.view_follow -> {
                // The follow toggle runs only through the login check.
                LoginUtils.requireLogin {
                    viewModel.invertUserFollowStatus()
                }
            }
            R.id.tv_user_follower, R.id.tv_user_follower_number -> {
                startRouterActivity(
                    RouteIntents.userFollowInfoIntent(
                        createUserHash,
                        true
                    )
                )
            }
            R.id.iv_user_avatar -> {
                openUserProfile(createUserHash)
            }
        }
    }
}
