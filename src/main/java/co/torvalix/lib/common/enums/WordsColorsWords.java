/*
 * Three word-highlight colours, each resolved to a long colour value from AppColors by a switch
 * over the constant.
 */
package co.torvalix.lib.common.enums;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AppColors;

public enum WordsColorsWords {

    Blue,


    Yellow,


    Red;

    public final long getColor_0d7_KjU() {
        switch (this) {
            case Blue:
                return AppColors.getBlue();
            case Yellow:
                return AppColors.getYellow();
            case Red:
                return AppColors.getRed();
            // Cannot be reached by the three declared constants; it only guards the switch for
            // completeness.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
