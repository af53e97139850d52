package co.torvalix.china.bean.persondata;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class Root {
    private int errCode;
    private String errMsg;
    private Person person;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Person getPerson() {
        return person;
    }
}
