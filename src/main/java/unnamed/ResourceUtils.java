/*
 * Android helpers that find a Lifecycle from a Context, load drawables by resource ID and check a
 * runtime permission. findLifecycle unwraps ContextWrapper base contexts until it reaches a
 * LifecycleOwner. loadDrawableFromXml reads the root tag so that, below API 24, vector and
 * animated-vector roots are inflated with the compat classes. Every other case goes to
 * getCompatDrawable. Both drawable getters throw IllegalStateException instead of returning null.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Xml;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class ResourceUtils {
   public static final Lifecycle findLifecycle(Context context) {
      Context current;
      // Example: a LifecycleOwner inside one ContextWrapper is reached after a single
      // getBaseContext step, while a context that is neither a LifecycleOwner nor a ContextWrapper
      // yields null.
      for(current = context; !(current instanceof LifecycleOwner); current = current instanceof ContextWrapper ? ((ContextWrapper)current).getBaseContext() : null) {
         if (!(current instanceof ContextWrapper)) {
            return null;
         }
      }

      return ((LifecycleOwner)current).getLifecycle();
   }

   public static final Drawable loadDrawableFromXml(Context context, Resources resources, int resId) throws IOException, XmlPullParserException {
      Drawable drawable;
      resolved: {
         fallback: {
            XmlPullParser parser = resources.getXml(resId);
            // The event codes checked next are XmlPullParser constants: 2 is START_TAG and 1 is
            // END_DOCUMENT.
            int event = parser.next();

            // Skip ahead to the first start tag or the end of the document.
            while(event != 2 && event != 1) {
               event = parser.next();
            }

            // A document that ends without any start tag skips this branch and reaches the throw
            // below.
            if (event == 2) {
               // Before API 24 vector drawables have to be inflated through the compat classes.
               if (Build.VERSION.SDK_INT < 24) {
                  String tagName = parser.getName();
                  if (Checks.areEqual(tagName, "vector")) {
                     // The parser still sits on the root tag, which the compat inflater reads
                     // together with its attributes and the context's theme.
                     drawable = VectorDrawableCompat.createFromXmlInner(resources, parser, Xml.asAttributeSet(parser), context.getTheme());
                     break resolved;
                  }

                  if (Checks.areEqual(tagName, "animated-vector")) {
                     drawable = AnimatedVectorDrawableCompat.createFromXmlInner(context, resources, parser, Xml.asAttributeSet(parser), context.getTheme());
                     break resolved;
                  }
               }
               // On API 24 and later, or for any other root tag, the drawable is loaded again by
               // resource ID through getCompatDrawable.
               break fallback;
            }

            throw new XmlPullParserException("No start tag found.");
         }

         drawable = getCompatDrawable(resources, resId, context.getTheme());
      }

      return drawable;
   }

   public static final Drawable getAppCompatDrawable(Context context, int resId) {
      // AppCompatResources resolves the drawable for the context, and a null result becomes an
      // IllegalStateException naming the ID.
      Drawable drawable = AppCompatResources.getDrawable(context, resId);
      if (drawable == null) {
         StringBuilder message = new StringBuilder();
         message.append("Invalid resource ID: ");
         message.append(resId);
         throw new IllegalStateException(message.toString().toString());
      } else {
         return drawable;
      }
   }

   public static final Drawable getCompatDrawable(Resources resources, int resId, Resources.Theme theme) {
      // Same null check as getAppCompatDrawable, but resolved through ResourcesCompat with the
      // given theme.
      Drawable drawable = ResourcesCompat.getDrawable(resources, resId, theme);
      if (drawable == null) {
         StringBuilder message = new StringBuilder();
         message.append("Invalid resource ID: ");
         message.append(resId);
         throw new IllegalStateException(message.toString().toString());
      } else {
         return drawable;
      }
   }

   public static final boolean hasPermission(Context context, String permission) {
      boolean granted;
      // 0 is PackageManager.PERMISSION_GRANTED, and any other result counts as not granted.
      if (ContextCompat.checkSelfPermission(context, permission) == 0) {
         granted = true;
      } else {
         granted = false;
      }

      return granted;
   }
}
