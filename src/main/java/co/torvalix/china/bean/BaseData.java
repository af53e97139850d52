/*
 * Holds three int codes, an error message, a minimum version string, an avatar time and two hash
 * strings. Six fields are public and three private, yet each has a getter and a setter, so direct
 * access and accessors read the same value.
 */
package co.torvalix.china.bean;

public class BaseData {
    /**
     * errCode, code and stateCode are independent: none is set from another, and each defaults to
     * 0.
     */
    public int errCode;

    private int what;
    public int code;

    private String dlg_hash;

    /**
     * Kept as text, so comparing versions by string order ranks "10" below "9".
     */
    private String minVer;
    public int avatar_time;//  -> 头像文件更新时间
    public String errMsg;//  -> 错误信息
    public String comment_hash;
    public int stateCode;

    public String getMinVer() {
        return minVer;
    }

    public void setMinVer(String minVer) {
        this.minVer = minVer;
    }

    public int getAvatar_time() {
        return avatar_time;
    }

    public void setAvatar_time(int avatar_time) {
        this.avatar_time = avatar_time;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getComment_hash() {
        return comment_hash;
    }

    public void setComment_hash(String comment_hash) {
        this.comment_hash = comment_hash;
    }

    public int getStateCode() {
        return stateCode;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public int getWhat() {
        return what;
    }

    public int getErrCode() {
        return errCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getDlg_hash() {
        return dlg_hash;
    }

    public void setDlg_hash(String dlg_hash) {
        this.dlg_hash = dlg_hash;
    }

    public void setWhat(int what) {
        this.what = what;
    }


}
