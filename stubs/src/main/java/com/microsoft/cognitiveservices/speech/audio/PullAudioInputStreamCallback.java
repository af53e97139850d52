package com.microsoft.cognitiveservices.speech.audio;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public abstract class PullAudioInputStreamCallback {
    public abstract int read(byte[] dataBuffer);

    public abstract void close();
}
