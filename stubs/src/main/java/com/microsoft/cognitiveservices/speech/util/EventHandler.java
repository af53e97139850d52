package com.microsoft.cognitiveservices.speech.util;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
