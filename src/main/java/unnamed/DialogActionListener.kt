package unnamed

import android.view.View

/**
 * The dialog detail's comment list listener (DetailCommentAdapter, DialogCommentTitleItemDelegate):
 * the comment actions of ParentHashed plus the intro row's three: translate the intro, edit it,
 * and the copy menu on a long press. DetailCommentNewFragment implements it.
 */
interface DialogActionListener : ParentHashed {
    fun refreshDialog()

    fun showIntroDialog(introText: String)

    fun showCopyMenu(clickView: View)
}
