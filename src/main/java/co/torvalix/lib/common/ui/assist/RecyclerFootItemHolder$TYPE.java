package co.torvalix.lib.common.ui.assist;

/**
 * Names four footer states for a list: loading, no data, end reached, and VAIN.
 */
public enum RecyclerFootItemHolder$TYPE {
    DATA_LOADING,
    DATA_NULL,
    DATA_END,
    VAIN
}
