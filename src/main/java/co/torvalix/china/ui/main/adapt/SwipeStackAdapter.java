/*
 * Builds each card of a swipe stack from a list of VideoData. A card gets a video only when its
 * hash plus ".mp4" is among filesAllName; the video then plays from filesDir with cues set at the
 * sentence and word boundaries. One listener serves every card and receives each cue's time, plus
 * -100 after a card's video is set. The data and file-name lists are kept by reference, so changes
 * the caller makes show on the next getView.
 */
package co.torvalix.china.ui.main.adapt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.universalvideoview.UniversalVideoView;

import java.util.ArrayList;
import java.util.List;

import co.torvalix.china.R;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.videoData.Sentences;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;

/**
 * The stack of dialog-video cards. Each card plays the decrypted video of its dialog
 * (filesDir/&lt;hash&gt;.mp4, once it is among filesAllName) with a cue at every sentence and word start
 * and stop; each cue reached is passed to the listener as its time. Once a card has its video,
 * the listener gets -100.
 */
public class SwipeStackAdapter extends BaseAdapter {
    private final List<VideoData> mData;
    private final Context mContext;
    /**
     * May be null; then no card gets a video and -100 is never sent.
     */
    private final List<String> filesAllName;
    private OnclickListener onclickListener;

    public SwipeStackAdapter(List<VideoData> data, Context context, List<String> filesAllName) {
        this.mData = data;
        this.mContext = context;
        this.filesAllName = filesAllName;
    }

    public List<VideoData> getmData() {
        return mData;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public VideoData getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, and only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.swipe_stack_card, parent, false);
        }
        UniversalVideoView videoView = convertView.findViewById(R.id.videoView);
        VideoData videoData = mData.get(position);
        // For example a hash of "ab12" gives "ab12.mp4", played from filesDir + "ab12.mp4".
        String name = videoData.getData().getHash() + ".mp4";
        if (filesAllName != null && filesAllName.contains(name)) {
            videoView.setVideoURI(Uri.parse(AppConstant.filesDir + name));
            // Gathers the cutStart and cutStop of every sentence and the start and stop of every
            // word token, in that order, without duplicates.
            List<Integer> cues = new ArrayList<>();
            for (Sentences sentences : videoData.getData().getSentences()) {
                addCue(cues, sentences.getCutStart());
                addCue(cues, sentences.getCutStop());
                for (WordTokens wordTokens : sentences.getWordTokens()) {
                    addCue(cues, wordTokens.getStart());
                    addCue(cues, wordTokens.getStop());
                }
            }
            videoView.setCues(cues);
            videoView.setCueListener(new UniversalVideoView.OnCueListener() {
                @Override
                public void onCue(int time) {
                    // The field is read when each cue fires, so a listener set after the card was
                    // built still receives cues.
                    if (onclickListener != null) {
                        onclickListener.Onclick(time);
                    }
                }
            });
            videoView.seekTo(1);
            // getView runs whenever the stack asks for a view, so -100 can arrive more than once
            // for the same card.
            if (onclickListener != null) {
                onclickListener.Onclick(-100);
            }
        }
        return convertView;
    }

    /**
     * Adds a time only if it is not already present. For example, a sentence stop at 1200 and the
     * next word's start at 1200 give a single cue 1200.
     */
    private static void addCue(List<Integer> cues, int time) {
        if (!cues.contains(time)) {
            cues.add(time);
        }
    }

    public void setOnclick(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    public interface OnclickListener {
        void Onclick(int time);
    }
}
