package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.text.StringsKt__StringsKt;

public  final class ComposeStringUtils {
    public static final ComposeStringUtils INSTANCE = new ComposeStringUtils();
    public static final int DEFAULT_FLAGS = 0;


    /**
     * Splits the text at each "%1s" and inserts the str2Id text, styled with centerStyle, between
     * the pieces. For example, "A %1s B" gives "A ", the styled text, then " B".
     */
    public final AnnotatedString setStrByOne(int strId, int str2Id, SpanStyle centerStyle, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter(centerStyle, "centerStyle");
        // The group must be ended on every return path, so both branches close it and end tracing.
        composer.startReplaceableGroup(831721809);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(831721809, changed, -1, "co.torvalix.lib.common.v2.util.ComposeStringUtils.setStrByOne (ComposeStringUtils.kt:43)");
        }
        String content = StringResources_androidKt.stringResource(strId, composer, changed & 0xe);
        // Without a "%1s" placeholder the whole text is shown in bold.
        if (!StringsKt__StringsKt.J(content, "%1s", false, 2, null)) {
            AnnotatedString.Builder builder = new AnnotatedString.Builder(content);
            // The whole text gets the emphasis colour, 16 sp and bold weight.
            builder.addStyle(new SpanStyle(AppColors.getEmphasisColor(), TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null, null, null, 0L, null, null, null, 0L, null, null, 16376, null ), 0, content.length());
            AnnotatedString annotatedString = builder.toAnnotatedString();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer.endReplaceableGroup();
            return annotatedString;
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder(0, 1, null);
        int index = 0;
        for (Object item : StringsKt__StringsKt.t0(content, new String[]{"%1s"}, false, 0, 6, null)) {
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String part = (String) item;
            // The first piece is appended plain. Every later piece is preceded by the styled
            // insert, so two placeholders insert it twice.
            if (index == 0) {
                builder.append(part);
            } else {
                builder.pushStyle(centerStyle);
                // The insert is looked up again on each pass.
                builder.append(StringResources_androidKt.stringResource(str2Id, composer, (changed >> 3) & 0xe));
                builder.pop();
                builder.append(part);
            }
            index = nextIndex;
        }
        AnnotatedString annotatedString2 = builder.toAnnotatedString();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return annotatedString2;
    }
}
