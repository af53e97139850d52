/*
 * Declares the model, view and presenter roles of a dialog video screen. Each presenter request
 * has a matching model call that returns an Observable and a view callback that takes the result:
 * dialog data, a downloaded file, a translation, recording records, a bookmark result and a dialog
 * update. The presenter base class is typed with these View and Model interfaces.
 */
package co.torvalix.china.ui.main.contract;

import android.content.Context;

import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.videoData.TranReturnData;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoRecordData.RecordData;

import com.lueen.common.base.BasePresenter;
import com.lueen.common.bean.AddTransData;

import java.util.HashMap;

import io.reactivex.Observable;

/** MVP contract of the dialog player (VideoFragment, MainFragmentPresenter, MainFragmentModel). */
public interface MainFragmentContract {
    interface Model {
        Observable<VideoData> getDialog(HashMap<String, Object> map, int what, Context mContext, String json);

        Observable<String> downVideoFile(String fileUrl, String filePath, String fileName, int what, Context mContext);

        Observable<TranReturnData> addTranLang(AddTransData addTransData, Context mContext);

        Observable<RecordData> getRecords(Context mContext, String uuid, String has);

        Observable<BaseData> bookMark(Context mContext, String has, int flag);

        Observable<BaseData> updateDialog(Context mContext, VideoData videoData);
    }

    /**
     * Each callback pairs with one Model method by its result type, such as VideoData for
     * getDialog, RecordData for getRecords, and BaseData for both bookMark and updateDialog.
     */
    interface View {
        void returnDialog(VideoData vedioData);

        void returnVideoFile(String hash);

        void returnAddTranLang(TranReturnData tranReturnData);

        void returnRecords(RecordData recordData);

        void returnbookMarkresult(BaseData baseData);

        void returnupdateDialog(BaseData baseData);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getDialog(HashMap<String, Object> map, int page, String userId);

        public abstract void downVideoFile(int postion, String url, String PkgRoot, String userName);

        public abstract void addTranLang(AddTransData addTransData);

        public abstract void getRecords(String type, String hash);

        public abstract void bookMark(Context context, String hash, int type);

        public abstract void updateDialog(Context context, VideoData videoData);
    }
}
