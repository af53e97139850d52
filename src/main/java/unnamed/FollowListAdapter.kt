/*
 * Keeps its own copy of the user list and redraws every row on each setData. Each bind compares
 * the row's hash with the signed-in user's hash to hide the follow controls on the viewer's own
 * row. It also picks the follow label and plus icon from localSelfFollowedStatus().
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.AppGlobals
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11ItemUserFollowBinding

/**
 * Rows of a followers / following list (UserFollowListActivity): avatar, name and info line, and a
 * follow button. A row tap reports the user's hash through onKeyEvent; the button reports the hash
 * and the current followedByMe through onKeyValueEvent. The viewer's own row has no button.
 */
class FollowListAdapter(private val listener: StringEventListener) :
    RecyclerView.Adapter<FollowListAdapter.FollowHolder>() {

    /**
     * The entries are copied in by setData, so later changes to the caller's list do not show
     * until setData is called again.
     */
    private val users = ArrayList<UserInfoNetResponse>()

    class FollowHolder(val binding: M11ItemUserFollowBinding) : RecyclerView.ViewHolder(binding.root)

    fun attach(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = this
    }

    fun setData(data: ArrayList<UserInfoNetResponse>) {
        users.clear()
        users.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = users.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowHolder =
        FollowHolder(M11ItemUserFollowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FollowHolder, position: Int) {
        val user = users[position]
        val binding = holder.binding
        UserInfoSpans.bindUserInfo(user, binding.ivUserAvatar, binding.tvUserName, infoView = binding.igUserInfo)
        binding.root.setOnClickListener { listener.onKeyEvent(user.hash) }
        // A row belongs to the viewer when its hash equals the signed-in hash. The button and its
        // label are then hidden, and the label copies the button's visibility.
        val self = AppGlobals.userPre.userHash == user.hash
        binding.viewFollow.visibility = if (self) View.GONE else View.VISIBLE
        binding.tvFollow.visibility = binding.viewFollow.visibility
        // The plus icon shows only for other users who are not yet followed.
        binding.ivFollow.visibility = if (self || user.localSelfFollowedStatus()) View.GONE else View.VISIBLE
        binding.tvFollow.setText(if (user.localSelfFollowedStatus()) R.string.mypage_btn_following else R.string.mypage_btn_follow)
        // The tap sends the raw followedByMe field, read at tap time from the bound user, while
        // the label reads localSelfFollowedStatus().
        binding.viewFollow.setOnClickListener { listener.onKeyValueEvent(user.hash, user.followedByMe) }
    }
}
