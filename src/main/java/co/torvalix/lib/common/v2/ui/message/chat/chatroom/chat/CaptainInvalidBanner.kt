/*
 * Embeds a view-based banner layout inside Compose. The AndroidView factory creates an empty
 * FrameLayout once. Each update pass then clears that frame, inflates a fresh item binding, fills
 * its header and body from the feed data's body through BannerBinder, wires the click callback and
 * attaches the new root.
 */
package co.torvalix.lib.common.v2.ui.message.chat.chatroom.chat

import android.app.Activity
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import co.torvalix.lib.common.v2.bean.dialog.BannerFeedData
import co.torvalix.lib.common.v2.databinding.M12ItemHomeBannerBinding
import unnamed.BannerBinder

@Composable
fun CaptainInvalidBanner(bannerFeedData: BannerFeedData, onClickBanner: () -> Unit) {
    // The cast throws if the local context is not an Activity; the activity is used only for its
    // layoutInflater.
    val mActivity = LocalContext.current as Activity
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = {
            FrameLayout(it)
        },
        update = { frameLayout ->
            frameLayout.apply {
                // Clearing first keeps exactly one banner view in the frame, because the update
                // block can run again and each run adds a new root.
                this.removeAllViews()
            }

            val mItemBinding = M12ItemHomeBannerBinding.inflate(
                mActivity.layoutInflater,
                frameLayout,
                false
            )
            mItemBinding.root.setOnClickListener {
                onClickBanner()
            }

            BannerBinder.bindHeader(mItemBinding, bannerFeedData.body)

            BannerBinder.bindBody(mItemBinding, bannerFeedData.body)

            frameLayout.also {
                // Inflation passes the frame as parent with attachToParent false, so the root gets
                // FrameLayout layout params while this single addView does the attaching.
                it.addView(mItemBinding.root)
            }

        }
    )
}
