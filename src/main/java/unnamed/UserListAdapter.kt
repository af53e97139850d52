/*
 * One binder is registered for String items, so every item in the list is a user hash drawn as an
 * avatar. attachTo sets a horizontal layout before handing the RecyclerView to the base holder.
 * setUserHashes replaces the items shown.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.common.UserAvatarData
import co.torvalix.lib.common.v2.databinding.M12ItemIssueUserBinding

/**
 * The row of replier avatars under an issue (IssueDetailViewHolder): one avatar a user hash, left to
 * right.
 */
class UserListAdapter : BaseAdapterHolder() {
    init {
        // Items are matched by class, so a non-String item has no registered binder.
        adapter.register(String::class.java, AvatarBinder())
    }

    fun attachTo(recyclerView: RecyclerView) {
        // This replaces any layout manager the view already had.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        attachRecyclerView(recyclerView)
    }

    fun setUserHashes(hashes: List<String>) = setItems(hashes)

    private class AvatarBinder : BaseBindingAdapter<String, M12ItemIssueUserBinding>() {
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): M12ItemIssueUserBinding =
            M12ItemIssueUserBinding.inflate(inflater, parent, false)

        override fun onBindViewHolder(holder: BannerViewHolder<M12ItemIssueUserBinding>, item: String) {
            // Only the hash is wrapped in UserAvatarData, so the avatar view works from the hash
            // alone.
            holder.binding.ivUserAvatar.bindData(UserAvatarData(item), true)
        }
    }
}
