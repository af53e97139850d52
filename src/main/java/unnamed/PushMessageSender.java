/*
 * Implements dm by delegation: the no-argument a returns the registration id that PushClientConfig
 * holds for the stored context. The three-argument a passes its arguments on to PushSender's send.
 */
package unnamed;

import android.content.Context;

import com.xiaomi.push.dm;
import com.xiaomi.push.hj;
import com.xiaomi.push.hw;
import com.xiaomi.push.ii;

public class PushMessageSender implements dm {
   public Context context;

   public PushMessageSender(Context context) {
      this.context = context;
   }

   @Override
   public String a() {
      return PushClientConfig.getInstance(this.context).getRegId();
   }

   @Override
   public void a(ii message, hj action, hw extra) {
      PushSender.getInstance(this.context).send(message, action, extra);
   }
}
