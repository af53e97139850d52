/*
 * Four AI recognition states: none, in progress, failed and succeeded.
 */
package co.torvalix.lib.common.enums;

public enum AiRecognizeStatus {

    NONE,


    RECOGNIZING,


    RECOGNIZE_FAILED,


    RECOGNIZE_SUCCESS
}
