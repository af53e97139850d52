package com.daasuu.ei;

/* Stand-in for EasingInterpolator (com.daasuu:EasingInterpolator, not served; ShineButton uses it): the easing curve ShineButton names. */
public enum Ease {
    QUART_OUT
}
