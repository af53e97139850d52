/*
 * Timer tick listener that passes the recorder's getState value to the wave view of the
 * RecordAudioView it was built for. A negative value stops the wave; any other value goes to
 * setVolume, which ignores values above 100.
 */
package co.torvalix.lib.common.media.audio;

import unnamed.CountdownTimer;

public final class VolumeTickListener implements CountdownTimer.TickListener {
    public final RecordAudioView view;

    public VolumeTickListener(RecordAudioView view) {
        this.view = view;
    }

    @Override
    public void onTick(long tickCount) {
        // Goes through the static accessors because the recorder and the wave view are reached
        // only from the view instance.
        int volume = RecordAudioView.getRecorder(this.view).getState();
        if (volume < 0) {
            RecordAudioView.getVoiceLineView(this.view).stop();
        } else {
            RecordAudioView.getVoiceLineView(this.view).setVolume(volume);
        }
    }

    /**
     * Nothing happens when the timer finishes; the wave keeps its last state until stop or a new
     * volume.
     */
    @Override
    public void onFinish() {
    }
}
