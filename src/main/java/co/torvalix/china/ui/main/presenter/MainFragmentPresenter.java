/*
 * Sends each view request to a model observable and routes the result back to the view through
 * BaseObserve callbacks. Most error paths call returnDialog(null), so the view treats that call as
 * a general failure signal, even for bookmark, record and translation requests. The video path
 * also derives a key from the downloaded file name. It then decrypts the cached .mp4z file into a
 * plain .mp4 in the same videocache folder before notifying the view. mModel, mView and mContext
 * come from the contract base and are dereferenced in every method.
 */
package co.torvalix.china.ui.main.presenter;

import android.content.Context;
import android.os.Environment;

import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.videoData.TranReturnData;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoRecordData.RecordData;
import co.torvalix.china.ui.main.contract.MainFragmentContract;
import co.torvalix.china.utils.CipherIO;
import co.torvalix.china.utils.MD5Utils;

import com.lueen.common.base.BaseObserve;
import com.lueen.common.bean.AddTransData;

import java.util.HashMap;

public class MainFragmentPresenter extends MainFragmentContract.Presenter {

    @Override
    public void getDialog(HashMap<String, Object> map,int page,String userId) {
        // Page and userId are passed to the model together with the presenter's own mContext. A
        // failure hands the view null.
        mModel.getDialog(map,page,mContext,userId).subscribe(new BaseObserve<VideoData>() {
            @Override
            protected void success(VideoData responseData) {
                mView.returnDialog(responseData);
            }

            @Override
            protected void error() {
                mView.returnDialog(null);
            }
        });
    }

    @Override
    public void downVideoFile(int postion, String url, String PkgRoot, String userName) {
        // The model's argument order differs from this method's: url, PkgRoot, userName, position,
        // then context.
        mModel.downVideoFile(url,PkgRoot,userName,postion,mContext).subscribe(new BaseObserve<String>() {
            @Override
            protected void success(String responseData) {
                // The success value is treated as a slash-separated path, and its last segment is
                // the file name. For example, "a/b/clip.mp4z" gives "clip.mp4z", which becomes
                // "clip" once ".mp4z" is stripped.
                String[] strpath=responseData.split("/");
                // the decryption key is the first 8 chars of the salted MD5 of the file name
                String password=MD5Utils.encode(strpath[strpath.length-1].replace(".mp4z","")+"SALT_PLACEHOLDER"+strpath[strpath.length-1].replace(".mp4z","")).substring(0,8);
                try {
                    // Reads <external storage>/videocache/clip.mp4z and writes clip.mp4 beside it,
                    // using the 8-character key derived above. The folder comes from external
                    // storage, not from PkgRoot.
                    CipherIO.decrypt(Environment.getExternalStorageDirectory()+"/videocache/"+strpath[strpath.length-1].replace(".mp4z","")+".mp4z",Environment.getExternalStorageDirectory()+"/videocache/"+strpath[strpath.length-1].replace(".mp4z","")+".mp4",password);
                    // The view receives the unstripped last segment, such as "clip.mp4z", not the
                    // name of the decrypted .mp4.
                    mView.returnVideoFile(strpath[strpath.length-1]);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from decryption is reported through the same
                    // returnDialog(null) failure signal the request methods use.
                    mView.returnDialog(null);
                }


            }

            // A failed download reports nothing to the view, so the view gets neither
            // returnVideoFile nor returnDialog.
            @Override
            protected void error() {

            }
        });
    }

    @Override
    public void addTranLang(AddTransData addTransData) {
        mModel.addTranLang(addTransData,mContext).subscribe(new BaseObserve<TranReturnData>() {
            @Override
            protected void success(TranReturnData responseData) {
                mView.returnAddTranLang(responseData);
            }

            @Override
            protected void error() {
                // Translation failures go through returnDialog(null), not through
                // returnAddTranLang.
                mView.returnDialog(null);
            }
        });
    }

    @Override
    public void getRecords(String type,String hash) {
        mModel.getRecords(mContext,type,hash).subscribe(new BaseObserve<RecordData>() {
            @Override
            protected void success(RecordData responseData) {
                mView.returnRecords(responseData);
            }

            @Override
            protected void error() {
                mView.returnDialog(null);
            }
        });
    }

    @Override
    public void bookMark(Context context, String hash,int type) {
        // bookMark and updateDialog use the caller's context rather than the presenter's mContext.
        mModel.bookMark(context,hash,type).subscribe(new BaseObserve<BaseData>() {

            @Override
            protected void success(BaseData responseData) {
                mView.returnbookMarkresult(responseData);
            }

            @Override
            protected void error() {
                mView.returnDialog(null);
            }
        });
    }

    @Override
    public void updateDialog(Context context, VideoData videoData) {
        mModel.updateDialog(context,videoData).subscribe(new BaseObserve<BaseData>() {

            @Override
            protected void success(BaseData responseData) {
                mView.returnupdateDialog(responseData);
            }

            @Override
            protected void error() {
                mView.returnDialog(null);
            }
        });
    }

}
