/*
 * Binds each DialogCard into a list row: a thumbnail background, the translation as title, a
 * hashtag line, a playing indicator for the current item, and formatted like and read counts.
 * Tapping a row opens the dialog's detail page.
 */
package co.torvalix.lib.common.v2.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.dialog.DialogCard
import co.torvalix.lib.common.v2.databinding.M12ItemTheGloryItemBinding
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.AppUrls
import unnamed.BaseBindingAdapter
import unnamed.ImageLoadUtils
import unnamed.SentenceClickListener

class PlayListItemDelegate(
    private val finishListener: SentenceClickListener?,
    private val canSwitch: Boolean
) : BaseBindingAdapter<DialogCard, M12ItemTheGloryItemBinding>() {

    private val TAG = "PlayListItemDelegate"

    override fun createBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): M12ItemTheGloryItemBinding {
        return M12ItemTheGloryItemBinding.inflate(layoutInflater, viewGroup, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: BaseBindingAdapter.BannerViewHolder<M12ItemTheGloryItemBinding>,
        item: DialogCard
    ) {
        val binding = holder.binding
        val thumbUrl = AppUrls.getThumbnailUrl(item.imgThumb)
        ImageLoadUtils.loadWithBackground(binding.ivMitgiBg, item.bkgColor, 16, thumbUrl)

        item.translation?.let {
            binding.tvMitgiTitle.text = it
        }
        // The title text is written only when translation is non-null, but this line hides the
        // title for both null and empty values.
        binding.tvMitgiTitle.isVisible = !item.translation.isNullOrEmpty()
        item.tags?.let {
            binding.tvMitgiDesc.isVisible = it.isNotEmpty()
            if (it.isNotEmpty()) {
                // Labels get a # prefix and are joined by spaces, so tags labelled a and b show as
                // "#a #b".
                binding.tvMitgiDesc.text = it.joinToString(" ") { tag -> "#${tag.label}" }
            }
        }
        if (item.isCurrent) {
            binding.aviMitgi.show()
        } else binding.aviMitgi.hide()

        binding.tvMitgiLike.text = StringUtils.formatCount(item.likes)
        binding.tvMitgiReadAfter.text = StringUtils.formatCount(item.reads)

        binding.root.setOnClickListener {
            // Without switching, every row opens the detail page with its question shown. With
            // switching, the current row ignores taps, and any other row opens without the
            // question and then calls onFinish.
            if (!canSwitch) {
                PageUtils.openDialogDetail(item.hash, canSeeQuestion = true)
            } else if (!item.isCurrent) {
                PageUtils.openDialogDetail(item.hash, canSeeQuestion = false)
                finishListener?.onFinish()
            }
        }
    }
}
