/*
 * Eight-field String holder with one getter and one setter per field and no other logic.
 */
package co.torvalix.china.bean;

public class Country {

    /**
     * Every field starts null and stays null until its setter runs; no getter substitutes a
     * default.
     */
    private String tr_seq;
    private String GLPN;
    private String NM;
    private String GLNM;
    private String LANGKR;
    private String LANG;
    /**
     * ORDERS is a String, so ordering by it compares text: "10" sorts before "9" unless it is
     * parsed to a number first.
     */
    private String ORDERS;
    private String PTYPE;

    public void setTr_seq(String tr_seq) {
        this.tr_seq = tr_seq;
    }

    public String getTr_seq() {
        return tr_seq;
    }

    public void setGLPN(String GLPN) {
        this.GLPN = GLPN;
    }

    public String getGLPN() {
        return GLPN;
    }

    public void setNM(String NM) {
        this.NM = NM;
    }

    public String getNM() {
        return NM;
    }

    public void setGLNM(String GLNM) {
        this.GLNM = GLNM;
    }

    public String getGLNM() {
        return GLNM;
    }

    public void setLANGKR(String LANGKR) {
        this.LANGKR = LANGKR;
    }

    public String getLANGKR() {
        return LANGKR;
    }

    public void setLANG(String LANG) {
        this.LANG = LANG;
    }

    public String getLANG() {
        return LANG;
    }

    public void setORDERS(String ORDERS) {
        this.ORDERS = ORDERS;
    }

    public String getORDERS() {
        return ORDERS;
    }

    public void setPTYPE(String PTYPE) {
        this.PTYPE = PTYPE;
    }

    public String getPTYPE() {
        return PTYPE;
    }

}
