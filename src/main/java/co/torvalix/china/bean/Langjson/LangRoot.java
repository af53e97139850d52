/*
 * Groups a list of Langs, a list of UiLangs, country strings and server strings with a ver string,
 * each behind a plain getter and setter.
 */
package co.torvalix.china.bean.Langjson;

import java.util.List;

public class LangRoot {
    /**
     * Getters return the stored lists themselves, so a caller that edits one changes this object.
     */
    private List<Langs> langs;

    private List<UiLangs> uiLangs;

    private List<String> countries;

    private List<String> servers;


    public void setVer(String ver) {
        this.ver = ver;
    }

    public String getVer() {
        return ver;
    }

    /**
     * Declared after its accessors; field position has no effect in Java.
     */
    private String ver;

    public void setLangs(List<Langs> langs) {
        this.langs = langs;
    }

    public List<Langs> getLangs() {
        return langs;
    }

    public void setUiLangs(List<UiLangs> uiLangs) {
        this.uiLangs = uiLangs;
    }

    public List<UiLangs> getUiLangs() {
        return uiLangs;
    }

    public List<String> getCountries() {
        return countries;
    }

    public void setCountries(List<String> countries) {
        this.countries = countries;
    }

    public List<String> getServers() {
        return servers;
    }

    public void setServers(List<String> servers) {
        this.servers = servers;
    }
}
