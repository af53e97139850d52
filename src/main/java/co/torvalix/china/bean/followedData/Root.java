package co.torvalix.china.bean.followedData;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class Root {
    private int errCode;
    private String errMsg;
    private List<FollowList> followList;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<FollowList> getFollowList() {
        return followList;
    }
}
