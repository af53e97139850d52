package com.lueen.common.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Stand-in for com.lueen.common (in-house common module, published nowhere): the body of a
 * "translate these sentences" request (sentences, creator, the native language, the languages wanted).
 */
public class AddTransData {
    private List<String> sentences;
    private String creator;
    @SerializedName("native")
    private String nativeR;
    private List<String> translate;

    public void setSentences(List<String> sentences) {
        this.sentences = sentences;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setNativeR(String nativeR) {
        this.nativeR = nativeR;
    }

    public void setTranslate(List<String> translate) {
        this.translate = translate;
    }
}
