/*
 * Names four playback states: idle, buffering, playing and paused.
 */
package co.torvalix.lib.common.media.material;

public enum MediaStatus {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSE
}
