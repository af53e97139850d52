/*
 * Binds a topic row: the title, with the topic's emoji in front when it has one, the dialog count,
 * and a horizontal strip of the dialogs recorded for the topic. Each bind call builds a new
 * TopicDialogAdapter over the topic's dialogList. That inner adapter sets each dialog's title and
 * loads its cover with Glide.
 */
package unnamed

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.bean.dialog.SuperSimpleDialogNetResponse
import co.torvalix.lib.common.v2.bean.dialog.TopicNetResponse
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTopicBinding
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTopicDialogBinding
import com.bumptech.glide.Glide

/**
 * A topic to record in the contribute task list: its title, how many dialogs it has and a row of
 * the dialogs recorded for it so far (the empty icon when there are none).
 */
class ContributeTopicViewHolder(val binding: M12ItemContributeTopicBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(topic: TopicNetResponse, listener: TopicDialogCallback?) {
        val emoji = topic.emoji ?: ""
        // Example: emoji "🎬" and title "News" give "🎬 News"; a null or empty emoji gives the title
        // alone.
        binding.tvTitle.text = if (TextUtils.isEmpty(emoji)) topic.title else "$emoji ${topic.title}"
        binding.tvCount.text = topic.dialogs.toString()
        // A null dialogList counts as empty, so the row shows the empty icon and an adapter with
        // no items.
        val dialogs = topic.dialogList ?: arrayListOf()
        binding.ivIconNull.visibility = if (dialogs.isEmpty()) View.VISIBLE else View.GONE
        // Each bind sets a new layout manager and adapter, so a recycled row never keeps the
        // previous topic's dialogs.
        binding.rvDialogList.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDialogList.adapter = TopicDialogAdapter(dialogs)
    }

    private class TopicDialogAdapter(private val items: List<SuperSimpleDialogNetResponse>) :
        RecyclerView.Adapter<TopicDialogAdapter.Holder>() {

        class Holder(val binding: M12ItemContributeTopicDialogBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(M12ItemContributeTopicDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val dialog = items[position]
            holder.binding.tvMediaTitle.text = dialog.title ?: ""
            // When the dialog has no thumbnail URL, the cover falls back to a URL built from the
            // dialog's hash.
            val cover = if (TextUtils.isEmpty(dialog.imgThumb)) AppUrls.getThumbnailUrl(dialog.hash) else dialog.imgThumb
            Glide.with(holder.binding.ivMediaCover).load(cover).into(holder.binding.ivMediaCover)
        }
    }
}
