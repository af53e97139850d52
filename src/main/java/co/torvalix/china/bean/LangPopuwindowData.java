package co.torvalix.china.bean;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class LangPopuwindowData {
    private List<String> localLang;

    public List<String> getLocalLang() {
        return localLang;
    }

    public void setLocalLang(List<String> localLang) {
        this.localLang = localLang;
    }

}
