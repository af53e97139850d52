/*
 * Mutable request body that names a user, a dialog, a line in it and a target language for a
 * translation. The string fields start as "" and line starts at 0, so no field is null unless a
 * setter passes null.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * 译文-请求
 */
@StabilityInferred(parameters = 0)
public class TranslationRequest {

    public static final int $stable = 8;

    private String user = "";
    private String dialog = "";
    private int line;
    private String transLang = "";

    public final String getUser() {
        return this.user;
    }

    public final void setUser(String user) {
        this.user = user;
    }

    public final String getDialog() {
        return this.dialog;
    }

    public final void setDialog(String dialog) {
        this.dialog = dialog;
    }

    public final int getLine() {
        return this.line;
    }

    public final void setLine(int line) {
        this.line = line;
    }

    public final String getTransLang() {
        return this.transLang;
    }

    public final void setTransLang(String transLang) {
        this.transLang = transLang;
    }
}
