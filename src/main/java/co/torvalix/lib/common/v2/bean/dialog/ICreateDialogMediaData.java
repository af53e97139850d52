package co.torvalix.lib.common.v2.bean.dialog;

/**
 * Declares no methods; implementing it only tags a type.
 */
public interface ICreateDialogMediaData {
}
