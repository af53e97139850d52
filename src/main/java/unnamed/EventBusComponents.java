/*
 * Probes whether the EventBus Android component class and the Android main looper are reachable,
 * without failing when they are absent.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusComponents {
   public static PlatformComponents createAndroidComponents() {
      try {
         // Touching the class fails early when it is not on the classpath
         int marker = AndroidComponentsImpl.d;
         return (PlatformComponents)AndroidComponentsImpl.class.getConstructor().newInstance();
      } catch (Throwable e) {
         // Any failure, including a missing class or a constructor error, yields null instead of
         // propagating.
         return null;
      }
   }

   public static boolean isAndroidAvailable() {
      try {
         // This branch never runs. It lets the catch clause name the checked
         // ClassNotFoundException, which Java forbids catching when nothing in the try could throw
         // it.
         if (false) {
            throw new ClassNotFoundException();
         } else {
            // Reading the static field forces the class to load. If the class is absent,
            // NoClassDefFoundError lands in the catch.
            int marker = AndroidComponentsImpl.d;
            return true;
         }
      } catch (ClassNotFoundException | NoClassDefFoundError e) {
         return false;
      }
   }

   public static boolean isMainLooperAvailable() {
      Object mainLooper;
      try {
         // Looked up by reflection so this code has no compile-time tie to Android. The static
         // method is invoked with a null receiver.
         mainLooper = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke((Object)null);
      } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
         return false;
      }

      boolean available;
      if (mainLooper != null) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }
}
