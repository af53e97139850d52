package unnamed

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import co.torvalix.lib.common.v2.assist.QuoteUserSpanData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteUserData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse

/**
 * Wraps the chat input's EditText: the keyboard, mentions and the text to send. Typing "@" calls
 * [onAtTyped]; a mention shows as "@name " and is sent in the markup CommentTextShowHelper reads
 * back ("{@hash|name@}").
 */
class ChatInputHelper(
    private val editText: EditText,
    keyListener: View.OnKeyListener,
    private val onAtTyped: () -> Unit,
) {

    /** Marks the text of one inserted mention. */
    private class MentionSpan(val data: QuoteUserSpanData)

    init {
        editText.setOnKeyListener(keyListener)
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a single typed "@" opens the user list; pasted text does not.
                if (s != null && count == 1 && s[start] == '@') onAtTyped()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /** The text to send, each mention written as its markup. */
    fun inputText(): String {
        val text = SpannableStringBuilder(editText.text)
        text.getSpans(0, text.length, MentionSpan::class.java)
            .sortedByDescending { text.getSpanStart(it) }
            .forEach { span ->
                val start = text.getSpanStart(span)
                val end = text.getSpanEnd(span)
                text.removeSpan(span)
                text.replace(start, end, span.data.toMarkup())
            }
        return text.toString()
    }

    fun clearInput() {
        editText.text?.clear()
    }

    fun showKeyboard() {
        InputHelper.showKeyboard(editText)
    }

    fun hideKeyboard() {
        InputHelper.hideKeyboard(listOf(editText))
    }

    /** Inserts a mention of [user] at the cursor, in place of an "@" typed just before it. */
    fun insertAtUser(user: SimpleUserNetResponse) {
        val editable = editText.text ?: return
        var start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(start)
        editable.delete(start, end)
        if (start > 0 && editable[start - 1] == '@') {
            editable.delete(start - 1, start)
            start -= 1
        }
        val data = QuoteUserSpanData(LocalQuoteUserData(user.hash ?: "", user.name ?: ""))
        val shown = "@${user.name ?: ""} "
        editable.insert(start, shown)
        editable.setSpan(MentionSpan(data), start, start + shown.length - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        editText.setSelection(start + shown.length)
    }
}
