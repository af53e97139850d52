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
            ArrayList arrayList,
            String str,
            int mask,
            Object marker
    ) {
        // Bit 2 of the mask means no separator was passed, so "," is used.
        if ((mask & 2) != 0) {
            str = ",";
        }
        return stringTools.join(arrayList, str);
    }

    /** Joins with the default separator ",". */
    public final String join(ArrayList<String> list) {
        return join(list, ",");
    }

    public final String join(ArrayList<String> list, String str) {
        Intrinsics.checkNotNullParameter(str, "split");

        int length = str.length();

        // An empty separator returns "" even when the list has items.
        if (length == 0) {
            return "";
        }

        if (list == null) {
            return "";
        }

        // For ["a", "b"] and "," this builds "a,b," and the trim below leaves "a,b". An empty list
        // gives "".
        StringBuffer stringBuffer = new StringBuffer();

        for (String item : list) {
            stringBuffer.append(item).append(str);
        }

        // Drop the trailing separator.
        if (stringBuffer.length() >= length) {
            stringBuffer.delete(stringBuffer.length() - length, stringBuffer.length());
        }

        String string = stringBuffer.toString();
        Intrinsics.checkNotNullExpressionValue(string, "sb.toString()");

        return string;
    }

    public static ArrayList split$default(
            StringTools stringTools,
            String str,
            String separator,
            int mask,
            Object marker
    ) {
        if ((mask & 2) != 0) {
            separator = ",";
        }
        return stringTools.split(str, separator);
    }

    /** Splits on the default separator ",". */
    public final ArrayList<String> split(String str) {
        return split(str, ",");
    }

    public final ArrayList split(String str, String separator) {
        Intrinsics.checkNotNullParameter(separator, "sText");

        ArrayList arrayList = new ArrayList();
        // Null or empty input gives an empty list, not a list holding one empty string.
        if (!TextUtils.isEmpty(str)) {
            Intrinsics.checkNotNull(str);
            // The separator is matched literally and case-sensitively, and limit 0 means no cap on
            // the number of parts.
            arrayList.addAll(StringsKt.split(str, new String[]{separator}, false, 0));
        }
        return arrayList;
    }

    public final String formatTime(long time, String str) {
        Intrinsics.checkNotNullParameter(str, "fmt");

        // Locale.CHINA fixes month and day names whatever the device locale is. A new formatter on
        // each call means no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat(str, Locale.CHINA).format(new Date(time));
    }

    public final <T> T fromJson2(String str, Class<T> cls) {
        Intrinsics.checkNotNullParameter(str, "json");
        Intrinsics.checkNotNullParameter(cls, "clazz");

        Object obj = StringUtils.INSTANCE.getGson().fromJson(str, cls);
        // Throws when Gson yields null, so callers never receive a null result.
        Intrinsics.checkNotNull(obj);

        return (T) obj;
    }
}
