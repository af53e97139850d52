/*
 * Holds a language string, a hash string and an int CP, each stored and returned unchanged by its
 * accessors; Task keeps a list of these.
 */
package co.torvalix.china.bean.taskData;

public class Perview {
    private String lang;
    private String hash;
    private int CP;

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setCP(int CP) {
        this.CP = CP;
    }

    public String getLang() {
        return lang;
    }

    public String getHash() {
        return hash;
    }

    public int getCP() {
        return CP;
    }

}
