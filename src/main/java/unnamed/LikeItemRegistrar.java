package unnamed;

import co.torvalix.lib.common.v2.bean.common.LikeItemData;

public final class LikeItemRegistrar extends TypedListAdapter {
    public LikeItemRegistrar(ItemActionListener onNext) {
        // LikeItemData items are rendered by LikeItemBinder, which receives onNext.
        getTypes().register(LikeItemData.class, new LikeItemBinder(onNext));
    }
}
