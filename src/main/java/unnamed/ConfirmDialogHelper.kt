/*
 * Every public entry point builds one of three private dialog setups and shows it at once. The
 * four two-button variants differ only in parameter names and defaults and all go through
 * showChoice; the one-button variants go through showAlert, and the crew variants through
 * crewDialog. ChoiceDialog and AlertDialog share showIcon and showText, so a zero icon or an empty
 * text hides its view instead of leaving a blank gap. Each dialog dismisses itself before the
 * callback runs.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.message.Crew
import co.torvalix.lib.common.v2.databinding.L10DialogAffirmBinding
import co.torvalix.lib.common.v2.databinding.L10DialogAffirmOrCancelBinding
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog

/**
 * The app's prompt dialogs: an icon (0 = none), a title and an optional description over either
 * affirm + cancel buttons (l10_dialog_affirm_or_cancel), a single button (l10_dialog_affirm), or,
 * when a crew member is shown, the applicant card of [AffirmCancelDialog]. Button texts default to
 * OK / Cancel. The callback hears onAffirm (by default onConfirm) when the affirm button is pressed and onCancel when the
 * cancel button is; both buttons close the dialog.
 */
object ConfirmDialogHelper {

    /**
     * The cancel text is passed as null, so ChoiceDialog still shows a cancel button labelled with
     * the default ui_cancel string.
     */
    fun show(
        context: Context,
        resId: Int,
        title: String,
        desc: String = "",
        btnConfirm: String? = null,
        onConfirm: ConfirmCallback? = null
    ) = showChoice(context, resId, title, desc, btnConfirm, null, onConfirm)

    /**
     * Every parameter but context has a default. With all defaults it shows no icon, no title and
     * no description, only the OK and Cancel buttons, because showIcon hides an icon of 0 and
     * showText hides empty text.
     */
    fun showConfirmDialog(
        context: Context,
        imageId: Int = 0,
        title: String = "",
        content: String = "",
        affirmText: String? = null,
        cancelText: String? = null,
        callback: ConfirmCallback? = null
    ) = showChoice(context, imageId, title, content, affirmText, cancelText, callback)

    /**
     * Same as showConfirmDialog, except that the icon, title and description are required; ptv and
     * ntv become the affirm and cancel texts, and null means the defaults.
     */
    fun showConfirm(
        context: Context,
        titleIcon: Int,
        title: String,
        disc: String,
        ptv: String? = null,
        ntv: String? = null,
        callback: ConfirmCallback? = null
    ) = showChoice(context, titleIcon, title, disc, ptv, ntv, callback)

    /**
     * As with show, the null cancel text still yields a Cancel button rather than a single-button
     * dialog.
     */
    fun showDialog(
        context: Context,
        icon: Int,
        title: String,
        content: String = "",
        confirmText: String? = null,
        callback: ConfirmCallback? = null
    ) = showChoice(context, icon, title, content, confirmText, null, callback)

    /** One-button prompt. */
    fun showConfirmDialogWithButton(
        context: Context,
        imageId: Int,
        title: String,
        content: String,
        btnText: String?,
        callback: ConfirmCallback?
    ) = showAlert(context, imageId, title, content, btnText, callback)

    /** One-button prompt. */
    fun showAlert(
        context: Context,
        icon: Int,
        title: String,
        disc: String,
        btnText: String?,
        callback: ConfirmCallback?
    ) {
        // Created and shown in one step, and no reference is kept, so nothing here can dismiss it
        // later.
        AlertDialog(context, icon, title, disc, btnText, callback).show()
    }

    /** Applicant card of [crew] with the default OK / Cancel buttons. */
    fun showGuideDialog(
        context: Context,
        icon: Int,
        title: String,
        content: String,
        crew: Crew,
        callback: ConfirmCallback?
    ) {
        // crewDialog has already set the OK and Cancel texts, so only the description is added
        // here.
        crewDialog(context, icon, title, crew, callback).setTipDesc(content).show()
    }

    /** Applicant card of [crew] with the given button texts. */
    fun showChoiceDialog(
        context: Context,
        icon: Int,
        title: String,
        affirmText: String,
        cancelText: String,
        crew: Crew,
        callback: ConfirmCallback?
    ) {
        // The description is cleared, and these setters run after crewDialog, so the given texts
        // overwrite its OK and Cancel defaults.
        crewDialog(context, icon, title, crew, callback).setTipDesc("")
            .setAffirmText(affirmText).setCancelText(cancelText).show()
    }

    private fun crewDialog(context: Context, icon: Int, title: String, crew: Crew, callback: ConfirmCallback?): AffirmCancelDialog {
        // The default button texts are set before the crew and the listener, so callers can
        // replace them with later setAffirmText and setCancelText calls. The callback may be null.
        return AffirmCancelDialog(context).setTipIcon(icon).setTitle(title)
            .setAffirmText(context.getString(R.string.ui_ok))
            .setCancelText(context.getString(R.string.ui_cancel))
            .setCrew(crew)
            .setListener(callback)
    }

    private fun showChoice(
        context: Context, icon: Int, title: String, desc: String,
        affirm: String?, cancel: String?, callback: ConfirmCallback?
    ) {
        ChoiceDialog(context, icon, title, desc, affirm, cancel, callback).show()
    }

    private fun showIcon(view: android.widget.ImageView, icon: Int) {
        // Resource id 0 is never a valid Android resource, so it stands for no icon and the view
        // is hidden.
        if (icon == 0) {
            view.visibility = View.GONE
        } else {
            view.setImageResource(icon)
            // Visibility is set in both branches, so the result does not depend on how the layout
            // starts.
            view.visibility = View.VISIBLE
        }
    }

    private fun showText(view: android.widget.TextView, text: String) {
        view.text = text
        // Only an empty string hides the view. A title made only of spaces stays visible.
        view.visibility = if (TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
    }

    private class ChoiceDialog(
        context: Context,
        private val icon: Int,
        private val title: String,
        private val desc: String,
        private val affirm: String?,
        private val cancel: String?,
        private val callback: ConfirmCallback?
    ) : BaseBindingDialog<L10DialogAffirmOrCancelBinding>(context) {
        override fun getViewBinding(): L10DialogAffirmOrCancelBinding =
            L10DialogAffirmOrCancelBinding.inflate(LayoutInflater.from(context))

        override fun setupViews(context: Context) {
            showIcon(mBinding.ivTipIcon, icon)
            showText(mBinding.tvTipTitle, title)
            showText(mBinding.tvTipDesc, desc)
            // The fallback applies only to null. An empty string is kept and leaves the button
            // without a label.
            mBinding.tvAffirm.text = affirm ?: context.getString(R.string.ui_ok)
            mBinding.tvCancel.text = cancel ?: context.getString(R.string.ui_cancel)
            mBinding.tvAffirm.setOnClickListener {
                // Dismissal comes before the callback, so a callback that opens another dialog
                // does so after this one was asked to close.
                dismiss()
                callback?.onAffirm()
            }
            mBinding.tvCancel.setOnClickListener {
                dismiss()
                callback?.onCancel()
            }
        }
    }

    /**
     * The affirm click is this dialog's only call into the callback, so onCancel is never invoked
     * from here.
     */
    private class AlertDialog(
        context: Context,
        private val icon: Int,
        private val title: String,
        private val desc: String,
        private val button: String?,
        private val callback: ConfirmCallback?
    ) : BaseBindingDialog<L10DialogAffirmBinding>(context) {
        override fun getViewBinding(): L10DialogAffirmBinding =
            L10DialogAffirmBinding.inflate(LayoutInflater.from(context))

        override fun setupViews(context: Context) {
            showIcon(mBinding.ivTipIcon, icon)
            showText(mBinding.tvTipTitle, title)
            showText(mBinding.tvTipDesc, desc)
            mBinding.tvAffirm.text = button ?: context.getString(R.string.ui_ok)
            mBinding.tvAffirm.setOnClickListener {
                dismiss()
                callback?.onAffirm()
            }
        }
    }
}
