/*
 * Three roles a participant can hold in a call, with no fields or methods.
 */
package co.torvalix.lib.common.enums;

public enum CaptainCallRole {

    Captain,

    Caller,

    Visitor
}
