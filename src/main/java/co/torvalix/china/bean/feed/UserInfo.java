package co.torvalix.china.bean.feed;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class UserInfo {
    private String hash;
    private String name;
    private String country;
    private int avatarTime;
    private int CP;

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getAvatarTime() {
        return avatarTime;
    }

    public void setAvatarTime(int avatarTime) {
        this.avatarTime = avatarTime;
    }

    public int getCP() {
        return CP;
    }

    public void setCP(int CP) {
        this.CP = CP;
    }

}
