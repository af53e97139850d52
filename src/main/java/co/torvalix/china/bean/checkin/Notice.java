/*
 * Wraps one En value behind a getter and a setter.
 */
package co.torvalix.china.bean.checkin;

public class Notice {
    private En en;

    public void setEn(En en) {
        this.en = en;
    }

    public En getEn() {
        return en;
    }
}
