/*
 * Hosts the Compose VocabScene in a fragment backed by VocabFragmentViewModel. onViewCreated hands
 * the view model the activity, subscribes to EventBus and triggers a first refresh. Study-language
 * lists posted on the bus are forwarded to the view model. The subscription is dropped in
 * onDestroyView, matching the register in onViewCreated.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.contribute

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.viewModels
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.vocab.VocabScene
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VocabMainFragment : Hilt_VocabMainFragment() {

    private val viewModel by viewModels<VocabFragmentViewModel>()
    private val logTag = "VocabMainFragment"

    @Composable
    override fun OnInflaterComposeScene() {
        val localCoroutineScope = rememberCoroutineScope()
        // This runs on every recomposition, passing the same remembered scope each time.
        viewModel.attachScope(localCoroutineScope)
        VocabScene(viewModel)
    }

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            // Reloads when the fragment becomes visible again after being hidden.
            refreshAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.attachActivity(requireActivity())
        // Registration must stay paired with the unregister in onDestroyView, because EventBus
        // rejects registering the same subscriber twice.
        EventBus.getDefault().register(this)
        refreshAll()
    }

    fun setSceneFlag(reviewStarted: Boolean) {
        viewModel.markReviewStarted(reviewStarted)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun langUpdate(langList: ArrayList<String>) {
        viewModel.updateStudyLangs(langList)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    fun refreshAll() {
        // Refreshes the view-model data and also invalidates the paging source, so the paged list
        // reloads as well.
        viewModel.refresh()
        viewModel.invalidatePagingSource()
    }

}
