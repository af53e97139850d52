// Stand-in for the Agora RTC SDK (io.agora.rtc2), which cannot be had here: joining and leaving
// a channel succeed, no media is captured, sent or received, and no remote user ever appears.
package io.agora.rtc2;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
