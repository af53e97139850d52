package unnamed

import android.content.Context
import android.text.InputFilter
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Soft keyboard show / hide for edit texts, and the input filters the app's text fields use. A
 * filter drops the typed or pasted characters it does not allow and keeps the rest.
 */
object InputHelper {

    /** Focuses [view] and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: EditText) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Posted so that it also works while the view is still being attached.
        view.post { imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) }
    }

    @JvmStatic
    fun showSoftInput(view: EditText) = showKeyboard(view)

    @JvmStatic
    fun openInputMethod(view: EditText) = showKeyboard(view)

    /** Closes the soft keyboard and takes the focus from each of [views]. */
    @JvmStatic
    fun hideKeyboard(views: List<EditText>) {
        for (view in views) {
            val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }

    @JvmStatic
    fun hideSoftInput(views: List<EditText>) = hideKeyboard(views)

    @JvmStatic
    fun hideInputMethod(views: List<EditText>) = hideKeyboard(views)

    /** A one-line name field. */
    @JvmStatic
    fun setupEditText(editText: EditText) {
        editText.isSingleLine = true
    }

    /** Drops emoji (surrogate pairs, symbol and dingbat blocks). */
    @JvmStatic
    fun emojiFilter(): InputFilter = charFilter { !isEmoji(it) }

    @JvmStatic
    fun createInputFilter(): InputFilter = emojiFilter()

    @JvmStatic
    fun createFilter(): InputFilter = emojiFilter()

    @JvmStatic
    fun getFilter(): InputFilter = emojiFilter()

    @JvmStatic
    fun characterInputFilter(): InputFilter = emojiFilter()

    @JvmStatic
    fun nameInputFilter(): InputFilter = emojiFilter()

    /** Keeps letters, digits, spaces and _ - . only. */
    @JvmStatic
    fun specialCharFilter(): InputFilter =
        charFilter { Character.isLetterOrDigit(it) || it == ' ' || it == '_' || it == '-' || it == '.' }

    /** Drops white space. */
    @JvmStatic
    fun blankFilter(): InputFilter = charFilter { !Character.isWhitespace(it) }

    /** Keeps letters, spaces and the name dots (· and .). */
    @JvmStatic
    fun nameCharsetFilter(): InputFilter = charFilter { Character.isLetter(it) || it == ' ' || it == '·' || it == '.' }

    /** Drops digits and symbols from a person's name. */
    @JvmStatic
    fun nameSymbolFilter(): InputFilter = charFilter {
        !Character.isDigit(it) && Character.getType(it).toByte().let { type ->
            type != Character.MATH_SYMBOL && type != Character.CURRENCY_SYMBOL && type != Character.OTHER_SYMBOL
        }
    }

    /** A caption sentence holds at most 200 characters. */
    @JvmStatic
    fun lengthInputFilter(): InputFilter = InputFilter.LengthFilter(200)

    /** The filter of the intro and cover-title fields (Java reads it through the holder). */
    object InputHelperHolder {
        @JvmStatic
        fun getInputFilter(): InputFilter = emojiFilter()

        fun inputFilter(): InputFilter = emojiFilter()
    }

    private fun isEmoji(c: Char): Boolean {
        val type = Character.getType(c).toByte()
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL || c.code in 0x2600..0x27BF
    }

    private fun charFilter(allowed: (Char) -> Boolean) = InputFilter { source, start, end, _, _, _ ->
        val kept = StringBuilder()
        for (i in start until end) {
            if (allowed(source[i])) kept.append(source[i])
        }
        if (kept.length == end - start) null else kept
    }
}
