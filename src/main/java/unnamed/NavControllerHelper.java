/*
 * Composable helper that builds a NavHostController whose navigators are one remembered navigator
 * instance followed by the caller's navigators. The instance is created once per composition
 * position and reused on recomposition; the combined array then goes to rememberNavController.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public abstract class NavControllerHelper {
    public static final NavHostController rememberAnimatedNavController(Navigator[] navigators, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(navigators, "navigators");
        composer.startReplaceableGroup(-514773754);
        // Trace calls are made only while composition tracing is on, and each start is matched by
        // traceEventEnd below.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-514773754, i, -1, "com.google.accompanist.navigation.animation.rememberAnimatedNavController (NavHostController.kt:35)");
        }
        composer.startReplaceableGroup(-492369756);
        Object rememberedValue = composer.rememberedValue();
        // Empty means nothing is remembered yet at this position, so the instance is created and
        // stored for later recompositions to reuse.
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new com.google.accompanist.navigation.animation.a();
            composer.updateRememberedValue(rememberedValue);
        }
        // Closes the inner remember group; the outer group closes just before returning.
        composer.endReplaceableGroup();
        com.google.accompanist.navigation.animation.a navigator = (com.google.accompanist.navigation.animation.a) rememberedValue;
        ArrayBuilder arrayBuilder = new ArrayBuilder(2);
        arrayBuilder.add(navigator);
        arrayBuilder.addSpread(navigators);
        NavHostController rememberNavController = NavHostControllerKt.rememberNavController((Navigator[]) arrayBuilder.toArray(new Navigator[arrayBuilder.size()]), composer, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return rememberNavController;
    }
}
