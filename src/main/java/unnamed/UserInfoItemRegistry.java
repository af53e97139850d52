/*
 * Registers an AtUserAdapter built from the given context for UserInfoNetResponse items in the
 * holder's adapter.
 */
package unnamed;

import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse;

public final class UserInfoItemRegistry extends BaseAdapterHolder {

    public UserInfoItemRegistry(UserInfoContext context) {
        super();
        getAdapter().register(UserInfoNetResponse.class, new AtUserAdapter(context));
    }
}
