/*
 * Shows locally held video thumbnails in a list. Each row's image view takes its aspect ratio from
 * the item's ratio string and its bitmap from the item. Rows are inflated without being attached,
 * so the parent adds them itself.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import co.torvalix.lib.common.v2.bean.media.LocalVideoThumbnailData
import co.torvalix.lib.common.v2.databinding.L11ViewVideoThumbnailItemBinding

class VideoThumbnailAdapter : BaseBindingAdapter<LocalVideoThumbnailData, L11ViewVideoThumbnailItemBinding>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): L11ViewVideoThumbnailItemBinding {
        return L11ViewVideoThumbnailItemBinding.inflate(inflater, parent, false)
    }
    
    override fun onBindViewHolder(holder: BannerViewHolder<L11ViewVideoThumbnailItemBinding>, item: LocalVideoThumbnailData) {
        val thumbnailLp = holder.binding.viewThumbnail.layoutParams as ConstraintLayout.LayoutParams
        // Every bind overwrites the ratio, so a recycled row does not keep the previous item's
        // shape.
        thumbnailLp.dimensionRatio =  item.sizeRatioString
        holder.binding.viewThumbnail.setImageBitmap(item.bmp)
    }
}
