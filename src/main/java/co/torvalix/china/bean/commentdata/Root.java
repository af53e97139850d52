package co.torvalix.china.bean.commentdata;

import java.util.LinkedList;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class Root {
    private int errCode;
    private String errMsg;
    private LinkedList<CommentList> commentList;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public LinkedList<CommentList> getCommentList() {
        return commentList;
    }
}
