// Stand-in for the Agora RTC SDK (io.agora.rtc2), which cannot be had here: joining and leaving
// a channel succeed, no media is captured, sent or received, and no remote user ever appears.
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
