package unnamed;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

public interface UserInfoView extends AccountActionHost {
    /**
     * Delivers loaded user info together with an accompanying string value.
     */
    void onUserInfoLoaded(UserInfoNetResponse userInfoNetResponse, String str);

    String getUserId();

    String getUserName();

    boolean isLoggedIn();
}
