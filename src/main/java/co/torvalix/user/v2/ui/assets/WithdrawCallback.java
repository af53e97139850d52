package co.torvalix.user.v2.ui.assets;

import co.torvalix.lib.common.v2.bean.user.WithdrawAccountNetResponse;

/**
 * 提现相关回调
 */
public interface WithdrawCallback {
  void onLoadFailed();

  void refresh();

  /**
   * 余额
   */
  public double getBalance();

  /**
   * 当前提现通道
   */
  public int getChannel();

  /**
   * 当前提现账户
   */
  public WithdrawAccountNetResponse getWithdrawAccount();

  /**
   * 是否绑定账号
   */
  public boolean isAccountBound();

  // ===================== 默认值 =====================
  abstract class WithdrawCallbackDefaults {
    /**
     * These helpers ignore their argument. The balance defaults to 0, reset does nothing, and the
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
