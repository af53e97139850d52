package co.torvalix.china.bean.feed;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class FeedData {
    private int errCode;
    private String errMsg;
    private List<Dialog> dialog;

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public List<Dialog> getDialog() {
        return dialog;
    }

    public void setDialog(List<Dialog> dialog) {
        this.dialog = dialog;
    }

}
