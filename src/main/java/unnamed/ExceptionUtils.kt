package unnamed

import java.io.PrintWriter
import java.io.StringWriter

/** The stack trace of an exception as text, for the debug notices and error reports. */
object ExceptionUtils {
    @JvmStatic
    fun getStackTraceString(e: Throwable): String {
        val writer = StringWriter()
        e.printStackTrace(PrintWriter(writer))
        return writer.toString()
    }
}
