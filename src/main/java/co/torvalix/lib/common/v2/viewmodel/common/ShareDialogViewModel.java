/*
 * Holds the data for a share dialog and passes it to observers. A caller hands a
 * ShareDialogCommonSkipData to publishShareData, which stores it in a LiveData that the UI reads
 * through shareData or getShareData. The BlockRepository given at construction is kept for network
 * requests.
 */
package co.torvalix.lib.common.v2.viewmodel.common;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.torvalix.lib.common.v2.bean.common.ShareDialogCommonSkipData;

import unnamed.BlockRepository;

/**
 * 文件描述：公共的分享内容
 */
@StabilityInferred(parameters = 0)
public final class ShareDialogViewModel extends BaseNetViewModel {
    public static final int $stable = 8;

    /**
     * 网络请求
     */
    public final BlockRepository blockRepository;

    // 弹窗数据
    public final MutableLiveData<ShareDialogCommonSkipData> mutableShareData = new MutableLiveData<>();
    /**
     * Same object as mutableShareData, typed as read-only LiveData for observers.
     */
    public final LiveData<ShareDialogCommonSkipData> shareData = mutableShareData;

    public ShareDialogViewModel(BlockRepository blockRepository) {
        super();
        this.blockRepository = blockRepository;
    }

    public final LiveData<ShareDialogCommonSkipData> getShareData() {
        return shareData;
    }


    /**
     * Uses setValue, so it must run on the main thread.
     */
    public final void publishShareData(ShareDialogCommonSkipData data) {
        mutableShareData.setValue(data);
    }
}
