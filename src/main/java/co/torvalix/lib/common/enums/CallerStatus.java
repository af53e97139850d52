/*
 * Fourteen call states used for the caller role; ordinal values follow the declaration order
 * shown.
 */
package co.torvalix.lib.common.enums;

public enum CallerStatus {


    NONE,


    NO_READY,


    READY_HAS_ONE,


    CONNECT,


    NO_ANSWER,


    NO_ANSWER_FINISH,


    REJECT,


    CALLING,


    CAPTAIN_OFFLINE,


    HANGUP,


    END,


    STOP,


    MISSED,


    CANCEL
}
