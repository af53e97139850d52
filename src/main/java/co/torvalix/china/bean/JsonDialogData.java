/*
 * Carries one request body as plain fields with getter/setter pairs and no validation. Unset
 * strings and prefs stay null, and mode and value stay 0.
 */
package co.torvalix.china.bean;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class JsonDialogData {
    private String user;
    private String study;
    /**
     * Kept as the caller's own list reference, so later edits to that list show through getPrefs.
     */
    private List<String> prefs;
    private String dlgToRead;
    private String dlgChecked;
    private int mode;
    private int value;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getStudy() {
        return study;
    }

    public void setStudy(String study) {
        this.study = study;
    }

    public List<String> getPrefs() {
        return prefs;
    }

    public void setPrefs(List<String> prefs) {
        this.prefs = prefs;
    }

    public String getDlgToRead() {
        return dlgToRead;
    }

    public void setDlgToRead(String dlgToRead) {
        this.dlgToRead = dlgToRead;
    }

    public String getDlgChecked() {
        return dlgChecked;
    }

    public void setDlgChecked(String dlgChecked) {
        this.dlgChecked = dlgChecked;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

}
