/*
 * Static notify methods matching the AudioRendererEventListener events, each taking the listener
 * first and the event's data after it. Every body is empty, so a call returns at once without
 * reaching the listener or reading its arguments, and a null listener raises no error.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public abstract class AudioRendererEventNotifier {

  public static void notifyAudioCodecError(AudioRendererEventListener listener, Exception e) {}

  /**
   * Both long arguments are in milliseconds: the moment initialization finished and how long it
   * took.
   */
  public static void notifyDecoderInitialized(
      AudioRendererEventListener listener,
      String decoderName,
      long initializedTimestampMs,
      long initializationDurationMs) {}

  public static void notifyDecoderInitializing(
      AudioRendererEventListener listener, String decoderName) {}

  public static void notifyDecoderEnabled(
      AudioRendererEventListener listener, DecoderCounters decoderCounters) {}

  public static void notifyDecoderDisabled(
      AudioRendererEventListener listener, DecoderCounters decoderCounters) {}

  public static void notifyInputFormatChanged(AudioRendererEventListener listener, Format format) {}

  public static void notifyDecoderReuse(
      AudioRendererEventListener listener,
      Format format,
      DecoderReuseEvaluation decoderReuseEvaluation) {}

  public static void notifyAudioPositionUnderrun(AudioRendererEventListener listener, long timeMs) {}

  public static void notifyAudioSinkError(AudioRendererEventListener listener, Exception e) {}

  /**
   * bufferSize is a size, while bufferSizeMs and elapsedSinceLastFeedMs are durations in
   * milliseconds.
   */
  public static void notifyAudioSinkUnderrun(
      AudioRendererEventListener listener,
      int bufferSize,
      long bufferSizeMs,
      long elapsedSinceLastFeedMs) {}

  /**
   * The flag gives the new skip-silence state.
   */
  public static void notifySkipSilenceChanged(
      AudioRendererEventListener listener, boolean skipSilenceEnabled) {}
}
