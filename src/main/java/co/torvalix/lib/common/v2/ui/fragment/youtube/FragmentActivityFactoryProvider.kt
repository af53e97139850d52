package co.torvalix.lib.common.v2.ui.fragment.youtube

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * YoutubeClipVideoFragment 中 activityViewModels 的 factory 参数包装类
 *
 * 用于获取 Activity 的默认 ViewModelProvider Factory
 */
class FragmentActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        // Activity's default factory; requireActivity throws if the fragment is not attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
