/*
 * Full user profile built on the base user summary. It adds follow state, counters, language
 * lists, linked accounts, patron data and intro fields. Two helpers turn raw int flags into
 * booleans, each true only for the value 1. The boxed fields gender, followers, switchable and
 * countryChecked start at 0, and intro starts empty, but their setters accept null. The fields
 * tid, introDialog, patron and the three lists start null until set.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class UserInfoNetResponse extends SimpleUserNetResponse {
    public static final int $stable;
    private int followedByMe;

    private int followingMe;

    private IntroDialog introDialog;

    private ArrayList<UserNativeLangData> langsNative;

    private ArrayList<UserStudyLangData> langsStudy;

    /**
     * Each linked account is a full UserInfoNetResponse, so profiles can nest inside one another.
     */
    private ArrayList<UserInfoNetResponse> linkedAccounts;

    private Patron patron;

    /**
     * standby and timezone have getters but no setters in this class, so a new instance reports 0
     * for both.
     */
    private int standby;

    private String tid;

    private int timezone;

    private Integer gender = 0;

    private String intro = "";

    private Integer followers = 0;

    private Integer switchable = 0;

    private Integer countryChecked = 0;

    static {
        $stable = 8;
    }

    public UserInfoNetResponse(String userHash) {
        super(userHash);
        Intrinsics.checkNotNullParameter(userHash, "userHash");
    }

    public final Integer getCountryChecked() {
        return this.countryChecked;
    }

    public final int getFollowedByMe() {
        return this.followedByMe;
    }

    public final Integer getFollowers() {
        return this.followers;
    }

    public final int getFollowingMe() {
        return this.followingMe;
    }

    public final Integer getGender() {
        return this.gender;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final IntroDialog getIntroDialog() {
        return this.introDialog;
    }

    public final ArrayList<UserNativeLangData> getLangsNative() {
        return this.langsNative;
    }

    public final ArrayList<UserStudyLangData> getLangsStudy() {
        return this.langsStudy;
    }

    public final ArrayList<UserInfoNetResponse> getLinkedAccounts() {
        return this.linkedAccounts;
    }

    public final Patron getPatron() {
        return this.patron;
    }

    public final int getStandby() {
        return this.standby;
    }

    public final Integer getSwitchable() {
        return this.switchable;
    }

    public final String getTid() {
        return this.tid;
    }

    public final int getTimezone() {
        return this.timezone;
    }

    /**
     * A null countryChecked counts as unchecked instead of throwing. Any value other than 1, such
     * as 0 or 2, also gives false.
     */
    public final boolean localCountryStatus() {
        Integer checked = this.countryChecked;
        return checked != null && checked.intValue() == 1;
    }

    /**
     * Only followedByMe equal to 1 gives true. Values such as 0, 2 or -1 all give false.
     * followingMe has no such helper.
     */
    public final boolean localSelfFollowedStatus() {
        return this.followedByMe == 1;
    }

    public final void setCountryChecked(Integer countryChecked) {
        this.countryChecked = countryChecked;
    }

    public final void setFollowedByMe(int followedByMe) {
        this.followedByMe = followedByMe;
    }

    public final void setFollowers(Integer followers) {
        this.followers = followers;
    }

    public final void setFollowingMe(int followingMe) {
        this.followingMe = followingMe;
    }

    public final void setGender(Integer gender) {
        this.gender = gender;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final void setIntroDialog(IntroDialog introDialog) {
        this.introDialog = introDialog;
    }

    public final void setLangsNative(ArrayList<UserNativeLangData> langsNative) {
        this.langsNative = langsNative;
    }

    public final void setLangsStudy(ArrayList<UserStudyLangData> langsStudy) {
        this.langsStudy = langsStudy;
    }

    public final void setLinkedAccounts(ArrayList<UserInfoNetResponse> linkedAccounts) {
        this.linkedAccounts = linkedAccounts;
    }

    public final void setPatron(Patron patron) {
        this.patron = patron;
    }

    public final void setSwitchable(Integer switchable) {
        this.switchable = switchable;
    }

    public final void setTid(String tid) {
        this.tid = tid;
    }
}
