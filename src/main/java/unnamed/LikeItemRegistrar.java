package unnamed;

import co.torvalix.lib.common.v2.bean.common.LikeItemData;

public final class LikeItemRegistrar extends BaseAdapterHolder {
    public LikeItemRegistrar(UserActionListener onNext) {
        // LikeItemData items are rendered by LikeItemAdapter, which receives onNext.
        getAdapter().register(LikeItemData.class, new LikeItemAdapter(onNext));
    }
}
