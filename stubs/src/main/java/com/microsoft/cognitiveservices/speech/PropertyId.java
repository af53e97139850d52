package com.microsoft.cognitiveservices.speech;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public enum PropertyId {
    SpeechServiceResponse_JsonResult
}
