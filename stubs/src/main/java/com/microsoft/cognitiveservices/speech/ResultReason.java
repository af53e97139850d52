package com.microsoft.cognitiveservices.speech;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public enum ResultReason {
    NoMatch(0), Canceled(1), RecognizingSpeech(2), RecognizedSpeech(3);

    private final int value;

    ResultReason(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
