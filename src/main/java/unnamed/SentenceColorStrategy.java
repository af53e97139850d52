/*
 * Fixed colour set for quoted sentences, given as hex strings: plain text in a lighter grey, while
 * pronunciation and highlight share one darker grey.
 */
package unnamed;

import co.torvalix.lib.common.v2.view.dialog.DialogSentenceView;

public final class SentenceColorStrategy implements DialogSentenceView.DialogColorStrategy {
    @Override // co.torvalix.lib.common.v2.view.dialog.DialogSentenceView.DialogColorStrategy
    public String getTextColor() {
        return "#9B9B9B";
    }

    @Override // co.torvalix.lib.common.v2.view.dialog.DialogSentenceView.DialogColorStrategy
    public String getPronColor() {
        return "#4A4A4A";
    }

    @Override // co.torvalix.lib.common.v2.view.dialog.DialogSentenceView.DialogColorStrategy
    public String getHighlightColor() {
        return "#4A4A4A";
    }
}
