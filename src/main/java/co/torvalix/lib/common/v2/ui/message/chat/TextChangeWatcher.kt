/*
 * Sends the full text of an EditText to a callback as a String after every edit. The before-change
 * and during-change notifications do nothing.
 */
package co.torvalix.lib.common.v2.ui.message.chat

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class TextChangeWatcher(
    val callback: (String) -> Unit,
    val editText: EditText
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // Reads editText.text instead of the Editable argument, so the callback gets the stored
        // field's text even when editable is null.
        callback.invoke(editText.text.toString())
    }

    override fun beforeTextChanged(
        charSequence: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        charSequence: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit
}
