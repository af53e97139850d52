package com.microsoft.cognitiveservices.speech.audio;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public final class AudioConfig implements AutoCloseable {
    private final String wavFile;
    private final PullAudioInputStreamCallback stream;

    private AudioConfig(String wavFile, PullAudioInputStreamCallback stream) {
        this.wavFile = wavFile;
        this.stream = stream;
    }

    public static AudioConfig fromWavFileInput(String fileName) {
        return new AudioConfig(fileName, null);
    }

    public static AudioConfig fromStreamInput(PullAudioInputStreamCallback callback) {
        return new AudioConfig(null, callback);
    }

    @Override
    public void close() {
    }
}
