/*
 * Holds a pronunciation string and a list of meaning strings; the list is read and written through
 * setString and getString.
 */
package co.torvalix.china.bean.google;

import java.util.List;

public class Meanings {

    private String pron;
    private List<String> meaning;

    public void setPron(String pron) {
        this.pron = pron;
    }

    public void setString(List<String> meaning) {
        this.meaning = meaning;
    }

    public String getPron() {
        return pron;
    }

    public List<String> getString() {
        return meaning;
    }

}
