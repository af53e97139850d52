/*
 * Describes one sentence: a cutStart and cutStop pair, a second pair oCutStart and oCutStop, a
 * Trans object and a list of WordTokens. VideoDataItem keeps a list of these, and every accessor
 * stores or returns its field unchanged.
 */
package co.torvalix.china.bean.videoData;

import java.util.List;

public class Sentences {
    /**
     * The cut pair and the o-prefixed pair below are independent fields; setting one pair leaves
     * the other as it was.
     */
    private int cutStart;
    private int cutStop;
    private Trans trans;
    /**
     * Held by reference and null until setWordTokens is called.
     */
    private List<WordTokens> wordTokens;
    /**
     * The accessors keep the lowercase o right after get or set, as in getoCutStart.
     */
    private int oCutStart;
    private int oCutStop;

    public int getoCutStart() {
        return oCutStart;
    }

    public void setoCutStart(int oCutStart) {
        this.oCutStart = oCutStart;
    }

    public int getoCutStop() {
        return oCutStop;
    }

    public void setoCutStop(int oCutStop) {
        this.oCutStop = oCutStop;
    }

    public Trans getTrans() {
        return trans;
    }

    public void setTrans(Trans trans) {
        this.trans = trans;
    }

    public void setCutStart(int cutStart) {
        this.cutStart = cutStart;
    }

    public int getCutStart() {
        return cutStart;
    }

    public void setCutStop(int cutStop) {
        this.cutStop = cutStop;
    }

    public int getCutStop() {
        return cutStop;
    }

    public void setWordTokens(List<WordTokens> wordTokens) {
        this.wordTokens = wordTokens;
    }

    public List<WordTokens> getWordTokens() {
        return wordTokens;
    }

}
