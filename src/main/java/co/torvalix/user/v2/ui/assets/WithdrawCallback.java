package co.torvalix.user.v2.ui.assets;

import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse;

/**
 * 提现相关回调
 */
public interface WithdrawCallback {
  void onLoadFailed();

  default void refresh() {
    WithdrawCallbackDefaults.reset(this);
  }

  /**
   * 余额
   */
  public default double getBalance() {
    return WithdrawCallbackDefaults.getDefaultBalance(this);
  }

  /**
   * 当前提现通道
   */
  public int getChannel();

  /**
   * 当前提现账户
   */
  public default WithdrawAccountNetResponse getWithdrawAccount() {
    return WithdrawCallbackDefaults.getDefaultWithdrawAccount(this);
  }

  /**
   * 是否绑定账号
   */
  public boolean isAccountBound();

  // ===================== 默认值 =====================
  abstract class WithdrawCallbackDefaults {
    /**
     * The interface's default bodies. These helpers ignore their argument. The balance defaults to 0, reset does nothing, and the
     * default account is null.
     */
    public static double getDefaultBalance(WithdrawCallback withdrawCallback) {
      return 0D;
    }

    public static void reset(WithdrawCallback withdrawCallback) {
    }

    public static WithdrawAccountNetResponse getDefaultWithdrawAccount(WithdrawCallback withdrawCallback) {
      return null;
    }
  }
}
