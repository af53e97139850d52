package com.microsoft.cognitiveservices.speech;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public final class SourceLanguageConfig {
    private final String language;

    private SourceLanguageConfig(String language) {
        this.language = language;
    }

    public static SourceLanguageConfig fromLanguage(String language) {
        return new SourceLanguageConfig(language);
    }
}
