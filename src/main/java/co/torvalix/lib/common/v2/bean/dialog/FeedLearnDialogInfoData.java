/*
 * Dialog response variant that carries only a user, a translation list and a height on top of the
 * base dialog fields. Everything except the hash is filled through setters after construction.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

import java.util.ArrayList;

@StabilityInferred(parameters = 0)
public final class FeedLearnDialogInfoData extends SimpleDialogNetResponse {
    public static final int $stable = 8;

    public FeedLearnDialogInfoData(String hash) {
        super(hash);
    }

    /**
     * Boxed and defaults to 0.0; setHeight may store null, so getHeight can return null.
     */
    private Float height = Float.valueOf(0.0f);
    private UserInfoNetResponse user;
    private ArrayList<String> translations;

    public final Float getHeight() {
        return this.height;
    }

    public final void setHeight(Float height) {
        this.height = height;
    }

    public final ArrayList<String> getTranslations() {
        return this.translations;
    }

    public final void setTranslations(ArrayList<String> arrayList) {
        this.translations = arrayList;
    }

    public final UserInfoNetResponse getUser() {
        return this.user;
    }

    public final void setUser(UserInfoNetResponse userInfoNetResponse) {
        this.user = userInfoNetResponse;
    }
}
