/*
 * RelativeLayout that records audio and shows its level with a child VoiceLineView. The
 * constructor builds a recorder from RecordUtil and a timer whose ticks reach VolumeTickListener,
 * which reads the recorder's state and feeds it to the wave view. The view registers itself as the
 * recorder's listener and forwards each callback to an optional outside listener. Errors and
 * stopRecording both stop the wave and cancel the timer.
 */
package co.torvalix.lib.common.media.audio;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.media.util.RecordUtil;

import unnamed.CountdownTimer;

@StabilityInferred(parameters = 0)
public final class RecordAudioView extends RelativeLayout implements RecordUtil.RecordListener {

    /**
     * Created in the constructor and added as this layout's only child.
     */
    public final VoiceLineView voiceLineView;
    /**
     * Built with 30000 and 500, and ticks through VolumeTickListener, which feeds the wave view.
     */
    public CountdownTimer timer;
    public RecordUtil.Recorder recorder;
    /**
     * May stay null, in which case the forwarded callbacks are dropped.
     */
    public RecordUtil.RecordListener listener;

    public RecordAudioView(Context context) {
        this(context, null);
    }

    @Override
    public void onProgress(String recordPath, long durationMs) {
        Intrinsics.checkNotNullParameter(recordPath, "recordPath");
        RecordUtil.RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.onProgress(recordPath, durationMs);
        }
    }

    @Override
    public void onSegmentSaved(String recordPath, long durationMs) {
        Intrinsics.checkNotNullParameter(recordPath, "recordPath");
        RecordUtil.RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.onSegmentSaved(recordPath, durationMs);
        }
    }

    @Override
    public void onError(String errText) {
        Intrinsics.checkNotNullParameter(errText, "errText");
        // Stops the animation and timer before telling the outside listener, so the UI is quiet
        // even if that listener throws.
        this.voiceLineView.stop();
        this.timer.cancel();
        RecordUtil.RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.onError(errText);
        }
    }

    @Override
    public void onStartRecord() {
        RecordUtil.RecordListener recordListener = this.listener;
        if (recordListener != null) {
            recordListener.onStartRecord();
        }
    }

    public final void setOnRecordListener(RecordUtil.RecordListener listener) {
        this.listener = listener;
    }

    /**
     * The recorder starts before the timer, so the first tick reads the state of an active
     * recorder.
     */
    public final void startRecording(String outPath) {
        Intrinsics.checkNotNullParameter(outPath, "outPath");
        this.recorder.start(outPath);
        this.timer.start();
    }

    /**
     * Stops the wave, then the recorder, then the timer; this view does not itself forward a stop
     * callback to the listener.
     */
    public final void stopRecording() {
        this.voiceLineView.stop();
        this.recorder.stop();
        this.timer.cancel();
    }

    public RecordAudioView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // The recorder is created before the listener is attached at the end, so no recorder
        // callback can reach this view before the wave view and timer exist.
        this.recorder = RecordUtil.INSTANCE.createRecorder();
        this.voiceLineView = new VoiceLineView(getContext());
        CountdownTimer countdownTimer = new CountdownTimer(30000L, 500L);
        countdownTimer.setListener(new VolumeTickListener(this));
        this.timer = countdownTimer;
        addView(this.voiceLineView);
        this.recorder.setRecordListener(this);
    }

    /**
     * Static accessor that lets VolumeTickListener reach the recorder.
     */
    public static final RecordUtil.Recorder getRecorder(RecordAudioView view) {
        return view.recorder;
    }

    public static final VoiceLineView getVoiceLineView(RecordAudioView view) {
        return view.voiceLineView;
    }
}
