package co.torvalix.lib.common.v2.ui.fragment.youtube

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * YoutubeClipVideoFragment 中 activityViewModels 的 store 参数包装类
 *
 * 用于获取 Activity 的 ViewModelStore
 */
class FragmentActivityStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        // Activity-scoped store, so view models are shared across its fragments; throws if
        // detached.
        return fragment.requireActivity().viewModelStore
    }
}
