/*
 * Two ways a bottom sheet can be dismissed: a close control at the top right, or dragging.
 */
package co.torvalix.lib.common.v2.bean.enuma;

public enum BottomSheetCloseStyle {

    //右上角关闭
    RightTopClose,
    //可拖拽关闭
    Draw
}
