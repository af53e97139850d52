package unnamed;

import androidx.compose.foundation.text.InlineTextContent;
import androidx.compose.ui.text.Placeholder;
import androidx.compose.ui.text.PlaceholderVerticalAlign;
import androidx.compose.ui.unit.TextUnitKt;

import co.torvalix.lib.common.v2.ui.material.ComposableSingletons$TextKt;

import java.util.Map;

/**
 * Fixed set of inline icons, keyed by the id that Compose inline text content is looked up by. A
 * key used in text but absent here gets no icon drawn.
 */
public final class InlineIconRegistry {
    public static final InlineIconRegistry INSTANCE = new InlineIconRegistry();

    public static final Map<String, InlineTextContent> inlineContents;

    public static final int iconSize = 8;

    static {
        // Built once at class load. Every icon reserves a 1em by 1em placeholder centred on the
        // line, so icons scale with the font size of the text around them.
        inlineContents = kotlin.collections.b.k(
                Pairs.of("DIAMOND_ICON",
                    new InlineTextContent(
                        new Placeholder(TextUnitKt.getEm(1), TextUnitKt.getEm(1), PlaceholderVerticalAlign.Companion.getCenter_J6kI3mc(), null),
                        ComposableSingletons$TextKt.INSTANCE.getDiamondIcon()
                    )
                ),
                Pairs.of("RIGHT_ARROW_ICON",
                    new InlineTextContent(
                        new Placeholder(TextUnitKt.getEm(1), TextUnitKt.getEm(1), PlaceholderVerticalAlign.Companion.getCenter_J6kI3mc(), null),
                        ComposableSingletons$TextKt.INSTANCE.getRightArrowIcon()
                    )
                ),
                Pairs.of("LANGUAGE_RIGHT_ARROW_ICON",
                    new InlineTextContent(
                        new Placeholder(TextUnitKt.getEm(1), TextUnitKt.getEm(1), PlaceholderVerticalAlign.Companion.getCenter_J6kI3mc(), null),
                        ComposableSingletons$TextKt.INSTANCE.getLanguageRightArrowIcon()
                    )
                ),
                Pairs.of("LANGUAGE_STAR_ICON",
                    new InlineTextContent(
                        new Placeholder(TextUnitKt.getEm(1), TextUnitKt.getEm(1), PlaceholderVerticalAlign.Companion.getCenter_J6kI3mc(), null),
                        ComposableSingletons$TextKt.INSTANCE.getLanguageStarIcon()
                    )
                )
        );
    }

    public Map<String, InlineTextContent> getInlineContents() {
        return inlineContents;
    }

}
