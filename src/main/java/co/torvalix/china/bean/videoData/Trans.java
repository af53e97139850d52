/*
 * Holds thirteen String fields named by two-letter keys, each with a getter and setter that store
 * and return the value unchanged. A key that was never filled stays null.
 */
package co.torvalix.china.bean.videoData;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class Trans {
    private String en;
    private String ja;
    private String ko;
    private String fr;
    private String hi;
    private String de;
    private String it;
    private String ar;
    private String nl;
    private String ru;
    private String zh;
    private String pt;
    private String es;

    /**
     * There is no lookup by key string. A caller holding a key must map it to the matching getter
     * or setter itself, and a key outside these thirteen has no field here.
     */
    public String getEn() { return en; }
    public void setEn(String en) { this.en = en; }
    public String getJa() { return ja; }
    public void setJa(String ja) { this.ja = ja; }
    public String getKo() { return ko; }
    public void setKo(String ko) { this.ko = ko; }
    public String getFr() { return fr; }
    public void setFr(String fr) { this.fr = fr; }
    public String getHi() { return hi; }
    public void setHi(String hi) { this.hi = hi; }
    public String getDe() { return de; }
    public void setDe(String de) { this.de = de; }
    public String getIt() { return it; }
    public void setIt(String it) { this.it = it; }
    public String getAr() { return ar; }
    public void setAr(String ar) { this.ar = ar; }
    public String getNl() { return nl; }
    public void setNl(String nl) { this.nl = nl; }
    public String getRu() { return ru; }
    public void setRu(String ru) { this.ru = ru; }
    public String getZh() { return zh; }
    public void setZh(String zh) { this.zh = zh; }
    public String getPt() { return pt; }
    public void setPt(String pt) { this.pt = pt; }
    public String getEs() { return es; }
    public void setEs(String es) { this.es = es; }
}
