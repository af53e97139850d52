/*
 * A popup anchored to the top of the screen that shows a language's new level. setupViews
 * configures the window, then bindLangLevel fills in the message text.
 */
package co.torvalix.lib.common.v2.ui.notice

import android.content.Context
import android.view.ViewGroup
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.databinding.L10PopLanguageLevelUpBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingPopup

internal class LanguageLevelUpPop(val context: Context) :
    BaseBindingPopup<L10PopLanguageLevelUpBinding>(context, L10PopLanguageLevelUpBinding::inflate) {
    override fun setupViews(context: Context) {
        // It is left non-focusable so it does not take focus from the window it sits over.
        isFocusable = false
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.L00Animation4Top

    }

    fun bindLangLevel(lang: String, i: Int) {

        mBindingPopup.run {

            val code = DataAss.getStringLangName(root.context, lang)

            // The resource string is filled with the name looked up for lang, then the level i.
            tvLangText.text = root.context.getString(R.string.inapppush_levelup).let {
                String.format(it, code, i)
            }
        }
    }
}
