/*
 * Holds one translation entry: a native language string, the translated text, and two ints named
 * XP and CP. Task keeps a list of these, and the accessors pass each value through without checks.
 */
package co.torvalix.china.bean.taskData;

public class Translation {
    private String nativeLang;
    private String translate;
    /**
     * Both XP and CP default to 0 when never set.
     */
    private int XP;
    private int CP;

    public void setNativeLang(String nativeLang) {
        this.nativeLang = nativeLang;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public void setXP(int XP) {
        this.XP = XP;
    }

    public void setCP(int CP) {
        this.CP = CP;
    }

    public String getNativeLang() {
        return nativeLang;
    }

    public String getTranslate() {
        return translate;
    }

    public int getXP() {
        return XP;
    }

    public int getCP() {
        return CP;
    }

}
