/*
 * Reply holder that extends BaseData and adds a copy string, a VideoDataItem payload, a meta
 * string and an updated_at string. The payload's sentence and word data hang off data.
 */
package co.torvalix.china.bean.videoData;

import co.torvalix.china.bean.BaseData;

public class VideoData extends BaseData{

    private String copy;

    public String getCopy() {
        return copy;
    }

    public void setCopy(String copy) {
        this.copy = copy;
    }

    /**
     * Null until setData is called; the sentences live inside this object.
     */
    private VideoDataItem data;
    private String meta;
    private String updated_at;
    /**
     * Both overrides read and write the errCode field inherited from BaseData, so a value set
     * through either class is the same field.
     */
    @Override
    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
    @Override
    public int getErrCode() {
        return errCode;
    }

    public void setData(VideoDataItem data) {
        this.data = data;
    }

    public VideoDataItem getData() {
        return data;
    }

    public void setMeta(String meta) {
        this.meta = meta;
    }

    public String getMeta() {
        return meta;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

}
