package co.torvalix.lib.common.v2.bean;

/**
 * Shared view of an item that has a display text and a language.
 */
public interface BaseTags {
    /** 显示内容 */
    String getLabel();
    /** 语言 */
    String getLang();
}
