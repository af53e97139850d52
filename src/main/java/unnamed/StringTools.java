/*
 * Provides string helpers on one shared INSTANCE: joining and splitting lists on a separator that
 * defaults to ",", formatting epoch-millisecond times, and parsing JSON with the shared Gson from
 * StringUtils. The $default statics replace the separator with "," when bit 2 of mask is set, and
 * they ignore marker.
 */
package unnamed;

import android.text.TextUtils;

import co.torvalix.lib.common.v2.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StringTools {

    public static final StringTools INSTANCE = new StringTools();

    public static String join$default(
            StringTools stringTools,
            ArrayList list,
            String separator,
            int mask,
            Object marker
    ) {
        if ((mask & 2) != 0) {
            separator = ",";
        }
        return stringTools.join(list, separator);
    }

    /** Joins with the default separator ",". */
    public final String join(ArrayList<String> list) {
        return join(list, ",");
    }

    public final String join(ArrayList<String> list, String separator) {
        Intrinsics.checkNotNullParameter(separator, "split");

        int length = separator.length();

        if (length == 0) {
            return "";
        }

        // A null list yields an empty string. An empty list does too, because the trimming step
        // below then finds nothing to remove.
        if (list == null) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer();

        for (String item : list) {
            stringBuffer.append(item).append(separator);
        }

        // Drop the trailing separator.
        if (stringBuffer.length() >= length) {
            // Each item is followed by the separator, so the last one is cut: ["a","b"] with ","
            // builds "a,b," and becomes "a,b".
            stringBuffer.delete(stringBuffer.length() - length, stringBuffer.length());
        }

        String string = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(string, "sb.toString()");

        return string;
    }

    public static ArrayList split$default(
            StringTools stringTools,
            String text,
            String separator,
            int mask,
            Object marker
    ) {
        if ((mask & 2) != 0) {
            separator = ",";
        }
        return stringTools.split(text, separator);
    }

    /** Splits on the default separator ",". */
    public final ArrayList<String> split(String text) {
        return split(text, ",");
    }

    public final ArrayList split(String text, String separator) {
        Intrinsics.checkNotNullParameter(separator, "sText");

        ArrayList arrayList = new ArrayList();
        if (!TextUtils.isEmpty(text)) {
            Intrinsics.checkNotNull(text);
            // Kotlin split keeps empty pieces and has no limit at 0, so "a,,b" gives [a, , b] and
            // "a," gives [a, ]; null or empty text gives an empty list.
            arrayList.addAll(StringsKt.split(text, new String[]{separator}, false, 0));
        }
        return arrayList;
    }

    public final String formatTime(long time, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "fmt");

        // Builds a new formatter on each call, with a fixed Locale.CHINA and the default time
        // zone; time is milliseconds since the epoch.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public final <T> T fromJson2(String json, Class<T> cls) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(cls, "clazz");

        Object obj = StringUtils.INSTANCE.getGson().fromJson(json, cls);
        // A null result from Gson throws here instead of being returned.
        Intrinsics.checkNotNull(obj);

        return (T) obj;
    }
}
