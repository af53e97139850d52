package unnamed;

import co.torvalix.lib.common.v2.bean.common.LocalLanguageData;

/**
 * Whether store replaces an existing equal entry is left to implementations.
 */
public interface LocalLanguageStore {

    boolean contains(LocalLanguageData language);

    void store(LocalLanguageData language);
}
