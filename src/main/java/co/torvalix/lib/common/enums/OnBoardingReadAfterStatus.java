/*
 * Four ordered onboarding steps for the read-after flow, STEP1 through STEP4.
 */
package co.torvalix.lib.common.enums;

public enum OnBoardingReadAfterStatus {

    STEP1_SHOW_DEFALUT_TIPS,


    STEP2_SHOW_READ_AFTER,


    STEP3_SHOW_READ_AFTER_ING,


    STEP4_SHOW_READ_AFTER_COMPLETE
}
