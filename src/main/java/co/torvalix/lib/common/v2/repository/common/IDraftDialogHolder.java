/*
 * Marker type for an ARouter provider; it declares no methods beyond IProvider.
 */
package co.torvalix.lib.common.v2.repository.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDraftDialogHolder extends IProvider {
}
