/*
 * Mutable holder of three flags, with value-based equals, hashCode and toString built over all
 * three. Besides the plain constructor there is a mask-driven one that forces chosen arguments to
 * false. Callers can change the flags afterwards through the setters.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NoticeSwitchState {
    public boolean showOpenPushTip;
    public boolean noticeUnreadFlag;
    public boolean chatUnreadFlag;
    
    public NoticeSwitchState(boolean showOpenPushTip, boolean noticeUnreadFlag, boolean chatUnreadFlag) {
        this.showOpenPushTip = showOpenPushTip;
        this.noticeUnreadFlag = noticeUnreadFlag;
        this.chatUnreadFlag = chatUnreadFlag;
    }
    
    /* 
     * default-arguments constructor: each set bit of the mask selects false for that argument
     */
    public NoticeSwitchState(boolean showOpenPush, boolean noticeUnread, boolean chatUnread, int defaultMask, DefaultConstructorMarker marker) {
        // Bit 1 controls the first argument, bit 2 the second and bit 4 the third. For example,
        // mask 5 forces showOpenPushTip and chatUnreadFlag to false and keeps the given
        // noticeUnreadFlag.
        this((defaultMask & 1) != 0 ? false : showOpenPush, 
             (defaultMask & 2) != 0 ? false : noticeUnread, 
             (defaultMask & 4) != 0 ? false : chatUnread);
    }
    
    public final boolean isChatUnreadFlag() {
        return this.chatUnreadFlag;
    }
    
    public final boolean isNoticeUnreadFlag() {
        return this.noticeUnreadFlag;
    }
    
    public final boolean isShowOpenPushTip() {
        return this.showOpenPushTip;
    }
    
    public final void setChatUnreadFlag(boolean chatUnreadFlag) {
        this.chatUnreadFlag = chatUnreadFlag;
    }
    
    public final void setNoticeUnreadFlag(boolean noticeUnreadFlag) {
        this.noticeUnreadFlag = noticeUnreadFlag;
    }
    
    public final void setShowOpenPushTip(boolean showOpenPushTip) {
        this.showOpenPushTip = showOpenPushTip;
    }
    
    /**
     * Equality compares the three flags only. Because the fields are mutable, changing a flag
     * changes equality and the hash of an instance already stored in a hash-based collection.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NoticeSwitchState)) {
            return false;
        }
        NoticeSwitchState data = (NoticeSwitchState) obj;
        if (this.showOpenPushTip != data.showOpenPushTip || this.noticeUnreadFlag != data.noticeUnreadFlag) {
            return false;
        }
        return this.chatUnreadFlag == data.chatUnreadFlag;
    }
    
    @Override
    public int hashCode() {
        // Each flag counts as 1 or 0 and is combined with the multiplier 31. For example, (true,
        // false, true) gives 1*31 = 31, then 31 + 0 = 31, then 31*31 + 1 = 962.
        int i = this.showOpenPushTip ? 1 : 0;
        int result = i * 31;
        result += this.noticeUnreadFlag ? 1 : 0;
        return (result * 31) + (this.chatUnreadFlag ? 1 : 0);
    }
    
    @Override
    public String toString() {
        return "NoticeSwitchStateData(showOpenPushTip=" + this.showOpenPushTip + ", noticeUnreadFlag=" + this.noticeUnreadFlag + ", chatUnreadFlag=" + this.chatUnreadFlag + ")";
    }
}
