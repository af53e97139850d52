package co.torvalix.china.bean;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class PinYinData {
    private List<String> string;
    private String creator;
    private List<String> pinyins;

    public void setString(List<String> string) {
        this.string = string;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public List<String> getPinyins() {
        return pinyins;
    }
}
