package co.torvalix.lib.common.util;

/**
 * Names three specific ROM families, plus OTHER for any system outside them.
 */
public enum OSUtils$ROM_TYPE {
    MIUI,
    FLYME,
    EMUI,
    OTHER
}
