package com.microsoft.cognitiveservices.speech;

/**
 * Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only.
 * No service answers here, so no result carries properties.
 */
public class PropertyCollection {
    public String getProperty(PropertyId id) {
        return "";
    }
}
