/*
 * Serializable user summary keyed by an immutable, non-null hash, with mutable profile fields,
 * avatar data, counters and flags. The constructor sets the text fields to empty strings,
 * avatarTime to 0 and avatarType to 1. The int fields gHearts, unusual and vip start at 0. Only
 * the setters for country, imgThumb and localUserAvatarPath reject null. The other reference
 * setters accept null, so their getters may return null later.
 */
package co.torvalix.lib.common.v2.bean.common;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public class SimpleUserNetResponse implements Serializable {
    public static final int $stable;
    /**
     * The boxed avatar fields accept null through their setters, even though the constructor gives
     * them non-null defaults.
     */
    private Long avatarTime;

    private String avatarFilename;

    private Integer avatarType;

    private String country;

    private int gHearts;

    private final String hash;

    private String imgThumb;

    private String localUserAvatarPath;

    private String name;

    private int unusual;

    private int vip;

    static {
        $stable = 8;
    }

    public SimpleUserNetResponse(String hash) {
        Intrinsics.checkNotNullParameter(hash, "hash");
        this.hash = hash;
        this.name = "";
        this.country = "";
        this.imgThumb = "";
        this.avatarTime = 0L;
        this.avatarType = 1;
        this.avatarFilename = "";
        this.localUserAvatarPath = "";
    }

    public final String getAvatarFilename() {
        return this.avatarFilename;
    }

    public final Long getAvatarTime() {
        return this.avatarTime;
    }

    public final Integer getAvatarType() {
        return this.avatarType;
    }

    public final String getCountry() {
        return this.country;
    }

    public final int getGHearts() {
        return this.gHearts;
    }

    public final String getHash() {
        return this.hash;
    }

    public final String getImgThumb() {
        return this.imgThumb;
    }

    public final String getLocalUserAvatarPath() {
        return this.localUserAvatarPath;
    }

    public final String getName() {
        return this.name;
    }

    public final int getUnusual() {
        return this.unusual;
    }

    public final int getVip() {
        return this.vip;
    }

    /**
     * Any unusual value above 0 gives true, and 0 or any negative value gives false.
     */
    public final boolean isBadMan() {
        return this.unusual > 0;
    }

    public final void setAvatarFilename(String avatarFilename) {
        this.avatarFilename = avatarFilename;
    }

    public final void setAvatarTime(Long avatarTime) {
        this.avatarTime = avatarTime;
    }

    public final void setAvatarType(Integer avatarType) {
        this.avatarType = avatarType;
    }

    public final void setCountry(String country) {
        Intrinsics.checkNotNullParameter(country, "<set-?>");
        this.country = country;
    }

    public final void setGHearts(int gHearts) {
        this.gHearts = gHearts;
    }

    public final void setImgThumb(String imgThumb) {
        Intrinsics.checkNotNullParameter(imgThumb, "<set-?>");
        this.imgThumb = imgThumb;
    }

    public final void setLocalUserAvatarPath(String localUserAvatarPath) {
        Intrinsics.checkNotNullParameter(localUserAvatarPath, "<set-?>");
        this.localUserAvatarPath = localUserAvatarPath;
    }

    /**
     * Unlike setCountry, this setter does not reject null, so getName can return null after it.
     */
    public final void setName(String name) {
        this.name = name;
    }

    public final void setUnusual(int unusual) {
        this.unusual = unusual;
    }

    public final void setVip(int vip) {
        this.vip = vip;
    }
}
