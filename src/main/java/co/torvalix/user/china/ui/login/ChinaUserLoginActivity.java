/*
 * Concrete login activity reachable through its router path; it inherits all its behaviour from
 * its injecting superclass.
 */
package co.torvalix.user.china.ui.login;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/v2_final/user/login/a")
@StabilityInferred(parameters = 0)
public final class ChinaUserLoginActivity extends Hilt_ChinaUserLoginActivity {
}
