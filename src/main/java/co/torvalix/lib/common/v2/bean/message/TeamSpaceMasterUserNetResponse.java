/*
 * Extends the simple user response with a timezone int and a target language string, both mutable.
 * The constructor only forwards userHash to the parent, so timezone starts at 0 and targetLang at
 * "" until they are set.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse;

@StabilityInferred(parameters = 0)
public final class TeamSpaceMasterUserNetResponse extends SimpleUserNetResponse {

    public static final int $stable = 8;

    private int timezone;
    private String targetLang = "";

    public final int getTimezone() {
        return this.timezone;
    }

    public final void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    public final String getTargetLang() {
        return this.targetLang;
    }

    public final void setTargetLang(String targetLang) {
        this.targetLang = targetLang;
    }

    public TeamSpaceMasterUserNetResponse(String userHash) {
        super(userHash);
    }
}
