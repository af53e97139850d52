package com.microsoft.cognitiveservices.speech;

/** Stand-in for the Microsoft Cognitive Services Speech SDK (native, needs the service): called members only. */
public enum CancellationErrorCode {
    NoError(0), AuthenticationFailure(1), BadRequest(2), TooManyRequests(3), Forbidden(4), ConnectionFailure(5),
    ServiceTimeout(6), ServiceError(7), ServiceUnavailable(8), RuntimeError(9);

    private final int value;

    CancellationErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
