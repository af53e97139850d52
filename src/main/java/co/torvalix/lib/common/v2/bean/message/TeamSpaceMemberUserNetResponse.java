/*
 * Extends user info with a diamond count, a muted value and a local flag. muted holds the raw int,
 * and localMutedState turns it into a boolean. localNoneFlag is separate client-side state that
 * starts false and changes only through its setter.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

@StabilityInferred(parameters = 0)
public final class TeamSpaceMemberUserNetResponse extends UserInfoNetResponse {

    public static final int $stable = 8;

    private int diamonds;
    private int muted;
    /**
     * 本地标记是否本人、群主、管理员等特殊身份(无操作权限)
     */
    private boolean localNoneFlag;

    public final int getDiamonds() {
        return this.diamonds;
    }

    public final void setDiamonds(int diamonds) {
        this.diamonds = diamonds;
    }

    public final int getMuted() {
        return this.muted;
    }

    public final void setMuted(int muted) {
        this.muted = muted;
    }

    /**
     * 本地判断禁言
     * <p>
     * 0：否   *1：是
     */
    public final boolean localMutedState() {
        // Only exactly 1 counts as muted: muted 1 gives true and 0 gives false. Any other value,
        // such as 2, also gives false.
        return this.muted == 1;
    }

    public final boolean getLocalNoneFlag() {
        return this.localNoneFlag;
    }

    public final void setLocalNoneFlag(boolean localNoneFlag) {
        this.localNoneFlag = localNoneFlag;
    }

    public TeamSpaceMemberUserNetResponse(String userHash) {
        super(userHash);
    }
}
