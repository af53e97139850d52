/*
 * Logs a message at info level with the tag "Toaster", prefixed by the file and line of the first
 * stack frame that comes from a loggable class. handle feeds each state's text through this path
 * and returns false.
 */
package unnamed;

import android.util.Log;

import java.lang.reflect.Modifier;

public class TraceLogger implements EventHandler {
   public void logWithCaller(CharSequence message) {
      if (!this.isEnabled()) {
         return;
      }
      // A fresh Throwable captures the current call stack, and the walk starts from its innermost
      // frame.
      StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
      int lineNumber = 0;
      int length = stackTraceElements.length;
      String filemae = null;
      while (lineNumber < length) {
         StackTraceElement element = stackTraceElements[lineNumber];
         int lineNumber2 = element.getLineNumber();
         // Frames with no positive line number are skipped because they cannot give a useful
         // location.
         if (lineNumber2 <= 0) {
            lineNumber ++;
            continue;
         }
         String className = element.getClassName();
         try {
            Class<?> clazz = Class.forName(className);
            // EventHandler implementations (this class among them), ToastUtils, interfaces and
            // abstract classes are skipped so that the reported frame is the outside caller. The
            // result looks like "(MainActivity.java:42) hello".
            if (isNonLoggable(clazz)) {
               lineNumber++;
               continue;
            }
            filemae = element.getFileName();
            logInfo("(" + filemae + ":" + lineNumber2 + ") " + message.toString());
            return;
         } catch (ClassNotFoundException e) {
            // A class that cannot be loaded is reported and its frame skipped. If no frame
            // qualifies, nothing is logged.
            e.printStackTrace();
         }
         lineNumber ++;
      }
   }
   @Override
   public boolean handle(ListItemState state) {
      this.logWithCaller(state.text);
      return false;
   }
   public boolean isNonLoggable(Class clazz) {
      return EventHandler.class.isAssignableFrom(clazz) || ToastUtils.class.equals(clazz) || clazz.isInterface() || Modifier.isAbstract(clazz.getModifiers());
   }
   public void logInfo(String string) {
      Log.i("Toaster", string);
   }
   /**
    * Logging depends on ToastUtils.isLogEnabled, which is checked before any stack work is done.
    */
   public boolean isEnabled() {
      return ToastUtils.isLogEnabled();
   }
}
