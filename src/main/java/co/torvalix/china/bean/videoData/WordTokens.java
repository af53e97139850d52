/*
 * Describes one word: its text, a pronunciation string, a start and stop pair, and a second pair
 * oStart and oStop. Sentences keeps a list of these, and each accessor passes its field through
 * unchanged.
 */
package co.torvalix.china.bean.videoData;

public class WordTokens {
    private String word;
    private String pron;
    /**
     * Int that defaults to 0 when never set.
     */
    private int start;
    private int stop;
    /**
     * Independent of start and stop; the accessors keep the lowercase o, as in getoStart and
     * setoStart.
     */
    private int oStart;
    private int oStop;

    public int getoStart() {
        return oStart;
    }

    public void setoStart(int oStart) {
        this.oStart = oStart;
    }

    public int getoStop() {
        return oStop;
    }

    public void setoStop(int oStop) {
        this.oStop = oStop;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setPron(String pron) {
        this.pron = pron;
    }

    public String getPron() {
        return pron;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStart() {
        return start;
    }

    public void setStop(int stop) {
        this.stop = stop;
    }

    public int getStop() {
        return stop;
    }

}
