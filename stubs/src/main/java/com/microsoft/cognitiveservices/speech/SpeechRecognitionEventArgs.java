package com.microsoft.cognitiveservices.speech;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public class SpeechRecognitionEventArgs {
    private final SpeechRecognitionResult result;

    public SpeechRecognitionEventArgs(SpeechRecognitionResult result) {
        this.result = result;
    }

    public SpeechRecognitionResult getResult() {
        return result;
    }
}
