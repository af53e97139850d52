/*
 * Remembers snapping state and fling behaviour for a lazy list using Compose's calling convention,
 * where a defaultFlags bit marks each argument left at its default. rememberSnapperFlingBehavior
 * fills in defaults, gets a LazyListSnapperLayoutInfo from rememberSnapperLayoutInfo, and hands it
 * to SnapperFlingBehaviors. Each startReplaceableGroup must pair with an endReplaceableGroup in
 * nesting order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Dp;

import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo;
import dev.chrisbanes.snapper.SnapOffsets;
import dev.chrisbanes.snapper.SnapperFlingBehavior;
import dev.chrisbanes.snapper.SnapperFlingBehaviorDefaults;

public abstract class SnapperComposeKt {
    public static final LazyListSnapperLayoutInfo rememberSnapperLayoutInfo(LazyListState lazyListState, ComposableContent2 snapOffsets, float contentPadding, Composer composer, int changedFlags, int defaultFlags) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        composer.startReplaceableGroup(-1050829310);
        // Bit 2 means snapOffsets was omitted and the library default applies; bit 4 does the same
        // for contentPadding, defaulting to 0 dp.
        ComposableContent2 snapOffsets2 = (defaultFlags & 2) != 0 ? SnapOffsets.a.a() : snapOffsets;
        float contentPadding2 = (defaultFlags & 4) != 0 ? Dp.constructor_impl(0) : contentPadding;
        composer.startReplaceableGroup(-3686552);
        boolean changed = composer.changed(lazyListState) | composer.changed(snapOffsets2);
        Object rememberedValue = composer.rememberedValue();
        // The layout info is rebuilt only when the list state or snap offsets change or nothing is
        // remembered yet; otherwise the same instance survives recomposition.
        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new LazyListSnapperLayoutInfo(lazyListState, snapOffsets2, 0, 4, null);
            composer.updateRememberedValue(rememberedValue);
        }
        composer.endReplaceableGroup();
        LazyListSnapperLayoutInfo lazyListSnapperLayoutInfo = (LazyListSnapperLayoutInfo) rememberedValue;
        // Padding is converted to pixels with the current density on every call, outside the
        // remembered block, so changes reach the existing instance.
        lazyListSnapperLayoutInfo.n(composer.consume(CompositionLocalsKt.getLocalDensity()).roundToPx_0680j_4(contentPadding2));
        composer.endReplaceableGroup();
        return lazyListSnapperLayoutInfo;
    }

    public static final SnapperFlingBehavior rememberSnapperFlingBehavior(LazyListState lazyListState, ComposableContent2 snapOffsets, float contentPadding, DecayAnimationSpec decayAnimationSpec, AnimationSpec animationSpec, ComposableMaterializer snapIndex, Composer composer, int changedFlags, int defaultFlags) {
        Intrinsics.checkNotNullParameter(lazyListState, "lazyListState");
        Intrinsics.checkNotNullParameter(snapIndex, "snapIndex");
        composer.startReplaceableGroup(-632875505);
        ComposableContent2 snapOffsets2 = (defaultFlags & 2) != 0 ? SnapOffsets.a.a() : snapOffsets;
        float contentPadding2 = (defaultFlags & 4) != 0 ? Dp.constructor_impl(0) : contentPadding;
        // Bits 8 and 16 select a remembered spline decay and the default spring spec when those
        // arguments are absent.
        DecayAnimationSpec rememberSplineBasedDecay = (defaultFlags & 8) != 0 ? SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0) : decayAnimationSpec;
        AnimationSpec springAnimationSpec = (defaultFlags & 16) != 0 ? SnapperFlingBehaviorDefaults.a.b() : animationSpec;
        // Masks 14, 112 and 896 keep the change bits of the first three arguments in place;
        // shifting right by 6 and masking 7168 moves snapIndex's bits from the sixth slot to the
        // fourth, its position here. defaultFlags is 0 since every default is already resolved.
        SnapperFlingBehavior flingBehavior = SnapperFlingBehaviors.rememberFlingBehavior(rememberSnapperLayoutInfo(lazyListState, snapOffsets2, contentPadding2, composer, (changedFlags & 14) | (changedFlags & 112) | (changedFlags & 896), 0), rememberSplineBasedDecay, springAnimationSpec, snapIndex, composer, ((changedFlags >> 6) & 7168) | 576, 0);
        composer.endReplaceableGroup();
        return flingBehavior;
    }
}
