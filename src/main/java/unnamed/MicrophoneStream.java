/*
 * Feeds live microphone audio to the speech recognizer as it pulls data: the constructor starts
 * recording at once, read copies whatever is ready into the recognizer's buffer, and close stops
 * and frees the recorder. After close every read returns 0.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.microsoft.cognitiveservices.speech.audio.PullAudioInputStreamCallback;

/**
 * Microphone audio for the speech recognizer (MicrosoftRecognizer.createMicRecognizer): 16 kHz, mono,
 * 16-bit PCM, recording from construction until close(). The caller holds the record permission.
 */
public class MicrophoneStream extends PullAudioInputStreamCallback {
    private static final int SAMPLE_RATE = 16000;
    private AudioRecord recorder;

    @SuppressLint("MissingPermission")
    public MicrophoneStream() {
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // The buffer is at least SAMPLE_RATE / 5 * 2 = 6400 bytes, which is 200 ms of 16-bit mono
        // audio at 16 kHz, even when the device minimum is smaller.
        recorder = new AudioRecord(MediaRecorder.AudioSource.VOICE_RECOGNITION, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(size, SAMPLE_RATE / 5 * 2));
        recorder.startRecording();
    }

    @Override
    public int read(byte[] dataBuffer) {
        // The field is read once, so the null check and the read use the same object even if
        // close() clears the field meanwhile.
        AudioRecord r = recorder;
        if (r == null) return 0;
        int n = r.read(dataBuffer, 0, dataBuffer.length);
        // AudioRecord.read gives negative error codes, and these are reported as 0 bytes.
        return Math.max(n, 0);
    }

    @Override
    public void close() {
        AudioRecord r = recorder;
        // The field is cleared before stopping, so later reads return 0 and a second close does
        // nothing.
        recorder = null;
        if (r != null) {
            r.stop();
            r.release();
        }
    }
}
