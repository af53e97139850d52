/*
 * Payload carried by VideoData: creator, hash, lang and accent strings, a list of Sentences, and a
 * list of translated strings. Every accessor stores or returns its field unchanged, so both lists
 * are shared with whoever set them.
 */
package co.torvalix.china.bean.videoData;

import java.util.List;

public class VideoDataItem {

    private String creator;
    private String hash;
    private String lang;
    private String accent;
    /**
     * Each element describes one sentence with its own word tokens; null if never set.
     */
    private List<Sentences> sentences;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getHash() {
        return hash;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public String getAccent() {
        return accent;
    }

    public void setSentences(List<Sentences> sentences) {
        this.sentences = sentences;
    }

    public List<Sentences> getSentences() {
        return sentences;
    }

    /**
     * Returns the translated field declared at the bottom of the class; field order has no effect
     * on this.
     */
    public List<String> getTranslated() {
        return translated;
    }

    public void setTranslated(List<String> translated) {
        this.translated = translated;
    }

    /**
     * Separate from the sentences list; no code here keeps the two the same length.
     */
    private List<String> translated;

}
