package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.v2.adapter.PlayListItemDelegate
import co.torvalix.lib.common.v2.bean.dialog.DialogCard
import co.torvalix.lib.common.v2.bean.dialog.PlayList
import co.torvalix.lib.common.v2.databinding.M12ItemDialogPlayListBinding
import com.drakeet.multitype.MultiTypeAdapter

/**
 * The play-list row of the dialog detail (DialogSentenceAdapter): its title and count, its dialogs
 * as a horizontal list of cards (PlayListItemDelegate; [canSwitch] lets a card replace the open
 * dialog), and "more", which asks the listener to open the whole list.
 */
class PlayListDelegate(
    private val listener: SentenceClickListener?,
    private val canSwitch: Boolean
) : BaseBindingAdapter<PlayList, M12ItemDialogPlayListBinding>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): M12ItemDialogPlayListBinding =
        M12ItemDialogPlayListBinding.inflate(inflater, parent, false)

    override fun onBindViewHolder(holder: BannerViewHolder<M12ItemDialogPlayListBinding>, item: PlayList) {
        val binding = holder.binding
        binding.tvMidplTitle.text = item.title
        binding.tvMidtg.text = item.count.toString()
        val cards = MultiTypeAdapter()
        cards.register(DialogCard::class.java, PlayListItemDelegate(listener, canSwitch))
        cards.items = item.list
        binding.rvMidtg.layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvMidtg.adapter = cards
        binding.llMidplMore.setOnClickListener { listener?.openPlayList(item) }
    }
}
