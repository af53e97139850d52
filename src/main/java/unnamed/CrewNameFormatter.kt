package unnamed

import android.content.Context
import android.text.TextUtils
import co.torvalix.lib.common.v2.assist.TorvalixDataManage

/**
 * A user's name as shown in texts: the name itself, or for a user without a name the
 * name made from the country (TorvalixDataManage.getUsernameText).
 */
object CrewNameFormatter {

    fun formatName(context: Context, name: String?, country: String?): String {
        if (TextUtils.isEmpty(name)) {
            return TorvalixDataManage.getUsernameText(context, country)
        }
        return name!!
    }
}
