/*
 * Builds the in-memory video data for the first edit step from the speech-recognition result held
 * in DataUtil, then shows EditVideoStepOneFragment in the fragment container. initData turns each
 * group of recognized words into a Sentences whose WordTokens carry millisecond timings. It stores
 * the result in DataUtil.getInstance().videoData, where the fragment and later steps read it. The
 * activity registers itself with AppManager so other screens can close it, and unregisters in
 * onDestroy.
 */
package co.torvalix.china.ui.task.activity;

import androidx.fragment.app.FragmentTransaction;
import androidx.core.content.ContextCompat;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.Bind;

import co.torvalix.china.R;
import co.torvalix.china.bean.Langjson.Langs;
import co.torvalix.china.bean.google.Data;
import co.torvalix.china.bean.google.Words;
import co.torvalix.china.bean.videoData.Sentences;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.VideoDataItem;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.ui.task.fragment.EditVideoStepOneFragment;
import co.torvalix.china.utils.DataUtil;

import com.lueen.common.base.BaseActivity;
import com.lueen.common.baseapp.AppManager;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class EditPreviewStepOneActivity extends BaseActivity {
    @Bind(R.id.fragment)
    FrameLayout fragment;
    public EditVideoStepOneFragment editVideoFragment;

    @Override
    public void doBeforeSetcontentView() {
        super.doBeforeSetcontentView();
        SetStatusBarColor(ContextCompat.getColor(this, R.color.color_43486D));

    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_previewlayout;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        // Registering lets UploadActivity.finishAll close this screen through AppManager.
        AppManager.getAppManager().addActivity(this);
        VideoData videoData = new VideoData();
        VideoDataItem videoDataItem = new VideoDataItem();
        // Keeps only the part before the first dash, so "en-US" gives "en"; with no dash the whole
        // string is kept. The full tag is stored as the accent below.
        videoDataItem.setLang(DataUtil.getInstance().tlangs.split("-")[0]);
        // Creator is the saved HASCODE preference, or an empty string if none was saved.
        videoDataItem.setCreator((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
        videoDataItem.setAccent(DataUtil.getInstance().tlangs);
        videoData.setData(videoDataItem);
        List<Sentences> sentences = new ArrayList<>();
        // One Sentences is built per group of recognition results; googleRoot must already have
        // been set by PreviewActivity, or this dereference fails.
        for (List<Data> data : DataUtil.getInstance().googleRoot.getData()) {
            Sentences sentence = new Sentences();
            List<WordTokens> wordTokensList = new ArrayList<>();
            sentence.setWordTokens(wordTokensList);
            // Only the first Data of each group is read, so every group must be non-empty; its
            // words become the sentence's tokens in order.
            for (Words word : data.get(0).getWords()) {
                Log.e("time", word.getStartTime() + "|" + (int)(Double.parseDouble(word.getStartTime().replace("s", "")) * 1000) + "|" + data.indexOf(word));
                // Times arrive as seconds with an "s" suffix; dropping the suffix and multiplying
                // gives milliseconds, truncated by the int cast, so "1.25s" gives 1250. The first
                // word fixes the cut start, and the o-prefixed copy keeps the recognized value.
                // indexOf matches by equals, so a later word equal to the first would set it too.
                if (data.get(0).getWords().indexOf(word) == 0) {
                    sentence.setCutStart((int) (Double.parseDouble(word.getStartTime().replace("s", "")) * 1000));
                    sentence.setoCutStart((int) (Double.parseDouble(word.getStartTime().replace("s", "")) * 1000));
                }
                // The last word's end time becomes the cut stop, so a one-word sentence takes its
                // start and stop from the same word.
                if (data.get(0).getWords().indexOf(word) == data.get(0).getWords().size() - 1) {
                    sentence.setCutStop((int) (Double.parseDouble(word.getEndTime().replace("s", "")) * 1000));
                    sentence.setoCutStop((int) (Double.parseDouble(word.getEndTime().replace("s", "")) * 1000));
                }
                WordTokens wordTokens = new WordTokens();
                wordTokens.setPron(word.getPron());
                // Each edited value and its o-prefixed copy start out equal.
                wordTokens.setStart((int) (Double.parseDouble(word.getStartTime().replace("s", "")) * 1000));
                wordTokens.setoStart((int) (Double.parseDouble(word.getStartTime().replace("s", "")) * 1000));
                wordTokens.setStop((int) (Double.parseDouble(word.getEndTime().replace("s", "")) * 1000));
                wordTokens.setoStop((int) (Double.parseDouble(word.getEndTime().replace("s", "")) * 1000));
                wordTokens.setWord(word.getWord());
                sentence.getWordTokens().add(wordTokens);
            }
            sentences.add(sentence);
            // The same list is set on every pass, so after the loop the item holds all sentences;
            // if there are no groups it is never set.
            videoDataItem.setSentences(sentences);
        }
        Log.e("test", JsonUtils.toJson(videoDataItem));
        // Later steps read this shared slot, so it is filled before the fragment is added.
        DataUtil.getInstance().videoData = videoData;

        // After recreation the fragment manager already holds the tagged fragment, so it is reused
        // rather than added twice; the video data above is still rebuilt.
        editVideoFragment = (EditVideoStepOneFragment) getSupportFragmentManager().findFragmentByTag("editVideoFragment");
        if (editVideoFragment != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        editVideoFragment = EditVideoStepOneFragment.newInstance();
        fragmentTransaction.add(R.id.fragment, editVideoFragment, "editVideoFragment");
        // Allowing state loss lets the commit run even after the activity state was saved, at the
        // cost of the commit being lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal only happens while an instance of this class is still tracked by AppManager.
        if (AppManager.getAppManager().isOpenActivity(EditPreviewStepOneActivity.class)) {
            AppManager.getAppManager().removeActivity(this);
        }
    }
}
