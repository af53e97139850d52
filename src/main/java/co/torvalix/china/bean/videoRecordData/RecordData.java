package co.torvalix.china.bean.videoRecordData;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class RecordData {
    private int errCode;
    private String errMsg;
    private Records records;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Records getRecords() {
        return records;
    }
}
