/*
 * Thirteen call states used for the captain role; ordinal values follow the declaration order
 * shown.
 */
package co.torvalix.lib.common.enums;

public enum CaptainStatus {

    NONE,


    NO_READY,


    READY_HAS_ONE,


    CONNECT,


    HANGUP,


    NORMAL_FINISH,


    CALLING,


    NO_ANSWER,


    NO_ANSWER_FINISH,


    STOP,


    REJECT,


    CANCEL,


    WAIT_LIST;
}
