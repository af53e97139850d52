/*
 * Holds one language entry: a name and code, a list of accents with a default accent, and four
 * ints named rank, study, romanize and localizable, each with a getter and setter.
 */
package co.torvalix.china.bean.Langjson;

import java.util.List;

public class Langs {
   private String name;
    private String code;
    private List<String> accents;
    private String defaultAccent;
    private int rank;
    /**
     * study, romanize and localizable are plain ints with no range check; unset, they read 0.
     */
    private int study;
    private int romanize;
    private int localizable;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * The accents field is reached only through setString and getString; there is no setAccents or
     * getAccents.
     */
    public void setString(List<String> accents) {
        this.accents = accents;
    }

    public List<String> getString() {
        return accents;
    }

    public void setDefaultAccent(String defaultAccent) {
        this.defaultAccent = defaultAccent;
    }

    public String getDefaultAccent() {
        return defaultAccent;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRank() {
        return rank;
    }

    public void setStudy(int study) {
        this.study = study;
    }

    public int getStudy() {
        return study;
    }

    public void setRomanize(int romanize) {
        this.romanize = romanize;
    }

    public int getRomanize() {
        return romanize;
    }

    public void setLocalizable(int localizable) {
        this.localizable = localizable;
    }

    public int getLocalizable() {
        return localizable;
    }
}
