/*
 * Builds one row view for each sentence of a VideoData transcript. Each row holds a cloud of word
 * items (word, pinyin, tone marks, pronunciation) and an editable translation in the chosen
 * language. setVideoData, which setLang also runs, inflates every row up front and fills the
 * lookup tables: map finds a word item by its start time, manymap finds a sentence's word items by
 * its cut start, and views and tranViews hold the rows and translation fields. getView only hands
 * these rows back and attaches listeners, while setTime, itemClick and the row icon move the word
 * and sentence highlights and report selections through the OnclickListener. Highlight state is
 * shared across calls through time, manytime and the DataUtil singleton's currentTime and singWord
 * fields.
 */
package co.torvalix.china.ui.task.adapt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.bean.PinYinData;
import co.torvalix.china.bean.videoData.Sentences;
import co.torvalix.china.bean.videoData.VideoData;
import co.torvalix.china.bean.videoData.WordTokens;
import co.torvalix.china.ui.task.activity.EditPreviewStepOneActivity;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.lueen.common.commonutils.DensityUtil;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.next.tagview.TagCloudView;

/**
 * Rows are built eagerly, so each position always maps to the same view instance. mContext must be
 * an Activity for the pinyin requests, and word long-clicks also cast it to
 * EditPreviewStepOneActivity.
 */
public class WordListviewAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Prebuilt sentence rows, in the same order as the data's sentence list; getView reads from
     * here, so setVideoData or setLang must fill it before the list lays out.
     */
    public final List<View> views = new ArrayList<>();
    /**
     * Start time of the word drawn in the highlight color, used as a map key; -1 means no word is
     * highlighted, and a row build with -1 draws every word dimmed.
     */
    private int time;
    /**
     * Cut start of the sentence whose word items are shaded as a group, used as a manymap key; -1
     * means no group is shaded.
     */
    private int manytime = -1;
    public boolean editFlag = false;
    /**
     * Gate for the word-edit watchers: only when true does a nonempty edit trigger a pinyin lookup
     * and update the token.
     */
    public boolean editFlagNext = false;
    public VideoData videoData;
    /**
     * Sentence index and word index of the last word item clicked or long-clicked.
     */
    public int Wnumber = 0, Nnumber = 0;
    /**
     * Word item views keyed by the decimal string of WordTokens.getStart(); tokens sharing a start
     * time keep only the last view built.
     */
    private Map<String, View> map = new HashMap<>();
    /**
     * Each sentence's word item views, keyed by the decimal string of Sentences.getCutStart().
     */
    private Map<String, List<View>> manymap = new HashMap<>();
    /**
     * Language code that chooses which trans field fills the translation text and receives edits;
     * a code outside the switch leaves the field blank and stores no edits.
     */
    private String lang = "en";
    public final List<View> tranViews = new ArrayList<>();

    /**
     * Only stores the arguments and builds no rows, so views stays empty until setVideoData or
     * setLang runs.
     */
    public WordListviewAdapter(Context mContext, VideoData videoData, int time, boolean editFlag) {
        this.mContext = mContext;
        this.videoData = videoData;
        this.time = time;
        this.editFlag = editFlag;
    }

    /**
     * Rebuilds every row from the stored data so each translation field shows the new language;
     * the rebuild also resets editFlag to false.
     */
    public void setLang(String lang) {
        this.lang = lang;
        setVideoData(videoData, false);
    }

    /**
     * A null argument reuses the stored data, so some non-null VideoData must have been supplied
     * earlier. All four collections are cleared first because each run inflates fresh views, and
     * no entry from an earlier build should survive.
     */
    public void setVideoData(VideoData videoData, boolean editFlag) {
        if (videoData != null) {
            this.videoData = videoData;
        } else {
            videoData = this.videoData;
        }
        this.editFlag = editFlag;
        views.clear();
        map.clear();
        manymap.clear();
        tranViews.clear();

        // Each sentence gets one row inflated from mylayout; its position comes from indexOf,
        // which returns the first equal sentence in the list.
        for (Sentences sentences : videoData.getData().getSentences()) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.mylayout, null);
            TagCloudView tagCloudView = (TagCloudView) inflate.findViewById(R.id.tag_cloud_view);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.words);
            // Only the first row gets 14dp of top padding.
            if (videoData.getData().getSentences().indexOf(sentences) == 0) {
                inflate.setPadding(0, DensityUtil.dip2px(mContext, 14), 0, 0);
            }
            // The translation field starts non-focusable and without a cursor, so it cannot be
            // typed into until something makes it focusable again.
            EditText tran = (EditText) inflate.findViewById(R.id.tran);
            tran.setCursorVisible(false);
            tran.clearFocus();
            tran.setFocusable(false);
            tranViews.add(tran);
            // A sentence with no trans object leaves the field blank; otherwise the lang switch
            // picks the matching getter.
            if (sentences.getTrans() != null) {
                switch (lang) {
                    case "en":
                        tran.setText(sentences.getTrans().getEn());
                        break;
                    case "ja":
                        tran.setText(sentences.getTrans().getJa());
                        break;
                    case "ko":
                        tran.setText(sentences.getTrans().getKo());
                        break;
                    case "fr":
                        tran.setText(sentences.getTrans().getFr());
                        break;
                    case "hi":
                        tran.setText(sentences.getTrans().getHi());
                        break;
                    case "de":
                        tran.setText(sentences.getTrans().getDe());
                        break;
                    case "it":
                        tran.setText(sentences.getTrans().getIt());
                        break;
                    case "ar":
                        tran.setText(sentences.getTrans().getAr());
                        break;
                    case "nl":
                        tran.setText(sentences.getTrans().getNl());
                        break;
                    case "ru":
                        tran.setText(sentences.getTrans().getRu());
                        break;
                    case "zh":
                        tran.setText(sentences.getTrans().getZh());
                        break;
                    case "pt":
                        tran.setText(sentences.getTrans().getPt());
                        break;
                    case "es":
                        tran.setText(sentences.getTrans().getEs());
                        break;
                }
            }
            List<View> viewList = new ArrayList<>();
            // One flow_item_layout per token. Its tag holds the sentence index, which setTime
            // later hands to the listener.
            for (WordTokens wordTokens : sentences.getWordTokens()) {
                View view1 = LayoutInflater.from(mContext).inflate(R.layout.flow_item_layout, null);
                view1.setTag(videoData.getData().getSentences().indexOf(sentences));
                map.put("" + wordTokens.getStart(), view1);
                viewList.add(view1);
                view1.findViewById(R.id.layout);
                EditText content = (EditText) view1.findViewById(R.id.content);
                TextView pinyin = (TextView) view1.findViewById(R.id.pinyin);
                TextView yinbiaot = (TextView) view1.findViewById(R.id.yinbiao);
                // Watches the word text; nothing is sent unless editFlagNext is true and the new
                // text is nonempty.
                content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (editFlagNext) {
                            if (!"".equals(s.toString())) {
                                List<String> list = new ArrayList<String>();
                                list.add(s.toString());
                                PinYinData pinYinData = new PinYinData();
                                pinYinData.setString(list);
                                // The request body holds the single edited word and a creator read
                                // from shared preferences under HASCODE, which defaults to an
                                // empty string.
                                pinYinData.setCreator((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                                // Sent through CallServer with the Activity cast of mContext; the
                                // failure callback does nothing, so on failure the token and its
                                // views keep their old values.
                                CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(pinYinData), false, RequestMethod.POST, "https://pinyin.service.example/getPinyin", new HttpListener<String>() {
                                    @Override
                                    public void onSucceed(int what, Response<String> response) {
                                        Log.e("afterTextChanged", response.get());
                                        // Only the first returned pinyin string is used. It is
                                        // split on spaces into tone-numbered syllables for
                                        // getPinyin and then stored as the token's pron together
                                        // with the new word.
                                        PinYinData data = JsonUtils.fromJson(response.get(), PinYinData.class);
                                        String[] split = data.getPinyins().get(0).split(" ");
                                        getPinyin(split, pinyin, yinbiaot);
                                        wordTokens.setWord(s.toString());
                                        wordTokens.setPron(data.getPinyins().get(0));
                                    }

                                    @Override
                                    public void onFailed(int what, Response<String> response) {

                                    }
                                });
                                Log.e("afterTextChanged", s.toString());
                            }
                        }
                    }
                });
                // Marks this field as already watched so the loop in getView does not attach a
                // second watcher to it.
                content.setTag(R.id.content, Boolean.TRUE);
                // Effectively final copy of the videoData parameter, which may have been
                // reassigned above; the listeners below need a capturable reference.
                final VideoData finalVideoData = videoData;
                // Records the word's indices and opens the activity's edit popup for the whole
                // sentence; returning false leaves the long click unconsumed.
                content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Wnumber = finalVideoData.getData().getSentences().indexOf(sentences);
                        Nnumber = sentences.getWordTokens().indexOf(wordTokens);
                        ((EditPreviewStepOneActivity) mContext).editVideoFragment.setEditpopu(v, sentences, true);
                        return false;
                    }
                });
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("edit", "edit");
                        Wnumber = finalVideoData.getData().getSentences().indexOf(sentences);
                        Nnumber = sentences.getWordTokens().indexOf(wordTokens);
                        // The field's parent is passed as the word item container, which itemClick
                        // recolors and whose parent must be the TagCloudView.
                        itemClick((RelativeLayout) v.getParent(), sentences, wordTokens, false);
                    }
                });
                TextView translate = (TextView) view1.findViewById(R.id.translate);

                RelativeLayout re = (RelativeLayout) view1.findViewById(R.id.layout);
                // Both the pinyin line and the tone line start with a single space in this build
                // path.
                String string = " ";
                String tone = " ";
                String temp = " ";

                // pron is expected as space-separated syllables, each ending in a tone digit, such
                // as "ni3 hao3".
                String[] split = wordTokens.getPron().split(" ");

                // Pinyin and tone lines are built only for data whose lang is "zh"; for any other
                // language both views are hidden.
                if (videoData.getData().getLang().equals("zh")) {
                    for (String s : split) {

                        // For "hao3" the pinyin line gains "hao ", and formatCenterUnit("hao",
                        // "ˇ") returns "  ˇ ", which is appended to the tone line with a trailing
                        // space. A syllable whose last character is not a digit makes
                        // Integer.parseInt throw.
                        string += s.substring(0, s.length() - 1) + " ";
                        // the last character of each syllable is its tone number
                        switch (Integer.parseInt(s.substring(s.length() - 1, s.length()))) {
                            // Tone digits 1 to 4 pick a tone mark, and 0 gives a blank.
                            case 0:
                                tone = " ";
                                break;
                            case 1:
                                tone = "\u02c9";

                                break;
                            case 2:
                                tone = "ˊ";

                                break;
                            case 3:
                                tone = "ˇ";

                                break;
                            case 4:
                                tone = "ˋ";

                                break;
                        }
                        String unit = formatCenterUnit(s.substring(0, s.length() - 1), tone);
                        temp += unit + " ";
                    }
                } else {
                    pinyin.setVisibility(View.GONE);
                    yinbiaot.setVisibility(View.GONE);
                }
                // A build with time equal to this word's start draws the word and its pinyin in
                // #D0021B. All other words, and every word when time is -1, get the dimmed colors
                // that setTime later tests for.
                if (time != -1) {
                    if (time == wordTokens.getStart()) {
                        content.setTextColor(Color.parseColor("#D0021B"));
                        pinyin.setTextColor(Color.parseColor("#D0021B"));
                    } else {
                        content.setTextColor(Color.parseColor("#80000000"));
                        pinyin.setTextColor(Color.parseColor("#66000000"));
                    }
                } else {
                    content.setTextColor(Color.parseColor("#80000000"));
                    pinyin.setTextColor(Color.parseColor("#66000000"));
                }
                // The word field is left non-focusable after building; itemClick decides later
                // whether it becomes editable.
                content.setFocusable(false);
                content.setText(wordTokens.getWord());
                pinyin.setText(string);
                yinbiaot.setText(temp);
                // The translate view shows the raw pron string with its tone digits.
                translate.setText(wordTokens.getPron());
                tagCloudView.addView(view1);
            }
            manymap.put("" + sentences.getCutStart(), viewList);
            views.add(inflate);
        }
    }

    /**
     * Uses the same syllable parsing as setVideoData but writes straight into the given views and
     * returns the tone line. Unlike the build path, the pinyin line here has no leading space. For
     * example, ["ni3","hao3"] sets pinyin to "ni hao " and returns " " followed by " ˇ " and "  ˇ
     * ".
     */
    public String getPinyin(String[] split, TextView pinyin, TextView yinbiaot) {
        String tone = " ";
        String string = "";
        String temp = " ";
        for (String s : split) {
            string += s.substring(0, s.length() - 1) + " ";
            switch (Integer.parseInt(s.substring(s.length() - 1, s.length()))) {
                case 0:
                    tone = " ";
                    break;
                case 1:
                    tone = "\u02c9";
                    break;
                case 2:
                    tone = "ˊ";
                    break;
                case 3:
                    tone = "ˇ";
                    break;
                case 4:
                    tone = "ˋ";
                    break;
            }
            String unit = formatCenterUnit(s.substring(0, s.length() - 1), tone);
            temp += unit + " ";
        }
        pinyin.setText(string);
        yinbiaot.setText(temp);
        return temp;
    }

    /**
     * Moves the playback highlight to the word that starts at time. When DataUtil.currentTime is
     * set and singWord is false, it only forwards the time to the listener with p 0 and recolors
     * nothing.
     */
    public void setTime(int time) {
        Log.e("currenttime", "" + time);
        // This call, like the later Onclick calls, needs a listener already set through
        // setOnclick.
        if (DataUtil.getInstance().currentTime != -1 && !DataUtil.getInstance().singWord) {
            onclickListener.Onclick(0, time, null);
        } else {
            // -2 resets the shaded sentence group to white, including its translation field and
            // row, and then clears manytime.
            if (time == -2) {
                List<View> views = manymap.get("" + manytime);
                if (views != null) {
                    for (View view : views) {
                        TextView content = (TextView) view.findViewById(R.id.content);
                        TextView yinbiaot = (TextView) view.findViewById(R.id.yinbiao);
                        TextView pinyin = (TextView) view.findViewById(R.id.pinyin);
                        view.setBackgroundColor(Color.parseColor("#ffffff"));
                        yinbiaot.setTextColor(Color.parseColor("#66000000"));
                        content.setTextColor(Color.parseColor("#80000000"));
                        pinyin.setTextColor(Color.parseColor("#66000000"));

                        // The code assumes each word item sits in a TagCloudView, inside a
                        // LinearLayout that holds the translation field, inside the row's outer
                        // LinearLayout.
                        LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
                        View tran = linearLayout.findViewById(R.id.tran);
                        tran.setBackgroundColor(Color.parseColor("#ffffff"));
                        ((LinearLayout) linearLayout.getParent()).setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                manytime = -1;
                return;
            }
            // -1 returns at once and leaves every highlight as it is.
            if (time == -1) {

                return;
            }
            // A time equal to the recorded stop time is only reported to the listener and changes
            // no colors.
            if (DataUtil.getInstance().currentTime == time) {
                onclickListener.Onclick(0, time, null);
                return;
            }
            // Removes the highlight from the word at the previous time. If its text color is still
            // the dimmed #80000000, it is restored to the plain white style; any other color gives
            // it the gray group style with black text and grays its translation field and row.
            if (map.size() != 0) {
                View view = map.get(this.time + "");
                if (view!=null){
                    TextView content = (TextView) view.findViewById(R.id.content);
                    TextView pinyin = (TextView) view.findViewById(R.id.pinyin);
                    TextView yinbiaot = (TextView) view.findViewById(R.id.yinbiao);
                    if (content.getTextColors().getDefaultColor() == Color.parseColor("#80000000")) {
                        view.setBackgroundResource(R.drawable.blackground_ff);
                        content.setTextColor(Color.parseColor("#80000000"));
                        pinyin.setTextColor(Color.parseColor("#66000000"));
                        yinbiaot.setTextColor(Color.parseColor("#66000000"));
                        LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
                        View tran = linearLayout.findViewById(R.id.tran);
                        tran.setBackgroundColor(Color.parseColor("#ffffff"));
                        ((LinearLayout) linearLayout.getParent()).setBackgroundColor(Color.parseColor("#ffffff"));
                    } else {
                        Log.e("my", content.getTextColors().getDefaultColor() + "");
                        view.setBackgroundResource(R.drawable.blackground_dddddd);
                        content.setTextColor(Color.parseColor("#000000"));
                        pinyin.setTextColor(Color.parseColor("#66000000"));
                        yinbiaot.setTextColor(Color.parseColor("#66000000"));
                        LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
                        View tran = linearLayout.findViewById(R.id.tran);
                        tran.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        ((LinearLayout) linearLayout.getParent()).setBackgroundColor(Color.parseColor("#F2F2F2"));
                    }
                }

            }

            //判断时候有多个数据对应这一个索引的值
            if (manymap.get(time + "") != null) {
                // When the new time is a sentence's cut start, the previously shaded group is
                // reset to white before the new sentence's words, translation field and row are
                // shaded gray. manytime then records the new group.
                List<View> views = manymap.get("" + manytime);
                if (views != null) {
                    for (View view : views) {
                        TextView content = (TextView) view.findViewById(R.id.content);
                        TextView pinyin = (TextView) view.findViewById(R.id.pinyin);
                        TextView yinbiaot = (TextView) view.findViewById(R.id.yinbiao);
                        view.setBackgroundResource(R.drawable.blackground_ff);
                        content.setTextColor(Color.parseColor("#80000000"));
                        pinyin.setTextColor(Color.parseColor("#66000000"));
                        yinbiaot.setTextColor(Color.parseColor("#66000000"));
                        LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
                        View tran = linearLayout.findViewById(R.id.tran);
                        tran.setBackgroundColor(Color.parseColor("#ffffff"));
                        ((LinearLayout) linearLayout.getParent()).setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                List<View> viewList = manymap.get(time + "");
                for (View view : viewList) {
                    LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
                    View tran = linearLayout.findViewById(R.id.tran);
                    tran.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    ((LinearLayout) linearLayout.getParent()).setBackgroundColor(Color.parseColor("#F2F2F2"));
                    view.setBackgroundResource(R.drawable.blackground_dddddd);
                    TextView content = (TextView) view.findViewById(R.id.content);
                    TextView pinyin = (TextView) view.findViewById(R.id.pinyin);
                    TextView yinbiaot = (TextView) view.findViewById(R.id.yinbiao);
                    yinbiaot.setTextColor(Color.parseColor("#66000000"));
                    content.setTextColor(Color.parseColor("#000000"));
                    pinyin.setTextColor(Color.parseColor("#66000000"));
                }
                manytime = time;
            }

            // A time that starts no word ends the call here, after any group change, without
            // notifying the listener or updating this.time.
            View view = map.get(time + "");
            if (view == null) {
                return;
            }
            // The listener receives the sentence index stored in the item's tag.
            onclickListener.Onclick((Integer) view.getTag(), time, null);
            TextView content1 = (TextView) view.findViewById(R.id.content);
            TextView pinyin1 = (TextView) view.findViewById(R.id.pinyin);
            TextView yinbiaot1 = (TextView) view.findViewById(R.id.yinbiao);
            content1.setTextColor(Color.parseColor("#D0021B"));
            pinyin1.setTextColor(Color.parseColor("#D0021B"));
            yinbiaot1.setTextColor(Color.parseColor("#D0021B"));

            view.setBackgroundResource(R.drawable.blackground_fffff);
            // Recording the time lets the next call find this word and remove its highlight.
            this.time = time;

        }

    }

    @Override
    public int getCount() {
        // Reports zero rows until data is set.
        return videoData == null ? 0 : videoData.getData().getSentences().size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes videoData is set; unlike getCount, there is no null check here.
        return videoData.getData().getSentences().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row reports disabled, so the list handles no row selection; all interaction goes
        // through the child views' own listeners.
        return false;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Returns the row prebuilt for this position and ignores convertView, so this throws if
        // setVideoData has not filled views. On each call it attaches the translation watcher, the
        // translation and word-icon clicks, and the per-word clicks.
        final View view = views.get(position);
        EditText tran = (EditText) view.findViewById(R.id.tran);
        TagCloudView tagCloudView = (TagCloudView) view.findViewById(R.id.tag_cloud_view);
        final Sentences sentences = videoData.getData().getSentences().get(position);
        // Writes the edited text into the trans field for the current lang; this assumes
        // getTrans() is non-null, although setVideoData does check it.
        tran.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                switch (lang) {
                    case "en":
                        sentences.getTrans().setEn(s.toString());
                        break;
                    case "ja":
                        sentences.getTrans().setJa(s.toString());
                        break;
                    case "ko":
                        sentences.getTrans().setKo(s.toString());
                        break;
                    case "fr":
                        sentences.getTrans().setFr(s.toString());
                        break;
                    case "hi":
                        sentences.getTrans().setHi(s.toString());
                        break;
                    case "de":
                        sentences.getTrans().setDe(s.toString());
                        break;
                    case "it":
                        sentences.getTrans().setIt(s.toString());
                        break;
                    case "ar":
                        sentences.getTrans().setAr(s.toString());
                        break;
                    case "nl":
                        sentences.getTrans().setNl(s.toString());
                        break;
                    case "ru":
                        sentences.getTrans().setRu(s.toString());
                        break;
                    case "zh":
                        sentences.getTrans().setZh(s.toString());
                        break;
                    case "pt":
                        sentences.getTrans().setPt(s.toString());
                        break;
                    case "es":
                        sentences.getTrans().setEs(s.toString());
                        break;
                }
            }
        });
        // Acts only in edit mode: it clears all word highlights and shades this sentence's words
        // gray. It then resets the translation field's background drawable, grays the row, and
        // passes the field to setEditMode.
        tran.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("tran", "tran");
                if (editFlag) {
                    resetwordView();
                    List<View> views1 = manymap.get(sentences.getCutStart() + "");
                    if (views1 != null) {
                        for (View view1 : views1) {
                            EditText content = (EditText) view1.findViewById(R.id.content);
                            TextView pinyin = (TextView) view1.findViewById(R.id.pinyin);
                            TextView yinbiaot = (TextView) view1.findViewById(R.id.yinbiao);
                            view1.setBackgroundResource(R.drawable.blackground_dddddd);
                            yinbiaot.setTextColor(Color.parseColor("#66000000"));
                            content.setTextColor(Color.parseColor("#000000"));
                            pinyin.setTextColor(Color.parseColor("#66000000"));
                        }
                    }
                    v.setBackgroundResource(R.drawable.blackground_ff);
                    ((LinearLayout) ((LinearLayout) v.getParent()).getParent()).setBackgroundColor(Color.parseColor("#F2F2F2"));
                    setEditMode((EditText) v);
                }
            }
        });
        ((ImageView) view.findViewById(R.id.words)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The word icon selects the whole sentence: time -1 drops the single-word
                // highlight, and singWord true sends later setTime calls into their coloring
                // branch.
                time = -1;
                Log.e("words", "words");
                DataUtil.getInstance().singWord = true;
                // Shades only the word item whose start equals the sentence's cut start, plus its
                // row, and resets every other word and row to white.
                for (String key : map.keySet()) {
                    if (key.equals(sentences.getCutStart() + "")) {
                        TextView content = (TextView) map.get(key).findViewById(R.id.content);
                        TextView pinyin = (TextView) map.get(key).findViewById(R.id.pinyin);
                        TextView yinbiaot = (TextView) map.get(key).findViewById(R.id.yinbiao);
                        map.get(key).setBackgroundResource(R.drawable.blackground_dddddd);
                        yinbiaot.setTextColor(Color.parseColor("#66000000"));
                        content.setTextColor(Color.parseColor("#000000"));
                        pinyin.setTextColor(Color.parseColor("#66000000"));
                        ((LinearLayout) ((LinearLayout) ((TagCloudView) map.get(key).getParent()).getParent()).getParent()).setBackgroundColor(Color.parseColor("#F2F2F2"));
                    } else {
                        TextView content = (TextView) map.get(key).findViewById(R.id.content);
                        TextView pinyin = (TextView) map.get(key).findViewById(R.id.pinyin);
                        TextView yinbiaot = (TextView) map.get(key).findViewById(R.id.yinbiao);
                        map.get(key).setBackgroundResource(R.drawable.blackground_ff);
                        content.setTextColor(Color.parseColor("#88000000"));
                        yinbiaot.setTextColor(Color.parseColor("#66000000"));
                        pinyin.setTextColor(Color.parseColor("#66000000"));
                        ((LinearLayout) ((LinearLayout) ((TagCloudView) map.get(key).getParent()).getParent()).getParent()).setBackgroundColor(Color.parseColor("#FFFFFF"));
                    }
                }
                // currentTime becomes the sentence's stop and manytime its start, so later setTime
                // calls treat this sentence as the shaded group. The listener gets -2, the cut
                // start and the icon view.
                DataUtil.getInstance().currentTime = sentences.getCutStop();
                manytime = sentences.getCutStart();
                onclickListener.Onclick(-2, sentences.getCutStart(), v);

            }
        });
        // Per-word clicks are bound by child position, so the token is looked up by index at click
        // time instead of being captured.
        for (int j = 0; j < tagCloudView.getChildCount(); j++) {
            View view1 = tagCloudView.getChildAt(j);
            final int itemp = j;
            EditText content = (EditText) view1.findViewById(R.id.content);
            final TextView pinyin = (TextView) view1.findViewById(R.id.pinyin);
            final TextView yinbiaot = (TextView) view1.findViewById(R.id.yinbiao);
            Log.e("item", j + "");
            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("edit", "edit");
                    Wnumber = position;
                    Nnumber = itemp;
                    itemClick((RelativeLayout) v.getParent(), sentences, sentences.getWordTokens().get(itemp), false);
                }
            });
            // The watcher is added only when the field is not yet tagged, so repeated getView
            // calls never stack watchers on the same field.
            if (content.getTag(R.id.content) == null) {
            content.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (editFlagNext) {
                        if (!"".equals(s.toString())) {
                            List<String> list = new ArrayList<String>();
                            list.add(s.toString());
                            PinYinData pinYinData = new PinYinData();
                            pinYinData.setString(list);
                            pinYinData.setCreator((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                            CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(pinYinData), false, RequestMethod.POST, "https://pinyin.service.example/getPinyin", new HttpListener<String>() {
                                @Override
                                public void onSucceed(int what, Response<String> response) {
                                    Log.e("afterTextChanged", response.get());
                                    PinYinData data = JsonUtils.fromJson(response.get(), PinYinData.class);
                                    String[] split = data.getPinyins().get(0).split(" ");
                                    getPinyin(split, pinyin, yinbiaot);
                                    // The token is fetched by index when the response arrives, so
                                    // the update goes to whichever token sits at that position
                                    // then.
                                    sentences.getWordTokens().get(itemp).setWord(s.toString());
                                    sentences.getWordTokens().get(itemp).setPron(data.getPinyins().get(0));
                                }

                                @Override
                                public void onFailed(int what, Response<String> response) {

                                }
                            });
                            Log.e("afterTextChanged", s.toString());
                        }
                    }
                }
            });
            content.setTag(R.id.content, Boolean.TRUE);
            }
        }

        return views.get(position);
    }

    /**
     * Pads a tone mark so that it sits over the middle of a syllable of the given length. Lengths
     * 5 and 6 share one padding, and any other length returns the mark unpadded. For example,
     * length 4 turns "ˋ" into "  ˋ  ".
     */
    private String formatCenterUnit(String unit, String tone) {
        switch (unit.length()) {
            case 1:
                tone = tone + "";
                break;
            case 2:
                tone = " " + tone;
                break;
            case 3:
                tone = "  " + tone + " ";
                break;
            case 4:
                tone = "  " + tone + "  ";
                break;
            case 5:
                tone = "  " + tone + "   ";
                break;
            case 6:
                tone = "  " + tone + "   ";
                break;
        }
        return tone;
    }

    /**
     * Must be called before setTime, itemClick or the word icon fire, since they call the listener
     * without a null check.
     */
    public void setOnclick(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    private OnclickListener onclickListener;

    /**
     * p is a sentence index, 0 or -2 depending on the caller; time is a start time; view is the
     * clicked view or null.
     */
    public interface OnclickListener {
        void Onclick(int p, int time, View view);
    }

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    /**
     * Selects one word. It turns off singWord, resets all words, and shades the word's sentence
     * gray. Unless flag is true, it then highlights the word, records its start in time and its
     * stop in DataUtil.currentTime, and reports -2 with the start to the listener.
     */
    public void itemClick(View view, Sentences sentences, WordTokens wordTokens, boolean flag) {
        DataUtil.getInstance().singWord = false;
        resetwordView();
        List<View> views1 = manymap.get(sentences.getCutStart() + "");
        if (views1 != null) {
            for (View view1 : views1) {
                EditText content = (EditText) view1.findViewById(R.id.content);
                TextView yinbiaot = (TextView) view1.findViewById(R.id.yinbiao);
                TextView pinyin = (TextView) view1.findViewById(R.id.pinyin);
                view1.setBackgroundResource(R.drawable.blackground_dddddd);
                yinbiaot.setTextColor(Color.parseColor("#66000000"));
                content.setTextColor(Color.parseColor("#000000"));
                pinyin.setTextColor(Color.parseColor("#66000000"));
            }
        }
        // With flag true, only the sentence shading is applied; nothing is recorded or reported.
        if (flag) {
            return;
        }
        // Recording the sentence as the shaded group lets setTime reset it later.
        manytime = sentences.getCutStart();
        EditText content = (EditText) view.findViewById(R.id.content);
        TextView pinyin = (TextView) view.findViewById(R.id.pinyin);
        TextView yinbiaot = (TextView) view.findViewById(R.id.yinbiao);
        content.setTextColor(Color.parseColor("#D0021B"));
        pinyin.setTextColor(Color.parseColor("#D0021B"));
        yinbiaot.setTextColor(Color.parseColor("#D0021B"));
        view.setBackgroundResource(R.drawable.blackground_ff);
        LinearLayout linearLayout = (LinearLayout) ((LinearLayout) ((TagCloudView) view.getParent()).getParent()).getParent();
        linearLayout.setBackgroundColor(Color.parseColor("#F2F2F2"));
        EditText tran = (EditText) linearLayout.findViewById(R.id.tran);
        tran.setBackgroundColor(Color.parseColor("#F2F2F2"));
        time = wordTokens.getStart();
        DataUtil.getInstance().currentTime = wordTokens.getStop();
        // Every word field first loses focus and cursor, so at most this one can become editable
        // afterwards.
        setFoucable();
        if (editFlag) {
            setEditMode(content);
        } else {
            // Outside edit mode, the clicked word stays read-only.
            content.setCursorVisible(false);
            content.clearFocus();
            content.setFocusable(false);
        }

        onclickListener.Onclick(-2, wordTokens.getStart(), view);
    }

    /**
     * Restores every word item and row to the white style and resets each translation field's
     * background drawable.
     */
    private void resetwordView() {
        Set<String> keys = map.keySet();
        for (String key : keys) {
            TextView content = (TextView) map.get(key).findViewById(R.id.content);
            TextView pinyin = (TextView) map.get(key).findViewById(R.id.pinyin);
            TextView yinbiaot = (TextView) map.get(key).findViewById(R.id.yinbiao);
            map.get(key).setBackgroundResource(R.drawable.blackground_ff);
            yinbiaot.setTextColor(Color.parseColor("#66000000"));
            content.setTextColor(Color.parseColor("#88000000"));
            pinyin.setTextColor(Color.parseColor("#66000000"));
            ((LinearLayout) ((LinearLayout) ((TagCloudView) map.get(key).getParent()).getParent()).getParent()).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        for (View view:tranViews) {
            view.setBackgroundResource(R.drawable.blackground_ff);
            LinearLayout parent = (LinearLayout) view.getParent();
        }
    }

    /**
     * Makes every word field non-focusable with no cursor and clears any focus it holds.
     */
    public void setFoucable() {
        Set<String> keys = map.keySet();
        for (String key : keys) {
            TextView content = (TextView) map.get(key).findViewById(R.id.content);
            content.setCursorVisible(false);
            content.clearFocus();
            content.setFocusable(false);
        }
    }

    public void setEditMode(EditText tran1){
    }
}
