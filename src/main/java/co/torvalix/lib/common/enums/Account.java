/*
 * Three sign-in account kinds, as plain constants without fields or behaviour.
 */
package co.torvalix.lib.common.enums;

public enum Account {

    Wechat,

    Google,

    FaceBook
}
