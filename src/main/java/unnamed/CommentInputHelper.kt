package unnamed

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.widget.EditText
import co.torvalix.lib.common.v2.assist.CommentTextShowHelper
import co.torvalix.lib.common.v2.assist.QuoteAudioSpanData
import co.torvalix.lib.common.v2.assist.QuoteUserSpanData
import co.torvalix.lib.common.v2.assist.QuoteWordSpanData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteAudioData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteUserData
import co.torvalix.lib.common.v2.bean.common.LocalQuoteWordData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse

/**
 * The comment input's text (CommentInputFragment): typed text plus quotes — mentioned users, quoted words of the
 * dialog, a recorded audio. Each quote keeps its span-data object on the text as a span, so the comment can be
 * written out in the markup CommentTextShowHelper reads back ({@hash|name@}, {"s,w~s,w|text"}, {~file|seconds~}).
 * Taps on the quotes go to [callback]; typing "@" calls [userListAfterChanged] (the page shows its user list).
 */
class CommentInputHelper(
    private val inputView: EditText,
    private val callback: CommentItemCallback,
    private val userListAfterChanged: () -> Boolean
) {
    init {
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count == 1 && s != null && s[start] == '@') userListAfterChanged()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private val text: Editable get() = inputView.text

    /** Mentions [user] at the cursor, in place of a "@" typed just before it. */
    fun addLocalCreate(user: UserInfoNetResponse) {
        val data = QuoteUserSpanData(LocalQuoteUserData(user.hash, user.name ?: ""), false, callback)
        var at = cursor()
        if (at > 0 && text[at - 1] == '@') {
            text.delete(at - 1, at)
            at -= 1
        }
        insert(at, data.buildSpannable(), data)
    }

    /** Takes the mentions of [user] out of the input. */
    fun removeLocalCreate(user: UserInfoNetResponse) {
        spans<QuoteUserSpanData>().filter { it.quoteData.userHash == user.hash }.forEach { remove(it) }
    }

    fun userHashes(): List<String> = spans<QuoteUserSpanData>().map { it.quoteData.userHash }

    /** Puts [quote] in place of the quote made under [tag] (one quote-mode session), or at the cursor. */
    fun updateQuoteWord(quote: LocalQuoteWordData, tag: String) {
        val old = spans<QuoteWordSpanData>().firstOrNull { it.insetTag == tag }
        val at = if (old != null) text.getSpanStart(old) else cursor()
        old?.let { remove(it) }
        val data = QuoteWordSpanData(quote, tag, false, callback)
        insert(at, data.buildSpannable(), data)
    }

    fun quoteWordFor(tag: String): LocalQuoteWordData? =
        spans<QuoteWordSpanData>().firstOrNull { it.insetTag == tag }?.quoteData

    /** Takes the quoted words out of the input. */
    fun reset() {
        spans<QuoteWordSpanData>().forEach { remove(it) }
    }

    /** Empties the input, so the hint of the mode shows. */
    fun resetInput() {
        text.clear()
    }

    /** Adds the recorded [audio] at the cursor. */
    fun setQuoteAudio(audio: LocalQuoteAudioData) {
        val data = QuoteAudioSpanData(audio, false, callback)
        insert(cursor(), data.showSpan(), data)
    }

    /** Shows [percent] of playback on the audio quote of [mediaPath]; an empty path clears every one. */
    fun updatePlayState(mediaPath: String, percent: Int) {
        spans<QuoteAudioSpanData>().forEach { it.setProgress(-1) }
        CommentTextShowHelper.updateAudioProgress(text, mediaPath, percent)
        inputView.invalidate()
    }

    /** The input as it stands, for the strip shown while quote or audio mode is open (its quotes stay tappable). */
    fun cancelText(): CharSequence = SpannableStringBuilder(text)

    /** The comment to send: the text with every quote written as its markup. */
    fun commentText(): String {
        val out = StringBuilder(text)
        // Last quote first, so the offsets of the earlier ones still hold.
        text.getSpans(0, text.length, Any::class.java)
            .filter { it is SpanMarkup || it is SpanData }
            .sortedByDescending { text.getSpanStart(it) }
            .forEach {
                val markup = if (it is SpanMarkup) it.toMarkup() else (it as SpanData).toText()
                out.replace(text.getSpanStart(it), text.getSpanEnd(it), markup)
            }
        return out.toString()
    }

    /** The recorded files the comment quotes (uploaded with it). */
    fun mediaFileList(): ArrayList<String> = ArrayList(spans<QuoteAudioSpanData>().map { it.quoteData.mediaPath })

    private inline fun <reified T> spans(): List<T> = text.getSpans(0, text.length, T::class.java).toList()

    private fun cursor(): Int = inputView.selectionStart.let { if (it < 0) text.length else it }

    /** Inserts [shown] at [at]; [data] spans it but for its trailing space. */
    private fun insert(at: Int, shown: CharSequence, data: Any) {
        text.insert(at, shown)
        val end = at + shown.length - if (shown.endsWith(" ")) 1 else 0
        text.setSpan(data, at, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        inputView.setSelection(at + shown.length)
    }

    /** Deletes the quote [data] spans, with the space after it. */
    private fun remove(data: Any) {
        val start = text.getSpanStart(data)
        var end = text.getSpanEnd(data)
        text.removeSpan(data)
        if (start < 0 || end < start) return
        if (end < text.length && text[end] == ' ') end += 1
        text.delete(start, end)
    }
}
