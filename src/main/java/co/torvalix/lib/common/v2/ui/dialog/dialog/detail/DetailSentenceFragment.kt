/*
 * A sentence-list fragment with detail behaviour. It watches the activity-scoped detail view model
 * for tip data and, at most once per tip object, shows a replay tooltip under the last visible
 * sentence row when the list is scrolled to its end. Playback progress goes to that view model.
 * Pronunciation and translation visibility are read from the action data held by dialogViewModel,
 * which also loads a hash. Form changes are posted on the event bus, and finishing closes the host
 * activity.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.detail

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogActionData
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogDetail
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogTipData
import co.torvalix.lib.common.v2.ui.dialog.dialog.assist.TooltipPop
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel
import unnamed.DialogSentenceViewHolder
import unnamed.EventBusPoster
import unnamed.TipStateHelper

class DetailSentenceFragment : DialogSentenceListFragment() {
    /**
     * Scoped to the activity, so every fragment in it shares this instance.
     */
    private val viewModel by activityViewModels<DialogDetailViewModel>()


    override fun initialized() {
        super.initialized()
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        viewModel.tipLiveData.observe(viewLifecycleOwner) { showMediaCompleteTip(it) }
    }

    private fun showMediaCompleteTip(data: LocalDialogTipData) {
        // Only a tip still flagged as first and of type 0 goes on; any other is ignored.
        if (!data.firstFlag) {
            return
        }
        if (data.tipType != 0) {
            return
        }
        val binding = mBinding
        val mgr = binding.rvList.layoutManager as LinearLayoutManager
        val first = mgr.findFirstVisibleItemPosition()
        val last = mgr.findLastVisibleItemPosition()
        // The tip is shown only when the list's last row is on screen.
        if (last != mAdapterHolder.itemCount() - 1) {
            return
        }
        // Walk back from the last visible child to find a sentence row to anchor the tip on
        var anchor: View? = null
        // Child indexes start at the first visible row, so with first 5 and last 9 the loop checks
        // children 4 down to 0.
        for (idx in last - first downTo 0) {
            val holder = findSentenceHolder(mgr, idx)
            if (holder != null) {
                anchor = holder.anchorView()
                break
            }
        }
        if (anchor == null) {
            return
        }
        val ctx = requireContext()
        val tooltip = TooltipPop(ctx).apply {
            showText(getString(R.string.guide_dialog_replay))
            showAsDropDown(anchor)
        }
        // The tooltip closes by itself after 3000 ms.
        CoroutinesTask().launchDelayRequest(3000L) { tooltip.dismiss() }

        // Clearing the flag stops the same tip object from showing again on a later emission.
        data.firstFlag = false
        TipStateHelper.update()
    }

    private fun findSentenceHolder(mgr: LinearLayoutManager, index: Int): DialogSentenceViewHolder? {
        // Returns null when the index has no attached child.
        val view = mgr.getChildAt(index) ?: return null
        val holder = mBinding.rvList.getChildViewHolder(view) ?: return null
        if (holder !is DialogSentenceViewHolder) {
            return null
        }
        return holder
    }

    override fun onFormChanged(form: String) {
        EventBusPoster.INSTANCE.postDialogDetailComment(true, form)
    }


    override fun onFinish() {

        requireActivity().finish()
    }

    override fun shouldShowPronunciation(): Boolean {
        val data = dialogViewModel.actionLive.value
        // A null value or any other type gives false.
        if (data is LocalDialogActionData) {
            return data.getShowPronFlag()
        }
        return false
    }

    override fun shouldShowTranslation(): Boolean {
        val data = dialogViewModel.actionLive.value
        if (data is LocalDialogActionData) {
            return data.showTransFlag
        }
        return false
    }

    override fun onPlayProgress(current: Long, duration: Long) {
        TipStateHelper.update()
        viewModel.setMediaPlayOrder(current, duration)
    }

    override fun onDetailSelected(data: LocalDialogDetail) {
        mAdapterHolder.bindDetail(data)
    }

    /**
     * hasMore is ignored; the dialog view model loads the whole detail of hash.
     */
    override fun fetchHash(hash: String, hasMore: Boolean, onSuccess: () -> Unit) {
        // onSuccess runs as the view model's runBlock once the detail is fetched.
        dialogViewModel.getDialogDetail(hash, runBlock = onSuccess)
    }
}
