/*
 * Three visitor call states: none, ended and calling.
 */
package co.torvalix.lib.common.enums;

public enum VisitorStatus {

    NONE,


    END,


    CALLING
}
