package com.microsoft.cognitiveservices.speech;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public class SpeechConfig implements AutoCloseable {
    private final String subscriptionKey;
    private final String region;
    private OutputFormat outputFormat = OutputFormat.Simple;
    private boolean wordLevelTimestamps;

    private SpeechConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(subscriptionKey, region);
    }

    /**
     * Only sets a field that nothing reads, whereas the SDK asks the service for word-level
     * timings.
     */
    public void requestWordLevelTimestamps() {
        wordLevelTimestamps = true;
    }

    public OutputFormat getOutputFormat() {
        return outputFormat;
    }

    public void setOutputFormat(OutputFormat format) {
        outputFormat = format;
    }

    @Override
    public void close() {
    }
}
