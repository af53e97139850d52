package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.NativeUserTeamInfoData;

/** A tap on one of the native speakers' teams in the home feed's team row. */
public interface NativeUserTeamListener {
    void onUserTeamInfo(NativeUserTeamInfoData data);
}
