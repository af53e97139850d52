/*
 * Turns a CrConfig into a broadcast: its event and performance switches and frequencies, its event
 * encryption flag and its maximum file size go into extras of an "action_cr_config" intent sent
 * through PushSender; a null config sends nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class CrConfigBroadcaster {

    public static void sendCrConfig(Context context, CrConfig config) {
        if (config == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setAction("action_cr_config");
        intent.putExtra("action_cr_event_switch", config.getEventSwitch());
        intent.putExtra("action_cr_event_frequency", config.getEventFrequency());
        intent.putExtra("action_cr_perf_switch", config.getPerfSwitch());
        intent.putExtra("action_cr_perf_frequency", config.getPerfFrequency());
        intent.putExtra("action_cr_event_en", config.getEventEncrypt());
        intent.putExtra("action_cr_max_file_size", config.getMaxFileSize());
        PushSender.getInstance(context).sendBroadcast(intent);
    }
}
