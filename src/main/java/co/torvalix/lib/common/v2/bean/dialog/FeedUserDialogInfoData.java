/*
 * Dialog response that adds only a list of translation strings to the base fields. The list starts
 * null and is replaced whole by its setter.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class FeedUserDialogInfoData extends SimpleDialogNetResponse {
    public static final int $stable = 8;

    public FeedUserDialogInfoData(String hash) {
        super(hash);
    }

    private ArrayList<String> translations;

    public final ArrayList<String> getTranslations() {
        return this.translations;
    }

    public final void setTranslations(ArrayList<String> arrayList) {
        this.translations = arrayList;
    }
}
