package co.torvalix.lib.common.v2.ui.fragment.youtube

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * YoutubeClipVideoFragment 中 activityViewModels 的 extras 参数包装类
 *
 * 用于获取 Activity 默认 ViewModel 创建的额外参数
 */
class FragmentActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // Caller's extras win; activity defaults apply when the producer is null or returns null.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
