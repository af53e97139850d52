package co.torvalix.user.v2.assist

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import co.torvalix.lib.common.v2.repository.common.IUserPrepareViewHolder
import co.torvalix.lib.common.v2.ui.base.RouteIntent
import co.torvalix.user.v2.ui.prepare.UserPrepareFragment
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.UserAccountHelper

/**
 * After the user comments, reads after, rates, translates or chats, offers to bind an account or
 * fill in the profile (UserPrepareFragment over the current page). The page hands the routes on
 * through its RouteListener and calls startPrepare when a route came back done.
 */
@Route(path = "/v2_user/user/prepare/s")
class UserPrepareManage : IUserPrepareViewHolder {

    private var listener: IUserPrepareViewHolder.RouteListener? = null
    private var fragment: UserPrepareFragment? = null

    override fun init(context: Context?) {
    }

    /**
     * True while the user has something left to prepare: no user name yet (bindingState -1 means
     * a name is set).
     */
    override fun checkPrepareStatus(show: Boolean): Boolean {
        return UserAccountHelper.INSTANCE.bindingState != -1
    }

    override fun addPrepareListener(listener: IUserPrepareViewHolder.RouteListener) {
        this.listener = listener
    }

    /**
     * eventType picks the prompt's title (0 comment, 1 read-after, 2 rate, 3 translation,
     * 4 dialog, 10 chat); showLoading shows the prompt with its back view.
     */
    override fun launchPrepare(context: Activity, eventType: Int, showLoading: Boolean) {
        val activity = context as? FragmentActivity ?: return
        removeFragment()
        val prepareFragment = UserPrepareFragment()
        prepareFragment.setViewState(eventType, showLoading)
        prepareFragment.setAction(object : UserPrepareFragment.PrepareListener {
            override fun onCloseClick() {
                onPrepareDone()
            }

            override fun onBindClick(type: Int) {
                val intent = UserAccountHelper.INSTANCE.getBindRouteIntent(type) ?: return
                listener?.onRouteIntent(intent)
            }

            override fun onInfoInputClick() {
                // After a bind the prompt shows its success state, whose action just closes it.
                if (prepareFragment.titleState == -9) {
                    onPrepareDone()
                    return
                }
                listener?.onRouteIntent(RouteIntent("/base_user/info/username/setting"))
            }
        })
        fragment = prepareFragment
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, prepareFragment, TAG)
            .commitAllowingStateLoss()
    }

    /** A route the prompt opened came back done: the prompt turns to its success state. */
    override fun startPrepare() {
        fragment?.markSuccess()
    }

    /** Closes the prompt and forgets the page's listener. */
    override fun onPrepareDone() {
        removeFragment()
        listener = null
    }

    private fun removeFragment() {
        val current = fragment ?: return
        fragment = null
        if (current.isAdded) {
            current.parentFragmentManager.beginTransaction().remove(current)
                .commitAllowingStateLoss()
        }
    }

    companion object {
        private const val TAG = "UserPrepareFragment"
    }
}
