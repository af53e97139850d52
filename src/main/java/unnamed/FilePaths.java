/*
 * Measures the root prefix of a path string using the platform separator, and hasRoot counts a
 * path as rooted when that prefix is not empty.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import kotlin.text.StringsKt;

public abstract class FilePaths {
    public static final int getRootLength(final String file) {
        final int n = 0;
        final int v = StringsKt.indexOf(file, File.separatorChar, 0, false);
        // For a leading separator, a doubled one starts a server-style root that runs through the
        // separator after the second name. With '/' as separator, "//host/share/x" gives v2 6, v3
        // 12 and root length 13; "//host/share" gives the whole length.
        if (v == 0) {
            if (file.length() > 1 && file.charAt(1) == File.separatorChar) {
                final int v2 = StringsKt.indexOf(file, File.separatorChar, 2, false);
                // When no separator follows the host, as in "//host", the code falls through and
                // the root is only the first character.
                if (v2 >= 0) {
                    final int v3 = StringsKt.indexOf(file, File.separatorChar, v2 + 1, false);
                    if (v3 < 0) {
                        return file.length();
                    }
                    return v3 + 1;
                }
            }
            return 1;
        }
        // A drive prefix such as "C:\dir" has its first separator at 2 right after ':', so the
        // root is "C:\" with length 3.
        if (v > 0 && file.charAt(v - 1) == ':') {
            return v + 1;
        }
        int n2 = n;
        if (v == -1) {
            n2 = n;
            // With v at -1, a ':' at the end of the string makes the whole string the root.
            if (StringsKt.endsWith((CharSequence)file, ':', false)) {
                return file.length();
            }
        }
        // Relative paths give 0: the first separator does not follow ':', or there is no separator
        // and no trailing ':'.
        return n2;
    }

    public static final boolean hasRoot(final File file) {
        Intrinsics.checkParameterIsNotNull(file, "<this>");
        final String path = file.getPath();
        Intrinsics.checkExpressionValueIsNotNull(path, "path");
        return getRootLength(path) > 0;
    }
}
