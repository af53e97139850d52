/*
 * Holds one shared, read-only map from four fixed string ids to inline icon content. The content
 * is built from TextKt's default start and end icons and its second start and end icons.
 */
package unnamed;

import androidx.compose.foundation.text.InlineTextContent;

import co.torvalix.lib.common.v2.ui.material.TextKt;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class InlineIconRegistry {
    public static final InlineIconRegistry INSTANCE = new InlineIconRegistry();

    public static final Map<String, InlineTextContent> inlineContents;

    public static final int iconSize = 8;

    static {
        // Built once when the class loads, with Kotlin's mapOf, so it is read-only. A text's
        // inline content id must match one of these keys exactly for that icon to appear.
        inlineContents = MapsKt.mapOf(
                new Pair<>("DIAMOND_ICON",
                    TextKt.inlineIcon(TextKt.getDefaultIconStart())
                ),
                new Pair<>("RIGHT_ARROW_ICON",
                    TextKt.inlineIcon(TextKt.getDefaultIconEnd())
                ),
                new Pair<>("LANGUAGE_RIGHT_ARROW_ICON",
                    TextKt.inlineIcon(TextKt.getDefaultSecondIconStart())
                ),
                new Pair<>("LANGUAGE_STAR_ICON",
                    TextKt.inlineIcon(TextKt.getDefaultSecondIconEnd())
                )
        );
    }

    public Map<String, InlineTextContent> getInlineContents() {
        return inlineContents;
    }

}
