/*
 * Lists the five playback states an audio item can report.
 */
package co.torvalix.lib.common.v2.viewmodel.user;

public enum AudioStatus {
    COMPLETED,
    LOADING,
    PLAYING,
    PAUSED,
    ERROR
}
