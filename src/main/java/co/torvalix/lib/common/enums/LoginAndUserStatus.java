/*
 * Three combinations of login state and user-info availability.
 */
package co.torvalix.lib.common.enums;

public enum LoginAndUserStatus {


    LOGIN_NO_INFO,


    LOGIN_AND_INFO,


    NO_LOGIN
}
