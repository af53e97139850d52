/*
 * Three AI modes, from off to recognition plus translation, declared with codes 0 to 2.
 */
package co.torvalix.lib.common.enums;

public enum AIOptions {

    CLOSE(0),

    RECOGNITION(1),

    RECOGNITION_AND_TRANSLATION(2);

    AIOptions(int code) {
    }
}
