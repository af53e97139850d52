package co.torvalix.china.bean.taskData;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class TaskData {
    private int errCode;
    private String errMsg;
    private Task task;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Task getTask() {
        return task;
    }
}
