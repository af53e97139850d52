/*
 * Runs once, on the next global layout pass after registration: it lays clips out from the
 * fragment's duration and clip count, then refreshes the adapter.
 */
package co.torvalix.lib.common.v2.ui.fragment.youtube

import android.view.ViewTreeObserver

import co.torvalix.lib.common.v2.databinding.M12FragmentYoutubeClipVideoBinding

/**
 * YoutubeClipVideoFragment 中 clipContainer 的布局监听器
 *
 * 在 clipContainer 布局完成后，按时长和片段数量重新排布，刷新适配器并移除自身
 */
class ClipContainerLayoutListener(
    private val binding: M12FragmentYoutubeClipVideoBinding,
    private val fragment: YoutubeClipVideoFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        binding.clipContainer.layoutClips(
            fragment.durationMs,
            fragment.clipAdapter.items.size
        )
        fragment.clipAdapter.notifyDataSetChanged()
        // Removing itself stops later layout passes from laying the clips out again and notifying
        // the adapter again.
        binding.clipContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
