/*
 * Bottom-anchored dialog announcing a language level-up, using a view binding inflated in
 * getViewBinding. setupViews sizes the window and wires the confirm and close buttons. Each button
 * calls its ConfirmCallback method and then dismisses. bindLanguage fills the title and subtitle
 * with the display name that DataAss gives for a language code.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import co.torvalix.lib.common.bean.DataAss;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.databinding.L10DialogLanguageLevelUpBinding;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;

import java.util.Arrays;

public final class LanguageLevelUpDialog extends BaseBindingDialog {
  public final ConfirmCallback action;

  public LanguageLevelUpDialog(Context context, ConfirmCallback action) {
    super(context);
    this.action = action;
  }

  /**
   * The callback runs before dismiss, so it executes while the dialog is still showing; if
   * onConfirm throws, dismiss is not reached.
   */
  public static final void onAffirmClicked(LanguageLevelUpDialog dialog, View it) {
    dialog.action.onConfirm();
    dialog.dismiss();
  }

  public static final void onCloseClicked(LanguageLevelUpDialog dialog, View it) {
    dialog.action.onCancel();
    dialog.dismiss();
  }

  public final void bindLanguage(String lang) {
    L10DialogLanguageLevelUpBinding mBinding = (L10DialogLanguageLevelUpBinding) this.getMBinding();
    DataAss dataAss = DataAss.INSTANCE;
    Context context = mBinding.getRoot().getContext();
    // This one resolved name is the only format argument for both the title and the subtitle
    // strings below.
    String languageName = dataAss.getStringLangName(context, lang);
    String titleFormat = mBinding.getRoot().getContext().getString(R.string.pop_level_title);
    Object[] titleArgs = new Object[]{languageName};
    // Arrays.copyOf only passes a same-length copy of the argument array as the varargs; the
    // result is the same as passing titleArgs directly.
    String title = String.format(titleFormat, Arrays.copyOf(titleArgs, titleArgs.length));
    mBinding.tvTitle.setText(title);
    String subTitleFormat = mBinding.getRoot().getContext().getString(R.string.pop_level_disc);
    Object[] subTitleArgs = new Object[]{languageName};
    String subTitle = String.format(subTitleFormat, Arrays.copyOf(subTitleArgs, subTitleArgs.length));
    mBinding.tvSubtitle.setText(subTitle);
  }

  @Override
  public void setupViews(Context context) {
    // Full width, wrapped height, anchored to the bottom of the screen.
    Window window = this.getWindow();
    // lp is null when the dialog has no window, and in that case each of the attribute steps below
    // is skipped.
    WindowManager.LayoutParams lp = window != null ? window.getAttributes() : null;
    if (lp != null) {
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
    }

    if (lp != null) {
      lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    if (lp != null) {
      lp.gravity = Gravity.BOTTOM;
    }

    window = this.getWindow();
    if (window != null) {
      window.setAttributes(lp);
    }

    // With cancelable set, the back key dismisses the dialog without calling either
    // ConfirmCallback method.
    this.setCancelable(true);
    LanguageLevelUpDialog dialog = this;
    ((L10DialogLanguageLevelUpBinding) this.getMBinding()).tvAffirm.setOnClickListener((v) -> {
      onAffirmClicked(dialog, v);
    });
    ((L10DialogLanguageLevelUpBinding) this.getMBinding()).ivClose.setOnClickListener((v) -> {
      onCloseClicked(dialog, v);
    });
  }

  @Override
  public L10DialogLanguageLevelUpBinding getViewBinding() {
    L10DialogLanguageLevelUpBinding inflate = L10DialogLanguageLevelUpBinding.inflate(LayoutInflater.from(this.getContext()));
    return inflate;
  }
}
