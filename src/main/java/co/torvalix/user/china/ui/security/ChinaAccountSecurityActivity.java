/*
 * Empty concrete security-settings activity exposed at its router path; it inherits everything
 * from the Hilt base.
 */
package co.torvalix.user.china.ui.security;

import androidx.compose.runtime.internal.StabilityInferred;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/v2_final/user/security/a")
@StabilityInferred(parameters = 0)
public final class ChinaAccountSecurityActivity extends Hilt_ChinaAccountSecurityActivity {
}
