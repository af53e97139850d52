/*
 * Binds recommendation cards for a binding-based adapter. Each item is cast to
 * DialogCardRecommend, and its thumbnail, title, tags, counts and creator are written into the
 * inflated views. Tapping a card opens that dialog's detail page with questions hidden, then calls
 * the optional finish listener.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.bean.dialog.DialogCardRecommend
import co.torvalix.lib.common.v2.databinding.M12ItemTheRecommendBinding
import co.torvalix.lib.common.v2.util.StringUtils
import unnamed.BaseBindingAdapter
import unnamed.BaseBindingAdapter.BannerViewHolder
import unnamed.ImageLoadUtils
import unnamed.AppUrls
import unnamed.SentenceClickListener

/**
 * 推荐卡片代理
 */
class DialogRecommendDelegate(val finishListener: SentenceClickListener?) : BaseBindingAdapter<Any, M12ItemTheRecommendBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): M12ItemTheRecommendBinding {
        // Passing false with the parent uses it only for layout params. The adapter attaches the
        // view itself.
        return M12ItemTheRecommendBinding.inflate(inflater, group, false)
    }

    override fun onBindViewHolder(holder: BannerViewHolder<M12ItemTheRecommendBinding>, item: Any) {
        val itemBinding = holder.binding
        // This cast throws ClassCastException if any item in the list is not a
        // DialogCardRecommend.
        val bean = item as DialogCardRecommend

        itemBinding.apply {
            val thumbUrl = AppUrls.getSharedFileUrl(bean.imgThumb)

            // 加载缩略图背景
            ImageLoadUtils.loadWithBackground(
                ivMitrBg,
                bean.bkgColor,
                16,
                thumbUrl
            )

            // 标题
            bean.translation?.let {
                // When translation is null, the title view keeps whatever text it already had.
                tvMitrTitle.text = it
            }

            // 标签
            tvMitrDesc.visibility = View.GONE
            // A null tag list leaves the view hidden by the line above, and an empty list hides it
            // too.
            bean.tags?.let { tags ->
                tvMitrDesc.visibility =
                    if (tags.isNotEmpty()) View.VISIBLE else View.GONE
                if (tags.isNotEmpty()) {
                    // For example, labels "a" and "b" give "#a #b".
                    val tagsStr = tags.joinToString(" ") { "#${it.label}" }
                    tvMitrDesc.text = tagsStr
                }
            }

            // 数量
            tvMitrCount.text = StringUtils.formatCount(bean.playlistCount)
            // The text is set even when the count is hidden; a zero or negative count hides it.
            tvMitrCount.visibility = if (bean.playlistCount > 0) View.VISIBLE else View.GONE

            // 作者信息
            tvMitrUser.visibility = if (bean.creator != null) View.VISIBLE else View.GONE
            // The avatar always mirrors the name's visibility, so both show only when a creator
            // exists.
            ivMitrUser.visibility = tvMitrUser.visibility
            bean.creator?.let { creator ->
                tvMitrUser.text = creator.name

                // 作者头像
                ImageLoadUtils.loadAvatar(
                    ivMitrUser,
                    AppUrls.getSharedFileUrl(creator.imgThumb),
                )
            }

            // Likes and reads are always shown, with no visibility check.
            tvMitrLike.text = StringUtils.formatCount(bean.likes)
            tvMitrReadAfter.text = StringUtils.formatCount(bean.reads)

            // 点击跳转
            root.setOnClickListener {
                PageUtils.openDialogDetail(bean.hash, canSeeQuestion = false)
                // Runs after the detail page is requested; with a null listener only the
                // navigation happens.
                finishListener?.onFinish()
            }
        }
    }
}
