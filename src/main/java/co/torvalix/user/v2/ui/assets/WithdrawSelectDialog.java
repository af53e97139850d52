/*
 * Dialog pinned to the bottom of the screen for choosing a withdrawal channel from three rows,
 * named Cny, Krw and Usd in the layout, with channel codes 6, 101 and 7. bindAccounts fills the
 * rows from the user's asset data and current account, and setupViews wires the clicks that report
 * back through Listener. The two depend on each other: a row can be confirmed only while its flag
 * shows, and bindAccounts shows the flag only for a bound account.
 */
package co.torvalix.user.v2.ui.assets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.torvalix.lib.common.v2.ActionExtendKt;
import co.torvalix.lib.common.v2.bean.user.LocalUserAssetsData;
import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse;
import co.torvalix.lib.common.v2.ui.base.BaseBindingDialog;
import co.torvalix.user.v2.databinding.M11DialogWithdrawSelectedBinding;

public final class WithdrawSelectDialog extends BaseBindingDialog<M11DialogWithdrawSelectedBinding> {

  public WithdrawSelectDialog(@NonNull Context context, @NonNull Listener action) {
    super(context);
    this.listener = action;
  }

  @Override
  public M11DialogWithdrawSelectedBinding getViewBinding() {
    return M11DialogWithdrawSelectedBinding.inflate(LayoutInflater.from(getContext()));
  }

  public final Listener listener;

  @Override
  public void setupViews(@NonNull Context context) {
    Window window = getWindow();
    // With no window there are no params and setAttributes below is skipped; otherwise the dialog
    // fills the width, wraps its height and sits at the bottom.
    WindowManager.LayoutParams params = window != null ? window.getAttributes() : null;
    if (params != null) {
      params.width = ViewGroup.LayoutParams.MATCH_PARENT;
      params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      params.gravity = Gravity.BOTTOM;
    }
    Window currentWindow = getWindow();
    if (currentWindow != null) {
      currentWindow.setAttributes(params);
    }
    // Back presses and outside taps do not close it, so it closes through the close icon or a
    // confirmed channel.
    setCancelable(false);

    M11DialogWithdrawSelectedBinding binding = getMBinding();
    binding.ivClose.setOnClickListener(view -> dismiss());
    binding.ivQuestion.setOnClickListener(view -> {
      this.listener.onQuestion();
    });

    binding.viewCnyBack.setOnClickListener(view -> {
      // Only a row whose flag is VISIBLE confirms, which bindAccounts sets for bound accounts; the
      // listener hears the code before the dialog closes.
      if (binding.ivCnyFlag.getVisibility() == View.VISIBLE) {
        this.listener.onChannelConfirmed(6);
        dismiss();
      }
    });
    // Bind and edit send the same code and leave the dialog open, so the listener gets no hint
    // which of the two was tapped.
    binding.tvCnyBind.setOnClickListener(view -> {
      this.listener.onAccountAction(6);
    });
    binding.tvCnyEdit.setOnClickListener(view -> {
      this.listener.onAccountAction(6);
    });

    binding.viewKrwBack.setOnClickListener(view -> {
      if (binding.ivKrwFlag.getVisibility() == View.VISIBLE) {
        this.listener.onChannelConfirmed(101);
        dismiss();
      }
    });
    binding.tvKrwBind.setOnClickListener(view -> {
      this.listener.onAccountAction(101);
    });
    binding.tvKrwEdit.setOnClickListener(view -> {
      this.listener.onAccountAction(101);
    });

    binding.viewUsdBack.setOnClickListener(view -> {
      if (binding.ivUsdFlag.getVisibility() == View.VISIBLE) {
        this.listener.onChannelConfirmed(7);
        dismiss();
      }
    });
    binding.tvUsdBind.setOnClickListener(view -> {
      this.listener.onAccountAction(7);
    });
    binding.tvUsdEdit.setOnClickListener(view -> {
      this.listener.onAccountAction(7);
    });
  }

  public final void bindAccounts(@NonNull LocalUserAssetsData data, @Nullable WithdrawAccountNetResponse account) {
    M11DialogWithdrawSelectedBinding binding = getMBinding();
    // -1 when there is no current account, so no flag is selected. Example: CNY and USD accounts
    // present with current channel 7 gives a CNY flag shown but unselected with edit, KRW with
    // bind only, and a USD flag shown and selected with edit.
    int channel = (account != null) ? account.getChannel() : -1;
    boolean isBoundCny = (data.getAccount4CNY() != null);
    {
      // 在弹窗中展示绑定账号
      binding.ivCnyFlag.setSelected(channel == 6);
      ActionExtendKt.setVisible(binding.ivCnyFlag, isBoundCny);
      ActionExtendKt.setVisible(binding.tvCnyEdit, isBoundCny);
      ActionExtendKt.setVisible(binding.tvCnyBind, !isBoundCny);
    }
    boolean isBoundKrw = (data.getAccount4KRW() != null);
    {
      // 在弹窗中展示绑定账号
      binding.ivKrwFlag.setSelected(channel == 101);
      ActionExtendKt.setVisible(binding.ivKrwFlag, isBoundKrw);
      ActionExtendKt.setVisible(binding.tvKrwEdit, isBoundKrw);
      ActionExtendKt.setVisible(binding.tvKrwBind, !isBoundKrw);
    }
    boolean isBoundUsd = (data.getAccount4USD() != null);
    {
      // 在弹窗中展示绑定账号
      binding.ivUsdFlag.setSelected(channel == 7);
      ActionExtendKt.setVisible(binding.ivUsdFlag, isBoundUsd);
      ActionExtendKt.setVisible(binding.tvUsdEdit, isBoundUsd);
      ActionExtendKt.setVisible(binding.tvUsdBind, !isBoundUsd);
    }
  }

  public interface Listener {
    /**
     * 绑定或编辑通道账号
     */
    void onAccountAction(int channel);

    /**
     * 问号问题
     */
    void onQuestion();

    /**
     * 回调通道
     */
    void onChannelConfirmed(int channel);
  }
}
