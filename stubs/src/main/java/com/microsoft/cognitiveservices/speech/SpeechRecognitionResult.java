package com.microsoft.cognitiveservices.speech;

import java.math.BigInteger;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public class SpeechRecognitionResult {
    private final String text;
    private final BigInteger offset;
    private final BigInteger duration;
    private final ResultReason reason;
    private final PropertyCollection properties = new PropertyCollection();

    public SpeechRecognitionResult(String text, BigInteger offset, BigInteger duration, ResultReason reason) {
        this.text = text;
        this.offset = offset;
        this.duration = duration;
        this.reason = reason;
    }

    public String getText() {
        return text;
    }

    /** In ticks of 100 ns. */
    public BigInteger getOffset() {
        return offset;
    }

    /** In ticks of 100 ns. */
    public BigInteger getDuration() {
        return duration;
    }

    public ResultReason getReason() {
        return reason;
    }

    public PropertyCollection getProperties() {
        return properties;
    }
}
