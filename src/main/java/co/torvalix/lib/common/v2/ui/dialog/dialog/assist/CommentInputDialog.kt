/*
 * Runs a full-width, bottom-anchored comment input dialog whose text can carry user mentions. A
 * typed "@" is swallowed by an input filter and opens a list of users who are not yet mentioned.
 * Picking one appends a two-space placeholder whose first character holds a UserMentionSpan.
 * inputText is the buffer that holds those spans: setReplyTarget loads the candidates and resets
 * the buffer and submit state, onUserClick extends the buffer, refreshMentionList prunes collapsed
 * spans, and buildTextWithMentions turns the buffer into the submitted string.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.assist

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.assist.CoroutinesTask
import co.torvalix.lib.common.v2.bean.common.UserFeelingStatus
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.databinding.M12DialogCommentInputBinding
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog
import unnamed.InputHelper
import unnamed.UserInfoContext
import unnamed.UserInfoItemRegistry
import unnamed.UserMentionSpan

/**
 * Description 评论/@用户输入对话框
 * 提供文本输入、@用户列表选择与发送回调。
 * @param context 上下文。
 * @param listener 提交与回复取消回调。
 * @param mentionEnabled 是否启用 @ 用户功能。
 */
class CommentInputDialog(
    context: Context,
    private val listener: CommentInputListener?,
    private val mentionEnabled: Boolean
) : BaseBindingDialog<M12DialogCommentInputBinding>(context),
    UserInfoContext {

    /** 评论输入对话框回调。 */
    interface CommentInputListener {
        /** 提交评论输入。 */
        fun onSubmit(inputText: String?)

        /** 清空评论目标回复状态。 */
        fun onReplyCleared()
    }

    /** 当前关联的评论 feeling 状态。 */
    private val feelingStatus: UserFeelingStatus = UserFeelingStatus.None
    /**
     * Receives this dialog as its UserInfoContext, whose onUserClick and shouldShowDivider are
     * implemented below.
     */
    private val mentionAdapter = UserInfoItemRegistry(this)
    /**
     * Full candidate list set by setReplyTarget; refreshMentionList hands the adapter a filtered
     * copy of it.
     */
    private val userList = ArrayList<UserInfoNetResponse>()
    /**
     * Starts true so that the first refreshMentionList(false), from setReplyTarget, passes the
     * same-state check and actually hides the list.
     */
    private var mentionListVisible = true

    /**
     * Holds the text with its mention spans; it is given to the EditText through setText and read
     * by refreshMentionList and buildTextWithMentions.
     */
    private val inputText = SpannableStringBuilder()

    override fun onUserClick(data: UserInfoNetResponse) {
        // Deleting the first space shrinks the span to zero width, and refreshMentionList and
        // buildTextWithMentions then drop it.
        val spannable = SpannableString("  ")
        spannable.setSpan(
            UserMentionSpan(data.hash, data.name ?: ""), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        inputText.append(spannable)
        mBinding.etInput.setText(inputText)
        mBinding.etInput.setSelection(inputText.length)
        // Picking a user closes the list and sets the flag to false, so the next "@" can open it
        // again.
        refreshMentionList(false)
    }

    override fun setupViews(context: Context) {
        window?.attributes?.apply {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions, with its
            // content placed at the bottom.
            width = -1
            height = -1
            gravity = Gravity.BOTTOM
            window?.attributes = this
        }
        setCancelable(true)

        // SpannableStringBuilder.valueOf returns its argument unchanged when it already is a
        // SpannableStringBuilder, so the field can keep inputText itself as its buffer rather than
        // a copy.
        val plainEditableFactory = object : Editable.Factory() {
            override fun newEditable(source: CharSequence): Editable =
                SpannableStringBuilder.valueOf(source)
        }

        mBinding.run {
            mentionAdapter.attachRecyclerView(rvUserList)
            etInput.setEditableFactory(plainEditableFactory)
            etInput.setText(inputText)
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Recomputes the submit button state on every edit.
                override fun afterTextChanged(s: Editable?) {
                    updateSubmitState()
                }
            })
            // With mentions on, a second filter drops a source equal to "@" by returning "" and
            // opens the mention list instead; returning null keeps any other input as typed.
            etInput.filters = if (mentionEnabled) {
                arrayOf(InputHelper.createInputFilter(), InputFilter { source, _, _, _, _, _ ->
                    if (source == "@") {
                        refreshMentionList(true)
                        ""
                    } else {
                        null
                    }
                })
            } else {
                arrayOf(InputHelper.createInputFilter())
            }
            ivInputSubmit.setOnClickListener {
                // Mentions are encoded into the submitted string only when the feature is on;
                // otherwise the raw field text is sent.
                val text = if (mentionEnabled) {
                    buildTextWithMentions()
                } else {
                    etInput.text.toString()
                }
                listener?.onSubmit(inputText = text)
            }
            tvReplyClear.setOnClickListener { listener?.onReplyCleared() }
            viewTopBack.setOnClickListener {
                dismiss()
            }
        }
    }

    /** 显示并聚焦输入框。 */
    fun showAndFocusInput() {
        show()
        // 300 ms after show(), this opens the soft keyboard on the field and moves the cursor to
        // the end.
        CoroutinesTask().launchDelayRequest(300L) {
            InputHelper.showSoftInput(mBinding.etInput)
            mBinding.etInput.setSelection(inputText.length)
        }
    }

    private fun updateSubmitState() {
        mBinding.run {
            val source = etInput.text.toString()
            // Whitespace-only text, such as a lone two-space mention placeholder, leaves submit
            // disabled.
            if (!TextUtils.isEmpty(source.trim())) {
                ivInputSubmit.isEnabled = true
            } else {
                ivInputSubmit.isEnabled = false
            }
        }
    }

    /**
     * Removes the mention spans and then empties the buffer, so no span from a previous reply is
     * left behind.
     */
    private fun clearMentionSpans() {
        inputText.getSpans(0, inputText.length, UserMentionSpan::class.java)
            .forEach { inputText.removeSpan(it) }
        inputText.clear()
    }

    private fun buildTextWithMentions(): String {
        // Works on a copy, so inputText and the field keep their plain placeholders; only the
        // returned string gets the {@id|name@} markup.
        val spannable = SpannableStringBuilder(inputText)
        spannable.getSpans(0, inputText.length, UserMentionSpan::class.java).forEach { span ->
            val start = spannable.getSpanStart(span)
            // A span whose placeholder was deleted collapses to zero width and is dropped.
            if (start == spannable.getSpanEnd(span)) {
                spannable.removeSpan(span)
                return@forEach
            }
            spannable.removeSpan(span)
            // The start is read again for each span after earlier inserts, so shifted positions
            // stay correct. For example, "  hi" with a span at 0 becomes "{@id|name@}  hi", with the
            // placeholder kept.
            spannable.insert(start, "{@${span.userId}|${span.name}@}")
        }
        return spannable.toString()
    }

    /** 设置当前回复目标并初始化 @ 数据。 */
    fun setReplyTarget(response: UserInfoNetResponse?, list: ArrayList<UserInfoNetResponse>) {
        // Replaces the candidate list wholesale.
        userList.clear()
        userList.addAll(list)

        updateReplyTitle(response)
        refreshMentionList(false)
        // The list is hidden, the buffer is cleared and submit is turned off before onUserClick
        // mentions the reply target into the now-empty buffer.
        clearMentionSpans()
        mBinding.ivInputSubmit.isEnabled = false

        if (response != null) {
            onUserClick(response)
        }

    }

    fun updateReplyTitle(replyTo: UserInfoNetResponse?) {
        mBinding.run {
            // The reply header shows only when there is a target; a null target formats the label
            // with an empty name.
            groupReply.setVisibleOrGone(replyTo != null)

            val formatted = root.context.getString(R.string.comments_reply_label)
            tvReplyTitle.text = String.format(formatted, replyTo?.name ?: "")
        }
    }

    private fun refreshMentionList(show: Boolean) {
        // Skips repeated calls for the same state, so the list is rebuilt only when it goes from
        // hidden to shown.
        if (mentionListVisible == show) return

        mentionListVisible = show
        if (mentionEnabled && show) {
            // Used as a set of user ids that are already mentioned; the value 1 marks presence.
            val hasIdSet = HashMap<String, Int>()

            val mentionSpans = inputText.getSpans(
                0, inputText.length, UserMentionSpan::class.java
            ).toList()
            mentionSpans.forEach { span ->

                val start = inputText.getSpanStart(span)
                val end = inputText.getSpanEnd(span)

                // A zero-width span means its placeholder was deleted, so it is removed from
                // inputText itself, not just skipped.
                if (start == end) {
                    inputText.removeSpan(span)
                } else {
                    hasIdSet[span.userId] = 1
                }
            }


            val nextList = ArrayList<UserInfoNetResponse>()
            // For example, candidates A, B and C with B already mentioned leave A and C.
            userList.forEach { item ->
                if (hasIdSet[item.hash] != 1) {
                    nextList.add(item)
                }
            }
            mentionAdapter.setItems(nextList)
        }

        // The list is hidden when it is empty, when it is being hidden, or when mentions are off;
        // hiding keeps the adapter's last items.
        val hasData = mentionAdapter.itemCount() > 0
        val visible = mentionEnabled && show && hasData
        mBinding.rvUserList.setVisibleOrGone(visible)
    }

    override fun getViewBinding(): M12DialogCommentInputBinding =
        M12DialogCommentInputBinding.inflate(LayoutInflater.from(context))

    override fun shouldShowDivider(position: Int): Boolean {
        // Every row but the last gets a divider: with 3 items, positions 0 and 1 return true and
        // position 2 returns false.
        return position < mentionAdapter.itemCount() - 1
    }
}
