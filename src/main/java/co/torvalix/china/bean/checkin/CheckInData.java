/*
 * Holds an error code and message, a user string, a lastVer string and a Notice, each in a private
 * field with a getter and setter.
 */
package co.torvalix.china.bean.checkin;

public class CheckInData {
    private int errCode;
    private String errMsg;
    private String user;
    private String lastVer;
    /**
     * Null until setNotice runs, so getNotice().getEn() would then throw NullPointerException.
     */
    private Notice notice;

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUser() {
        return user;
    }

    public void setLastVer(String lastVer) {
        this.lastVer = lastVer;
    }

    public String getLastVer() {
        return lastVer;
    }

    public void setNotice(Notice notice) {
        this.notice = notice;
    }

    public Notice getNotice() {
        return notice;
    }

}
