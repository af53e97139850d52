/*
 * ARouter provider contract for removing stored read-after data by its hash.
 */
package co.torvalix.lib.common.v2.repository.common;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IDraftReadAfterHolder extends IProvider {
    public void removeReadAfterData(String hash);
}
