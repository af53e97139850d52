/*
 * Binds one translation-contribution card in a RecyclerView. The card has a header naming the
 * creator and media, a nested sentence list driven by TranslationSentenceAdapter, a row of page
 * dots that mirrors that list, and empty and done overlays. A subclass supplies the binding;
 * initListeners wires the views once, then bind fills them for each item and may scroll the nested
 * list to the first sentence whose localStatus is 0. Taps go through one click listener to the
 * companion's onClick, which dispatches by view id to ContributeTranslateListener, while sentence
 * events from the adapter arrive through the Listener overrides. The dot selection follows the
 * first visible sentence and is refreshed after bind and whenever scrolling settles.
 */
package unnamed

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData
import co.torvalix.lib.common.v2.bean.dialog.TranslationSentenceData
import co.torvalix.lib.common.v2.databinding.M12ItemContributeTranslateBinding
import co.torvalix.lib.common.v2.view.DialogCoverView

@Suppress("unused", "MemberVisibilityCanBePrivate")
abstract class ContributeTranslateViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView), Listener {

    /**
     * Public and replaced on every bind, so callbacks go to whichever listener the last bind
     * passed; while it is null, no event is forwarded.
     */
    var listener: ContributeTranslateListener? = null

    /**
     * Null until the first bind and after a null item is bound; the click handlers read it with ""
     * fallbacks.
     */
    private var data: TranslationContributeData? = null

    /**
     * The holder itself is the adapter's Listener, which is how onError, onResult and onComplete
     * below receive sentence events.
     */
    private val adapter = TranslationSentenceAdapter(editorMode = false, listener = this)

    private val scrollListener = ScrollStateListener()
    /**
     * One listener serves several views; the companion onClick tells them apart by view id.
     */
    private val clickListener = View.OnClickListener {
        onClick(it, this)
    }

    abstract fun getBinding(): M12ItemContributeTranslateBinding

    /**
     * Each call attaches the adapter and adds another scroll listener, so this belongs at holder
     * creation, before the first bind.
     */
    fun initListeners() {
        val binding = getBinding()
        adapter.attach(binding.rvTransList)
        binding.rvTransList.addOnScrollListener(scrollListener)
        binding.ivRefresh.setOnClickListener(clickListener)
        binding.tvTransOriginal.setOnClickListener(clickListener)

        binding.includeNull.apply {
            tvNullIssue.visibility = View.GONE
            tvNullTitle.text = getStringRes(R.string.contribute_none_common_title)
            tvNullSubtitle.text = getStringRes(R.string.contribute_none_common_disc)
        }

        binding.includeDone.apply {
            tvDone.text = root.context.getString(R.string.contribute_translate_done_more)
            // Underlined link-style text
            tvDone.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            tvDone.paint.isAntiAlias = true
            tvDone.setOnClickListener(clickListener)
        }

    }

    /**
     * A null item shows only the empty overlay and returns early; the other views are not updated.
     */
    fun bind(item: TranslationContributeData?, listener: ContributeTranslateListener?) {
        val binding = getBinding()
        this.data = item
        this.listener = listener
        val nullInclude = binding.includeNull
        nullInclude.root.visibility = if (item == null) View.VISIBLE else View.GONE
        if (item == null) {
            return
        }
        binding.ivRefresh.also {
            it.isSelected = item.localDoneStatus
            // With no listener, the refresh icon stays hidden.
            val enable = listener?.canRefresh() ?: false
            it.visibility = if (enable) View.VISIBLE else View.GONE
        }
        binding.mediaCover.setUserCover(item.hash, item.creator?.hash ?: "", item.mediaType, null, 4)
        val mediaName = when {
            item.mediaType == 2 -> getStringRes(R.string.contribute_rate_btn_original_video)
            else -> getStringRes(R.string.contribute_rate_btn_original_audio)
        }
        val creatorName = item.creator?.name ?: ""
        binding.tvTransOriginal.text = String.format(getStringRes(R.string.contribute_translate_btn_original), creatorName, mediaName)
        // A null sentence list is treated as empty, which gives no dots and no scroll.
        val sentenceList = item.sentences ?: arrayListOf()
        adapter.setItems(sentenceList)
        updateDots(sentenceList.size)
        // Order matters here. The dots must exist before updateDotSelection marks one, and the
        // selection uses the position from before any smooth scroll; ScrollStateListener corrects
        // it once scrolling goes idle.
        if (item.localDoneStatus.not()) {
            scrollToUntranslated(sentenceList)
        }
        updateDotSelection()

        getBinding().also {
            val done = it.includeDone.root
            done.visibility = if (item.localDoneStatus) View.VISIBLE else View.GONE
        }
    }

    /**
     * Scroll to the first untranslated item, searching from the first visible one and wrapping around.
     */
    fun scrollToUntranslated(list: ArrayList<TranslationSentenceData>) {
        val canScroll = listener?.canScroll() ?: false
        if (canScroll.not()) {
            return
        }
        val binding = getBinding()
        val recyclerView = binding.rvTransList
        // The cast needs rvTransList to use a LinearLayoutManager; any other manager throws
        // ClassCastException.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // A negative position means nothing is laid out yet, so no search is made.
        if (0 > firstVisiblePosition) return
        val listSize = list.size
        // A position left over from a longer list starts the search from the top.
        if (firstVisiblePosition >= listSize) firstVisiblePosition = 0
        var untranslatedIndex = -1

        // Traverse until the end of list
        for (i in firstVisiblePosition until listSize) {
            val sentence = list[i]
            if (sentence.localStatus == 0) {
                untranslatedIndex = i
                break
            }
        }
        // Traverse until the start of list
        if (untranslatedIndex == -1) {
            for (i in 0 until firstVisiblePosition) {
                val sentence = list[i]
                if (sentence.localStatus == 0) {
                    untranslatedIndex = i
                    break
                }
            }
        }
        if (untranslatedIndex == -1) {
            return
        }
        recyclerView.smoothScrollToPosition(untranslatedIndex)
    }

    /**
     * Update dots
     */
    fun updateDots(count: Int) {
        val transDot = getBinding().llTransDot
        // Old dots are cleared first, so a list of 0 or 1 sentences leaves the row empty, while 3
        // sentences give 3 dots.
        transDot.removeAllViews()
        if (2 > count) {
            return
        }
        for (i in 0 until count) {
            val dot = ImageView(itemView.context)
            transDot.addView(dot)
            dot.setImageResource(R.drawable.l10_selected_page_dot_0204_05);
            // addView without params gives the dot LinearLayout.LayoutParams from the container,
            // which is why the cast comes after addView; the margins are in pixels.
            val params = dot.layoutParams as LinearLayout.LayoutParams
            // Dot margin
            params.setMargins(5, 0, 5, 0);
        }
    }

    /**
     * Update dot status
     */
    fun updateDotSelection() {
        val binding = getBinding()
        val recyclerView = binding.rvTransList
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        var firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // Clamping -1 to 0 selects the first dot when nothing is laid out; dot index i stands for
        // sentence position i.
        if (0 > firstVisiblePosition) firstVisiblePosition = 0

        // Update dot selection
        val dotContainer = binding.llTransDot
        val dotCount = dotContainer.childCount
        for (i in 0 until dotCount) {
            val child = dotContainer.getChildAt(i)
            child?.isSelected = (firstVisiblePosition == i)
        }
    }

    fun getStringRes(id: Int): String {
        return itemView.context.getString(id)
    }

    /**
     * Passes the hash on as a user tap through onClickUser.
     */
    override fun onError(userHash: String) {
        listener?.onClickUser(userHash)
    }

    /**
     * Adds this card's layout position and bound item, so the listener can tell which card's
     * sentence changed.
     */
    override fun onResult(transHash: String, isExisted: Boolean) {
        listener?.onClickChangeTransStatus(layoutPosition, data, transHash, isExisted)
    }

    /** The card's lines only report votes and translator taps: nothing completes here. */
    override fun onComplete() {
    }

    /**
     * Refreshes the page dots once the sentence list stops scrolling
     */
    inner class ScrollStateListener : RecyclerView.OnScrollListener() {
        /**
         * Only SCROLL_STATE_IDLE acts, so the dots update once per settled scroll rather than on
         * every scroll frame.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> onScrollIdle(this@ContributeTranslateViewHolder)
            }
        }
    }

    companion object {

        /**
         * Takes the holder as vh because the companion has no holder instance of its own; all
         * state is read from vh.
         */
        fun onClick(v: View?, vh: ContributeTranslateViewHolder) {
            when (v?.id) {
                R.id.iv_refresh -> {
                    vh.listener?.onPageChanged(vh.layoutPosition)
                }

                R.id.tv_done -> {
                    // With no data bound, both values fall back to "".
                    val doneHash = vh.data?.hash ?: ""
                    val langTo = vh.data?.langTo ?: ""
                    vh.listener?.onClickTransDetail(doneHash, langTo)
                }

                R.id.tv_trans_original -> {
                    // Scroll position
                    val layoutManager = vh.getBinding().rvTransList.layoutManager
                    // This can be -1 when no sentence is laid out, and it is passed on unchanged.
                    val firstVisilePosition = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    vh.listener?.onClickTrans(vh.layoutPosition, firstVisilePosition, vh.data)
                }
            }
        }

        private fun onScrollIdle(vh: ContributeTranslateViewHolder) {
            vh.updateDotSelection()
        }
    }
}
