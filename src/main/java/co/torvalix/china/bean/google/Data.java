package co.torvalix.china.bean.google;

import java.util.List;

/** Old-version bean (written from its callers: the fields they set or read, as the JSON they send or parse). */
public class Data {
    private String transcript;
    private List<Words> words;

    public String getTranscript() {
        return transcript;
    }

    public void setTranscript(String transcript) {
        this.transcript = transcript;
    }

    public List<Words> getWords() {
        return words;
    }

    public void setWords(List<Words> words) {
        this.words = words;
    }

}
