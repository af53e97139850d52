/*
 * Plain data holder for a paged reply: an error code and message, the current page, the page
 * count, a total count and a list of CreatorList entries. Each setter stores its argument and each
 * getter returns it, with no checks.
 */
package co.torvalix.china.bean.mine;

import java.util.List;

public class Root {

    /**
     * Stays 0 until set, as do currPage, pages and countAll.
     */
    private int errCode;
    private String errMsg;
    private int currPage;
    private int pages;
    private int countAll;
    /**
     * Stored by reference and null until setCreatorList is called.
     */
    private List<CreatorList> creatorList;

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setCreatorList(List<CreatorList> creatorList) {
        this.creatorList = creatorList;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setCountAll(int countAll) {
        this.countAll = countAll;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<CreatorList> getCreatorList() {
        return creatorList;
    }

    public int getCurrPage() {
        return currPage;
    }

    public int getPages() {
        return pages;
    }

    public int getCountAll() {
        return countAll;
    }

}
