/*
 * Builds a repeat-after-me list with one row per sentence of the current video data and one final
 * upload row. Each sentence row shows the translation for the chosen language and a flow of word
 * chips, which get pinyin and tone marks when the video language is "zh". It also has a record
 * toggle and a playback control, shown when the file "<position>.aac" exists in the hash's record
 * directory. Record toggles and the upload tap go out through OnClickLister and UploadLister,
 * while playback runs here on one shared AudioPlayer. setTime recolors chips through views
 * remembered in the shared map during binding, and fileNames is filled only by setVideoData, so
 * that call must come before any row binds.
 */
package co.torvalix.china.ui.main.adapt;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.utils.AudioPlayer;
import co.torvalix.china.utils.FileUtil;
import co.torvalix.china.views.RecordButton;

import com.bumptech.glide.Glide;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.next.tagview.TagCloudView;

public class ReadafterAdatpt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private VideoData videoData;
    /**
     * Start value of the word to highlight; -1 turns highlighting off during binding. It starts at
     * 0, so before any setTime call a token whose start is 0 is drawn red.
     */
    private int time;
    /**
     * Names of the recording files for the current video; read by onBindViewHolder for both row
     * types.
     */
    private List<String> fileNames;
    private OnClickLister onClickLister;
    private UploadLister uploadLister;
    /**
     * One player shared by every row, so the play button of any row pauses whatever recording is
     * currently playing.
     */
    AudioPlayer mMediaPlayer = new AudioPlayer();
    /**
     * Maps a token's start, written as text, to its inflated chip so setTime can recolor it
     * without rebinding; a later token with the same start replaces the earlier view.
     */
    private Map<String, View> map = new HashMap<>();
    /**
     * Picks which translation getter fills the tran view; an empty or unlisted code leaves that
     * view unset.
     */
    private String lang = "";

    public ReadafterAdatpt(Context mContext, VideoData videoData, String lang) {
        this.mContext = mContext;
        this.videoData = videoData;
        this.lang = lang;
    }


    public void setUploadLister(final UploadLister uploadLister) {
        this.uploadLister = uploadLister;
    }

    /**
     * Lists every file in recordfilesDir plus the video hash; the play handler reads recordings
     * from the same directory as "<position>.aac".
     */
    public List<String> getFileNames() {
        return FileUtil.getFilesAllName(AppConstant.recordfilesDir + videoData.getData().getHash());

    }

    /**
     * Replaces the data and rescans the recording directory; it does not notify the adapter, so
     * the caller must refresh the list afterwards.
     */
    public void setVideoData(VideoData videoData) {
        this.videoData = videoData;
        this.fileNames = getFileNames();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates a sentence row; any other type inflates the upload row.
        if (viewType == 0)
            return new ReadafterAdatpt.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.readafter_item, parent, false));
        else
            return new ReadafterAdatpt.ViewHolderOther(LayoutInflater.from(mContext).inflate(R.layout.readafter_item_other, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        // The row index equal to the sentence count is the extra row added by getItemCount, e.g. 5
        // sentences give sentence rows 0–4 and upload row 5.
        if (position == videoData.getData().getSentences().size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            // With no translation object the switch is skipped and the tran view keeps whatever
            // text it already had.
            if (videoData.getData().getSentences().get(position).getTrans() != null)
                switch (lang) {
                    case "en":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getEn());
                        break;
                    case "ja":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getJa());
                        break;
                    case "ko":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getKo());
                        break;
                    case "fr":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getFr());
                        break;
                    case "hi":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getHi());
                        break;
                    case "de":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getDe());
                        break;
                    case "it":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getIt());
                        break;
                    case "ar":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getAr());
                        break;
                    case "nl":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getNl());
                        break;
                    case "ru":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getRu());
                        break;
                    case "zh":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getZh());
                        break;
                    case "pt":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getPt());
                        break;
                    case "es":
                        ((ViewHolder) holder).tran.setText(videoData.getData().getSentences().get(position).getTrans().getEs());
                        break;
                }
            ((ViewHolder) holder).flowlayout.removeAllViews();
            for (final WordTokens wordTokens : videoData.getData().getSentences().get(position).getWordTokens()) {
                // Inflated without a parent because the chip is wrapped in a TagView below before
                // entering the flow layout.
                View view = LayoutInflater.from(mContext).inflate(R.layout.flow_item_layout, null);
                map.put("" + wordTokens.getStart(), view);
                EditText content = view.findViewById(R.id.content);
                TextView pinyin = view.findViewById(R.id.pinyin);
                TextView yinbiao = view.findViewById(R.id.yinbiao);
                TextView tran = view.findViewById(R.id.translate);
                String pin = " ";
                String text = " ";
                String pronUS = " ";
                // For "zh" each space-separated syllable ends in a tone digit, e.g. "hao3" yields
                // the pinyin "hao" and tone 3.
                String[] s = wordTokens.getPron().split(" ");
                if (videoData.getData().getLang().equals("zh")) {
                    for (String st : s
                            ) {
                        // An empty piece, from two spaces in a row, keeps tone 0 and adds nothing
                        // to pin or pronUS.
                        int tone = 0;
                        if (st.length() != 0) {
                            pin = pin + st.substring(0, st.length() - 1) + " ";
                            // The last character is parsed as an int, so a syllable not ending in
                            // a digit throws NumberFormatException.
                            tone = Integer.parseInt(st.substring(st.length() - 1, st.length()));
                        }
                        // Tones 0–4 each select a mark; any other value keeps the mark chosen for
                        // the previous syllable.
                        switch (tone) {
                            case 0:
                                text = " ";//轻声
                                break;
                            case 1:
                                text = "ˉ";//阴平
                                break;
                            case 2:
                                text = "ˊ";//阳平
                                break;
                            case 3:
                                text = "ˇ";//上声
                                break;
                            case 4:
                                text = "ˋ";//去声
                                break;
                        }

                        if (st.length() != 0) {
                            // The mark is padded to the syllable's width, e.g. "hao" has length 3
                            // and adds "  ˇ " to pronUS.
                            pronUS = pronUS + formatCenterUnit(st.substring(0, st.length() - 1), text) + " ";

                        }

                    }
                } else {
                    // Non-Chinese videos hide both the pinyin and tone-mark lines of the chip.
                    pinyin.setVisibility(View.GONE);
                    yinbiao.setVisibility(View.GONE);
                    pin = " ";
                }

                // Only the token whose start equals time is drawn red; with time -1 every chip
                // gets the dim colors.
                if (time != -1) {
                    if (time == wordTokens.getStart()) {
                        content.setTextColor(Color.parseColor("#D0021B"));
                    } else {
                        content.setTextColor(Color.parseColor("#80000000"));
                    }
                    if (time == wordTokens.getStart()) {
                        pinyin.setTextColor(Color.parseColor("#D0021B"));
                    } else {
                        pinyin.setTextColor(Color.parseColor("#66000000"));
                    }
                }
                else {
                    content.setTextColor(Color.parseColor("#80000000"));
                    pinyin.setTextColor(Color.parseColor("#66000000"));
                }
                // The word sits in an EditText made non-focusable so it cannot be edited in the
                // list.
                content.setFocusable(false);
                content.setText(wordTokens.getWord());
                pinyin.setText(pin);
                yinbiao.setText(pronUS);
                // The translate view receives the raw pron string with its tone digits.
                tran.setText(wordTokens.getPron());
                final TagView tagView = new TagView(mContext);
                tagView.addView(view);
                ((ViewHolder) holder).flowlayout.addView(tagView);
                // The playback area appears only when this row's recording file exists; it is set
                // once per token, each time with the same result.
                if (fileNames.contains(position + ".aac")) {
                    ((ViewHolder) holder).playlayout.setVisibility(View.VISIBLE);
                } else {
                    ((ViewHolder) holder).playlayout.setVisibility(View.GONE);
                }
                // The avatar comes from the HASCODE and AVATAR preferences, with AVATAR as a query
                // parameter so the request changes whenever that value changes.
                Glide.with(mContext).load(CallServer.local("http://t.cdn.app.example/avatar/" + SharedPreferencesUtils.getParam(mContext, "HASCODE", "") + ".jpg?time=" + SharedPreferencesUtils.getParam(mContext, "AVATAR", ""))).into(((ViewHolder) holder).image);
            }
        } else {
            // Upload becomes clickable only when the number of files equals the number of
            // sentences, e.g. 4 sentences with 3 files leave it grey and inert.
            if (videoData.getData().getSentences().size() == fileNames.size()) {
                ((ViewHolderOther) holder).upload.setClickable(true);
                ((ViewHolderOther) holder).upload.setBackgroundResource(R.drawable.blackground_send_message_layout_on);
            } else {
                ((ViewHolderOther) holder).upload.setClickable(false);
                ((ViewHolderOther) holder).upload.setBackgroundResource(R.drawable.blackground_send_message_layout);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the upload button; with no data the list is empty.
        return videoData == null ? 0 : videoData.getData().getSentences().size() + 1;
    }

    /**
     * Stores time for later binds, then recolors the remembered chips in place: red for the
     * matching start, dim for the rest, tone marks included.
     */
    public void setTime(int time) {
        this.time = time;
        for (String key : map.keySet()) {
            if (key.equals("" + time)) {
                TextView content = map.get(key).findViewById(R.id.content);
                TextView pinyin = map.get(key).findViewById(R.id.pinyin);
                TextView yinbiao = map.get(key).findViewById(R.id.yinbiao);
                content.setTextColor(Color.parseColor("#D0021B"));
                pinyin.setTextColor(Color.parseColor("#D0021B"));
                yinbiao.setTextColor(Color.parseColor("#D0021B"));
            } else {
                TextView content = map.get(key).findViewById(R.id.content);
                TextView pinyin = map.get(key).findViewById(R.id.pinyin);
                TextView yinbiao = map.get(key).findViewById(R.id.yinbiao);
                yinbiao.setTextColor(Color.parseColor("#66000000"));
                content.setTextColor(Color.parseColor("#88000000"));
                pinyin.setTextColor(Color.parseColor("#66000000"));
            }
        }
    }


    /**
     * Pads the tone mark to sit roughly centered over a syllable of 2–6 letters; lengths 1 or
     * above 6 return the mark unpadded.
     */
    private String formatCenterUnit(String unit, String contentStr) {
        int length = unit.length();
        switch (length) {
            case 2:
                contentStr = " " + contentStr;
                break;
            case 3:
                contentStr = "  " + contentStr + " ";
                break;
            case 4:
                contentStr = "  " + contentStr + "  ";
                break;
            case 5:
                contentStr = "  " + contentStr + "   ";
                break;
            case 6:
                contentStr = "  " + contentStr + "   ";
                break;

        }
        return contentStr;
    }


    /**
     * Holds the views of one sentence row and wires its record and play buttons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tran;
        RelativeLayout playlayout;
        ImageView record;
        RecordButton startorstop;
        ImageView play;
        ImageView image;
        FlowLayout flowlayout;
        TagCloudView tag_cloud_view;

        public ViewHolder(View view) {
            super(view);
            tran = view.findViewById(R.id.tran);
            playlayout = view.findViewById(R.id.playlayout);
            record = view.findViewById(R.id.record);
            play = view.findViewById(R.id.play);
            image = view.findViewById(R.id.image);
            flowlayout = view.findViewById(R.id.flowlayout);
            // The image's tag holds the state, null meaning idle. The first tap hides playback,
            // reports type 2 and shows the animated icon, and the next tap restores the icon,
            // shows playback and reports type 1. onClickLister must be set before any tap.
            record.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (record.getTag() == null) {
                        playlayout.setVisibility(View.GONE);
                        onClickLister.onClick(2, getAdapterPosition());
                        Glide.with(mContext).asGif().load(R.drawable.icon_recording).into(record);
                        record.setTag(R.drawable.icon_recording);
                    } else {
                        Glide.with(mContext).load(R.mipmap.ic_recording_start).into(record);
                        record.setTag(null);
                        playlayout.setVisibility(View.VISIBLE);
                        onClickLister.onClick(1, getAdapterPosition());
                    }
                }
            }));
            // The file path uses getLayoutPosition, matching the "<position>.aac" names checked
            // during binding.
            play.setOnClickListener((new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (mMediaPlayer.isPlaying()) {
                        mMediaPlayer.pause();
                        Glide.with(mContext).load(R.mipmap.play).into(play);
                    } else {
                        Glide.with(mContext).asGif().load(R.drawable.icon_play_my).into(play);
                        mMediaPlayer.play(mContext, Uri.parse
                                (AppConstant.recordfilesDir + videoData.getData().getHash() + "/" + getLayoutPosition() + ".aac")
                                , 0);
                        // Restores the static play icon when the recording ends.
                        mMediaPlayer.setOnCompletionListener(new AudioPlayer.setOnCompletionListener() {
                            @Override
                            public void onCompletion() {
                                Glide.with(mContext).load(R.mipmap.play).into(play);
                            }
                        });
                    }
                }
            }));
        }
    }

    /**
     * Holds the final upload row; binding enables or disables its button.
     */
    public class ViewHolderOther extends RecyclerView.ViewHolder {
        TextView upload;

        public ViewHolderOther(View view) {
            super(view);
            upload = view.findViewById(R.id.upload);
            upload.setOnClickListener((new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // uploadLister must be set before the button is clickable, or this tap fails.
                    uploadLister.onClick();
                }
            }));
        }

    }

    public void setOnClickLister(OnClickLister onClickLister) {
        this.onClickLister = onClickLister;
    }


    /**
     * The record toggle reports type 2 when recording starts and type 1 when it stops, along with
     * the adapter position.
     */
    public interface OnClickLister {
        void onClick(int type, int position);
    }

    public interface UploadLister {
        void onClick();
    }
}
