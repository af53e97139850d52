/*
 * Writes messages to Android's Log at a chosen priority, splitting any message longer than 3000
 * characters into consecutive pieces of at most 3000, each logged separately under the same tag.
 * The public level methods return without logging unless enabled is true. Otherwise they pass a
 * level code to printChunked, which slices the text and calls printByLevel once per piece.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import co.torvalix.lib.common.v2.AppGlobals;

/**
 * Utility class to extend the android [Log] util. Logs messages longer than [3000] chars by
 * chunking them into pieces.
 */
public final class ChunkedLogger
{
	public static final int maxTagLength = 8;

	/**
	 * Read once when the class initializes. Because it is a mutable static it can be switched
	 * later, and it gates every level method but not direct calls to printChunked or printByLevel.
	 */
	public static boolean enabled = AppGlobals.Session.getFlag();

	public static final ChunkedLogger instance = new ChunkedLogger();

	public static void error(String tag, String msg)
	{
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(msg, "msg");
		if (enabled)
		{
			printChunked(tag, msg, 2);
		}

	}

	public static void errorDefaultTag(String msg)
	{
		Intrinsics.checkNotNullParameter(msg, "msg");
		if (enabled)
		{
			printChunked("LOG_TAG", msg, 2);
		}

	}

	public static void warn(String tag, String msg)
	{
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(msg, "msg");
		if (enabled)
		{
			printChunked(tag, msg, 4);
		}

	}

	public static void warnDefaultTag(String msg)
	{
		Intrinsics.checkNotNullParameter(msg, "msg");
		if (enabled)
		{
			printChunked("LOG_TAG", msg, 4);
		}

	}

	public static void debug(String tag, String msg)
	{
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(msg, "msg");
		if (enabled)
		{
			printChunked(tag, msg, 1);
		}

	}

	public static void verbose(String tag, String msg)
	{
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(msg, "msg");
		if (enabled)
		{
			printChunked(tag, msg, 3);
		}

	}

	public static void printChunked(String tag, String msg, int level)
	{
		if (msg.length() == 0)
		{
			return;
		}
		else if ((long) msg.length() <= 3000L)
		{
			printByLevel(level, tag, msg);
		}
		else
		{
			// For example, 7000 characters print as 3000, 3000 and 1000, while 6000 print as two
			// pieces of 3000 because the loop stops once the remainder is no longer than 3000.
			while (msg.length() > 3000)
			{
				String sub = msg.substring(0, 3000);
				Intrinsics.checkNotNullExpressionValue(sub, "this as java.lang.String\u2026ing(startIndex, endIndex)");
				printByLevel(level, tag, sub);
				msg = msg.substring(3000, msg.length());
				Intrinsics.checkNotNullExpressionValue(msg, "this as java.lang.String\u2026ing(startIndex, endIndex)");
			}

			printByLevel(level, tag, msg);
		}
	}

	public static void printByLevel(int level, String tag, String sub)
	{
		Intrinsics.checkNotNullParameter(tag, "tag");
		Intrinsics.checkNotNullParameter(sub, "sub");
		// Codes map 0 to info, 1 to debug, 2 to error, 3 to verbose and 4 to warn; any other code
		// logs nothing.
		switch (level)
		{
			case 0:
				Log.i(tag, sub);
				return;
			case 1:
				Log.d(tag, sub);
				return;
			case 2:
				Log.e(tag, sub);
				return;
			case 3:
				Log.v(tag, sub);
				break;
			case 4:
				Log.w(tag, sub);
		}

	}
}
