/*
 * Builds and drives an interactive transcript for a video: one row per sentence, each holding a
 * flow of word chips (word, pinyin, tone marks, pronunciation) and an editable translation line.
 * setVideoData inflates the rows and wires every listener; clicks then run through itemClick,
 * resetwordView, setFoucable and setEditMode, while setTime moves the highlight as time values
 * arrive. Selection state is shared across all of these through time, manytime, the two view maps
 * and the DataUtil singleton's currentTime and singWord flags. Edits write straight back into the
 * Sentences and WordTokens objects, and a word edit also asks a remote service for its pinyin. The
 * host is told of every selection through the OnclickListener, which must be set before any click
 * or setTime call.
 */
package co.torvalix.china.ui.main.adapt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import co.torvalix.china.ui.main.activity.PlayVideoActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepOneActivity;
import co.torvalix.china.ui.task.activity.EditPreviewStepTwoActivity;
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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.next.tagview.TagCloudView;

public class ScrollviewAdapt {

    /**
     * Last non-null data given to setVideoData; setLang rebuilds from it, so a call with real data
     * must come first.
     */
    public VideoData videoData;
    /**
     * Start time of the highlighted word token, or -1 after the sentence words icon is clicked;
     * setTime and the rebuild use it to restore and clear the highlight.
     */
    private int time;
    /**
     * Read by the translation click listener at click time, so changing it through setEditFlag
     * affects rows that are already built.
     */
    public boolean editFlag;
    /**
     * cutStart of the sentence whose chips are currently shaded, or -1 when none is; it is a key
     * into manymap.
     */
    private int manytime = -1;
    /**
     * Translation language code; only the thirteen codes in the switches below are shown or
     * written back, and any other leaves the translation line untouched.
     */
    public String lang = "en";
    /**
     * One inflated row per sentence, in sentence order; cleared and refilled by every setVideoData
     * call, so callers must attach the returned list again.
     */
    public final List<View> views = new ArrayList<>();
    /**
     * Translation EditTexts of all rows, used to strip focus from them and to recognise a
     * translation view in setEditMode.
     */
    public final List<View> tranViews = new ArrayList<>();
    /**
     * When true, a click opens the keyboard on the view and typing triggers pinyin lookups; when
     * false, setEditMode hands the view to a popup instead.
     */
    public boolean editFlagNext = false;
    private Context mContext;
    /**
     * Wnumber is the sentence index and Nnumber the token index within it, both recorded on the
     * last click or long click of a word.
     */
    public int Wnumber = 0;
    public int Nnumber = 0;

    /**
     * Changing the language rebuilds every row from the stored data and also resets editFlag to
     * false.
     */
    public void setLang(String lang) {
        this.lang = lang;
        setVideoData(null, false);
    }

    /**
     * Word chip per token, keyed by the token's start time as a string, e.g. start 1200 gives key
     * "1200"; two tokens with the same start share one key, and the later chip replaces the
     * earlier.
     */
    private Map<String, View> map = new HashMap<>();
    /**
     * Word chips of each sentence in order, keyed by the sentence's cutStart as a string.
     */
    private Map<String, List<View>> manymap = new HashMap<>();

    /**
     * The context must be an Activity, since the pinyin request casts it, and its concrete type
     * decides which popup setEditMode and the long click use.
     */
    public ScrollviewAdapt(Context mContext) {
        this.mContext = mContext;
        Log.e("mContext", mContext + "");
    }

    /**
     * A null argument reuses the stored data; any selection kept in time is re-applied to the new
     * chips, while manytime still names a sentence whose old chips are gone.
     */
    public List<View> setVideoData(final VideoData videoData1, boolean editflag) {
        final VideoData videoData;
        if (videoData1 != null) {
            videoData = videoData1;
            this.videoData = videoData;
        } else {
            videoData = this.videoData;
        }
        editFlag = editflag;
        // All four collections are cleared first, so the maps only ever refer to chips of the
        // current build.
        views.clear();
        map.clear();
        manymap.clear();
        tranViews.clear();
        // Each sentence produces one row, a TagCloudView of word chips plus its translation line
        // and words icon.
        for (Sentences sentences : videoData.getData().getSentences()) {
            Log.e("mContext", mContext + "");
            View contentView = LayoutInflater.from(mContext).
                    inflate(R.layout.mylayout, null, false);
            TagCloudView mTagCloudView = contentView.findViewById(R.id.tag_cloud_view);
            ImageView imageView = contentView.findViewById(R.id.words);
            // Only the first row gets 14dp of top padding; indexOf matches by equals.
            if (videoData.getData().getSentences().indexOf(sentences) == 0) {
                contentView.setPadding(0, DensityUtil.dip2px(mContext, 14), 0, 0);
            }
            // The translation starts non-focusable, and only setEditMode makes it editable after a
            // click in edit mode.
            EditText tranView = contentView.findViewById(R.id.tran);
            tranView.setCursorVisible(false);
            tranView.clearFocus();
            tranView.setFocusable(false);
            tranViews.add(tranView);
            // The watcher is attached before the text is set further down, so that initial setText
            // also fires it and writes the shown text back into the same language field.
            tranView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // With no Trans object there is nothing to write into, so edits to this line
                    // are not stored.
                    if (editable == null || sentences.getTrans() == null) {
                        return;
                    } else {
                        // The current lang picks the field that is written, so switching language
                        // while editing sends later text to the new field.
                        switch (lang) {
                            case "en":
                                sentences.getTrans().setEn(editable.toString());
                                break;
                            case "zh":
                                sentences.getTrans().setZh(editable.toString());
                                break;
                            case "ko":
                                sentences.getTrans().setKo(editable.toString());
                                break;
                            case "ja":
                                sentences.getTrans().setJa(editable.toString());
                                break;
                            case "fr":
                                sentences.getTrans().setFr(editable.toString());
                                break;
                            case "de":
                                sentences.getTrans().setDe(editable.toString());
                                break;
                            case "pt":
                                sentences.getTrans().setPt(editable.toString());
                                break;
                            case "ru":
                                sentences.getTrans().setRu(editable.toString());
                                break;
                            case "es":
                                sentences.getTrans().setEs(editable.toString());
                                break;
                            case "it":
                                sentences.getTrans().setIt(editable.toString());
                                break;
                            case "ar":
                                sentences.getTrans().setAr(editable.toString());
                                break;
                            case "hi":
                                sentences.getTrans().setHi(editable.toString());
                                break;
                            case "nl":
                                sentences.getTrans().setNl(editable.toString());
                                break;
                        }
                    }
                }
            });
            tranView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Outside edit mode a tap on the translation does nothing.
                    if (editFlag) {
                        resetwordView();
                        // After clearing every selection, the chips of this sentence are shaded so
                        // the whole sentence reads as the one being edited.
                        List<View> views = manymap.get(sentences.getCutStart() + "");
                        if (views != null) {
                            for (View view1 : views) {
                                EditText editText = view1.findViewById(R.id.content);
                                TextView tag = view1.findViewById(R.id.yinbiao);
                                TextView pinyin = view1.findViewById(R.id.pinyin);
                                view1.setBackgroundResource(R.drawable.blackground_dddddd);
                                tag.setTextColor(Color.parseColor("#66000000"));
                                editText.setTextColor(Color.parseColor("#000000"));
                                pinyin.setTextColor(Color.parseColor("#66000000"));
                            }
                        }
                        // The translation sits two LinearLayout levels below the row, so the row
                        // is found by walking up twice; the casts require that layout nesting.
                        view.setBackgroundResource(R.drawable.blackground_ff);
                        LinearLayout linearLayout1 = (LinearLayout) view.getParent();
                        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getParent();
                        linearLayout2.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        ImageView imageView = linearLayout2.findViewById(R.id.words);
                        imageView.setImageResource(R.mipmap.ic_words_on);

                        // The tap is handed on as an EditText, which either gains focus with the
                        // keyboard or opens a popup, depending on editFlagNext.
                        setEditMode((EditText) view);
                    }
                }
            });
            // A missing Trans object leaves the translation line empty.
            if (sentences.getTrans() != null) {
                switch (lang) {
                    case "en":
                        tranView.setText(sentences.getTrans().getEn());
                        break;
                    case "zh":
                        tranView.setText(sentences.getTrans().getZh());
                        break;
                    case "ko":
                        tranView.setText(sentences.getTrans().getKo());
                        break;
                    case "ja":
                        tranView.setText(sentences.getTrans().getJa());
                        break;
                    case "fr":
                        tranView.setText(sentences.getTrans().getFr());
                        break;
                    case "de":
                        tranView.setText(sentences.getTrans().getDe());
                        break;
                    case "pt":
                        tranView.setText(sentences.getTrans().getPt());
                        break;
                    case "ru":
                        tranView.setText(sentences.getTrans().getRu());
                        break;
                    case "es":
                        tranView.setText(sentences.getTrans().getEs());
                        break;
                    case "it":
                        tranView.setText(sentences.getTrans().getIt());
                        break;
                    case "ar":
                        tranView.setText(sentences.getTrans().getAr());
                        break;
                    case "hi":
                        tranView.setText(sentences.getTrans().getHi());
                        break;
                    case "nl":
                        tranView.setText(sentences.getTrans().getNl());
                        break;
                }
            }
            // The words icon selects the whole sentence rather than one word.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // time is cleared so setTime and a rebuild stop treating any token as
                    // highlighted.
                    time = -1;
                    Log.e("words", "words");
                    // singWord set to true lets later setTime calls run their highlighting instead
                    // of being forwarded straight to the listener.
                    DataUtil.getInstance().singWord = true;
                    // Every chip is visited: the one whose start equals this sentence's cutStart
                    // gets the shaded style and shades its row, and all others are put back to the
                    // plain style with a white row.
                    Set<String> sets = map.keySet();
                    Iterator<String> iterator = sets.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Only a token whose start time equals the sentence's cutStart is matched
                        // here, so a sentence whose first token starts later shades nothing in
                        // this loop.
                        if (key.equals(sentences.getCutStart() + "")) {
                            View view1 = map.get(key);
                            TextView content = view1.findViewById(R.id.content);
                            TextView pinyin = view1.findViewById(R.id.pinyin);
                            TextView tag = view1.findViewById(R.id.yinbiao);
                            map.get(key).setBackgroundResource(R.drawable.blackground_dddddd);
                            tag.setTextColor(Color.parseColor("#66000000"));
                            content.setTextColor(Color.parseColor("#000000"));
                            pinyin.setTextColor(Color.parseColor("#66000000"));
                            // Chip, TagCloudView, inner LinearLayout and row: three getParent
                            // steps reach the row that holds the words icon.
                            View view2 = (View) map.get(key).getParent();
                            view2 = (View) view2.getParent();
                            view2 = (View) view2.getParent();
                            ImageView imageView = view2.findViewById(R.id.words);
                            imageView.setImageResource(R.mipmap.ic_words_on);
                            view2.setBackgroundColor(Color.parseColor("#F2F2F2"));
                        } else {
                            // The other chips are reset, and the row reached two or three levels
                            // up gets its translation, icon and background back to the unselected
                            // look.
                            View view1 = map.get(key);
                            TextView content = view1.findViewById(R.id.content);
                            TextView pinyin = view1.findViewById(R.id.pinyin);
                            TextView tag = view1.findViewById(R.id.yinbiao);
                            map.get(key).setBackgroundResource(R.drawable.blackground_ff);
                            View view2 = (View) map.get(key).getParent();
                            view2 = (View) view2.getParent();
                            View tran = view2.findViewById(R.id.tran);
                            ImageView linearLayout1 = (ImageView) ((View) view2.getParent()).findViewById(R.id.words);
                            linearLayout1.setImageResource(R.mipmap.ic_words);
                            tran.setBackgroundColor(Color.parseColor("#ffffff"));
                            pinyin.setTextColor(Color.parseColor("#66000000"));
                            content.setTextColor(Color.parseColor("#88000000"));
                            tag.setTextColor(Color.parseColor("#66000000"));
                            LinearLayout sentenceLayout = (LinearLayout) ((LinearLayout) ((TagCloudView) map.get(key).getParent()).getParent()).getParent();
                            sentenceLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                        }
                    }

                    // currentTime takes the sentence's end and manytime its start, so setTime
                    // clears this sentence when it later receives -2.
                    DataUtil.getInstance().currentTime = sentences.getCutStop();
                    manytime = sentences.getCutStart();
                    // The listener receives -2 in place of a sentence index, with the sentence
                    // start and no view.
                    onclickListener.Onclick(-2, sentences.getCutStart(), null);

                }
            });
            // Chips of this sentence only, stored in manymap under its cutStart once all tokens
            // are built.
            List<View> views = new ArrayList<>();
            for (WordTokens wordTokens : sentences.getWordTokens()) {
                View viewItem = LayoutInflater.from(mContext).
                        inflate(R.layout.flow_item_layout, null, false);
                // The sentence index is kept as the chip's tag; setTime reads it back as the
                // position passed to the listener.
                viewItem.setTag(videoData.getData().getSentences().indexOf(sentences));
                map.put(wordTokens.getStart() + "", viewItem);
                views.add(viewItem);
                viewItem.findViewById(R.id.layout);

                // A tap anywhere on the chip selects that word without suppressing focus.
                viewItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClick(view, sentences, wordTokens, false);
                    }
                });

                EditText content = viewItem.findViewById(R.id.content);
                TextView pinyin = viewItem.findViewById(R.id.pinyin);
                TextView tag = viewItem.findViewById(R.id.yinbiao);

                // Fires on every change to the word text, including the setText done while
                // building, where editFlagNext decides whether a lookup is sent.
                content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(final Editable editable) {
                        // Lookups run only while editFlagNext is set and the text is non-empty,
                        // one POST per change.
                        if (editFlagNext && !"".equals(editable.toString())) {
                            ArrayList<String> arrayList = new ArrayList<>();
                            arrayList.add(editable.toString());
                            PinYinData pinYinData = new PinYinData();
                            pinYinData.setString(arrayList);
                            // The request body holds the single typed string and the creator value
                            // saved under "HASCODE" in shared preferences, with "" when none is
                            // saved.
                            pinYinData.setCreator((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                            // The context is cast to Activity for the request, which is why the
                            // constructor needs an Activity.
                            CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(pinYinData),
                                    false, RequestMethod.POST,
                                    "https://pinyin.example/getPinyin"
                                    , new HttpListener<String>() {
                                        @Override
                                        public void onSucceed(int what, Response<String> response) {
                                            Log.e("afterTextChanged", response.get());
                                            // The response is parsed into the same PinYinData
                                            // shape; its first pinyins entry is split on spaces
                                            // into syllables such as "ni3" and "hao3".
                                            PinYinData pinYinData12 = JsonUtils.fromJson(response.get(), PinYinData.class);
                                            if (pinYinData12.getPinyins().size() >= 1 && !pinYinData12.getPinyins().get(0).equals("")) {
                                                getPinyin(pinYinData12.getPinyins().get(0).split(" "), pinyin, tag);
                                                // A non-empty first pinyin sets the token's word and
                                                // pron; a failed request sets the word alone, and an
                                                // empty answer neither.
                                                wordTokens.setWord(editable.toString());
                                                wordTokens.setPron(pinYinData12.getPinyins().get(0));
                                            }
                                        }

                                        @Override
                                        public void onFailed(int what, Response<String> response) {
                                            // On failure the typed word is still stored, while the
                                            // pron keeps its earlier value.
                                            wordTokens.setWord(editable.toString());
                                        }
                                    });
                            Log.e("afterTextChanged", editable.toString());
                        }
                    }
                });
                // A long press records the word's position and, in PlayVideoActivity only, opens
                // the edit popup for its sentence.
                content.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        Wnumber = videoData.getData().getSentences().indexOf(sentences);
                        Nnumber = sentences.getWordTokens().indexOf(wordTokens);
                        if (mContext instanceof PlayVideoActivity) {
                            ((PlayVideoActivity) mContext).videoFragment.setEditpopu(view, sentences, true);
                        }
                        // Returning false leaves the long press unconsumed, so other handling for
                        // it still runs.
                        return false;
                    }
                });
                // Tapping the word text records its position and then, except in
                // EditPreviewStepTwoActivity, selects it like a tap on the chip.
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Wnumber = videoData.getData().getSentences().indexOf(sentences);
                        Nnumber = sentences.getWordTokens().indexOf(wordTokens);
                        if (mContext instanceof EditPreviewStepTwoActivity) return;
                        Log.e("edit", "edit");
                        EditText editText = (EditText) view;
                        // The EditText's parent is passed because itemClick expects the chip root
                        // whose own parent is the TagCloudView.
                        itemClick((RelativeLayout) editText.getParent(), sentences, wordTokens, false);
                    }
                });
                TextView yinbiao = viewItem.findViewById(R.id.yinbiao);
                TextView translate = viewItem.findViewById(R.id.translate);
                RelativeLayout relativeLayout = viewItem.findViewById(R.id.layout);
                // Both strings start with one space, and each syllable adds its own trailing
                // space.
                String pinyinz = " ";
                String yinbiaoz = " ";
                // Pinyin and tone lines are built only when the video's language is "zh"; every
                // other language hides them.
                if (videoData.getData().getLang().equals("zh")) {
                    // each syllable ends with its tone number, which is shown as a tone mark
                    String[] syllables = wordTokens.getPron().split(" ");
                    String text = " ";
                    for (String str : syllables) {
                        // index stays 0 for an empty piece, which comes from doubled spaces in
                        // pron, so no tone mark is added for it.
                        int index = 0;
                        if (str.length() != 0) {
                            pinyinz += str.substring(0, str.length() - 1) + " ";
                            // The last character must be a digit; for "hao3" the letters "hao" go
                            // to the pinyin line and 3 selects the mark.
                            index = Integer.parseInt(str.substring(str.length() - 1, str.length()));
                        }
                        // Example "ni3 hao3": pinyin becomes " ni hao " and the tone line " " + "
                        // ˇ " + "  ˇ  ", each mark padded by formatCenterUnit to the syllable's
                        // length.
                        switch (index) {
                            case 0:
                                text = " ";
                                break;
                            case 1:
                                text = "ˉ";
                                break;
                            case 2:
                                text = "ˊ";
                                break;
                            case 3:
                                text = "ˇ";
                                break;
                            case 4:
                                text = "ˋ";
                                break;
                        }
                        if (str.length() != 0) {
                            yinbiaoz += formatCenterUnit(str.substring(0, str.length() - 1), text) + " ";
                        }

                    }
                } else {
                    pinyin.setVisibility(View.GONE);
                    yinbiao.setVisibility(View.GONE);
                }
                // Rebuilding keeps the word highlight: the token whose start equals time gets the
                // #D0021B text colour and all others the normal colours.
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
                // Word text is not focusable until setEditMode enables it for the selected word.
                content.setFocusable(false);
                content.setText(wordTokens.getWord());
                pinyin.setText(pinyinz);
                yinbiao.setText(yinbiaoz);
                // The translate line always shows the raw pron, tone digits included, in every
                // language.
                translate.setText(wordTokens.getPron());
                // Chips are added in token order, so the flow keeps the sentence's word order.
                mTagCloudView.addView(viewItem);
            }
            // A later sentence with the same cutStart replaces this list in manymap.
            manymap.put(sentences.getCutStart() + "", views);
            this.views.add(contentView);
        }
        // The returned list is the live field, refilled on the next build.
        return this.views;
    }

    /**
     * Fills the pinyin and tone views from syllables like "hao3" and returns the tone line; "hao3"
     * gives pinyin "hao " and tone line " " + "  ˇ " + " ".
     */
    public String getPinyin(String[] pinyinsx, TextView textView, TextView textView1) {
        int index = 0;
        String text = " ";
        String tagId = "";
        String yinbiao = " ";
        // Unlike the build loop, empty pieces are not skipped, so every entry must have at least
        // one character and end in a digit.
        for (String str : pinyinsx) {
            tagId += str.substring(0, str.length() - 1) + " ";
            index = Integer.parseInt(str.substring(str.length() - 1, str.length()));
            switch (index) {
                case 0:
                    text = " ";
                    break;
                case 1:
                    text = "ˉ";
                    break;
                case 2:
                    text = "ˊ";
                    break;
                case 3:
                    text = "ˇ";
                    break;
                case 4:
                    text = "ˋ";
                    break;

            }
            yinbiao += formatCenterUnit(str.substring(0, str.length() - 1), text) + " ";
        }
        textView.setText(tagId);
        textView1.setText(yinbiao);
        return yinbiao;
    }

    /**
     * Selects one word: resets all chips, shades the word's sentence and, unless noFocus is set,
     * highlights the word, records its times and informs the listener.
     */
    public void itemClick(View view, Sentences sentences, WordTokens wordTokens, boolean noFocus) {
        DataUtil.getInstance().singWord = false;
        resetwordView();
        // Shading the whole sentence first means the chosen word stands out in red against its
        // grey neighbours.
        List<View> views = manymap.get(sentences.getCutStart() + "");
        if (views != null) {
            for (View view1 : views) {
                EditText editText = view1.findViewById(R.id.content);
                TextView tag = view1.findViewById(R.id.yinbiao);
                TextView pinyin = view1.findViewById(R.id.pinyin);
                view1.setBackgroundResource(R.drawable.blackground_dddddd);
                tag.setTextColor(Color.parseColor("#66000000"));
                editText.setTextColor(Color.parseColor("#000000"));
                pinyin.setTextColor(Color.parseColor("#66000000"));
            }
        }
        // With noFocus the sentence stays shaded but time, manytime, currentTime and the listener
        // are left unchanged.
        if (noFocus) return;
        manytime = sentences.getCutStart();
        EditText content = view.findViewById(R.id.content);
        TextView pinyin = view.findViewById(R.id.pinyin);
        TextView tag = view.findViewById(R.id.yinbiao);
        content.setTextColor(Color.parseColor("#D0021B"));
        pinyin.setTextColor(Color.parseColor("#D0021B"));
        tag.setTextColor(Color.parseColor("#D0021B"));
        // view must be a chip root added directly to a TagCloudView, as the cast below requires.
        view.setBackgroundResource(R.drawable.blackground_ff);


        LinearLayout linearLayout1 = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
        LinearLayout linearLayout2 = (LinearLayout) linearLayout1.getParent();
        linearLayout2.setBackgroundColor(Color.parseColor("#F2F2F2"));

        ImageView imageView = linearLayout2.findViewById(R.id.words);
        imageView.setImageResource(R.mipmap.ic_words_on);
        View tranview = linearLayout2.findViewById(R.id.tran);
        tranview.setBackgroundColor(Color.parseColor("#F2F2F2"));

        // time and currentTime now hold the word's start and stop, which setTime reads to move or
        // hold the highlight.
        time = wordTokens.getStart();
        DataUtil.getInstance().currentTime = wordTokens.getStop();
        // All views lose focus first so at most the one setEditMode re-enables can take input.
        setFoucable();
        if (editFlag == true) {
            setEditMode(content);
        } else {
            content.setCursorVisible(false);
            content.clearFocus();
            content.setFocusable(false);
        }

        // The listener receives -2 as position with the word's start and chip.
        onclickListener.Onclick(-2, wordTokens.getStart(), view);

    }

    /**
     * Returns every chip and row to the unselected look and every translation line to its plain
     * background.
     */
    private void resetwordView() {
        Set<String> sets = map.keySet();
        Iterator<String> iterator = sets.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            TextView content = map.get(key).findViewById(R.id.content);
            TextView pinyin = map.get(key).findViewById(R.id.pinyin);
            TextView tag = map.get(key).findViewById(R.id.yinbiao);
            // Rows are reached through the chip's TagCloudView and two LinearLayouts, the same
            // nesting setVideoData builds.
            map.get(key).setBackgroundResource(R.drawable.blackground_ff);
            tag.setTextColor(Color.parseColor("#66000000"));
            content.setTextColor(Color.parseColor("#88000000"));
            pinyin.setTextColor(Color.parseColor("#66000000"));
            TagCloudView tagCloudView = (TagCloudView) map.get(key).getParent();
            LinearLayout linearLayout2 = (LinearLayout) tagCloudView.getParent();
            linearLayout2 = (LinearLayout) linearLayout2.getParent();
            ImageView imageView = linearLayout2.findViewById(R.id.words);
            imageView.setImageResource(R.mipmap.ic_words);
            linearLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        for (View view : tranViews) {
            view.setBackgroundResource(R.drawable.blackground_ff);
            LinearLayout linearLayout2 = (LinearLayout) view.getParent();
        }
    }

    /**
     * Either makes the view editable with the keyboard (editFlagNext true) or passes it to the
     * host's popup.
     */
    public void setEditMode(EditText content) {
        if (editFlagNext == true) {
            if (mContext instanceof PlayVideoActivity) {
                // The keyboard is toggled only while the fragment's inputFlag is false, and the
                // video padding is adjusted with it.
                if (!((PlayVideoActivity) mContext).videoFragment.inputFlag) {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    ((PlayVideoActivity) mContext).videoFragment.setVideoPadding();
                }
            }
            // Focus and cursor are turned on only for this view, after setFoucable turned them off
            // everywhere.
            content.setFocusable(true);
            content.setCursorVisible(true);
            content.setFocusableInTouchMode(true);
            content.requestFocus();
        } else {
            Log.e("setEditMode", "setEditMode");
            // The popup owner depends on the activity type; in any other context only translation
            // views are passed on, with the context treated as EditPreviewStepTwoActivity.
            if (mContext instanceof PlayVideoActivity) {
                ((PlayVideoActivity) mContext).videoFragment.setNextPopu(content);
            } else if (mContext instanceof EditPreviewStepOneActivity) {
                ((EditPreviewStepOneActivity) mContext).editVideoFragment.setNextPopu(content);
            } else {
                if (tranViews.contains(content)) {
                    ((EditPreviewStepTwoActivity) mContext).editVideoFragment.setNextPopu(content);
                }
            }

        }
    }

    /**
     * Strips cursor and focus from every translation and word view, so no field keeps input from
     * an earlier selection.
     */
    public void setFoucable() {
        for (View view : tranViews) {
            view.clearFocus();
            view.setFocusable(false);
        }
        Set<String> sets = map.keySet();
        Iterator<String> iterator = sets.iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            TextView textView = map.get(key).findViewById(R.id.content);
            textView.setCursorVisible(false);
            textView.clearFocus();
            textView.setFocusable(false);
        }
    }

    /**
     * Listeners read editFlag when clicked, so built rows need no rebuild for this to take effect.
     */
    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    /**
     * Moves the highlight to the word whose start equals the given time and shades its sentence
     * when the time is a sentence start; -2 clears the shaded sentence and -1 is ignored.
     */
    public void setTime(int time) {
        // While a word is selected and the sentence icon was not the last selection, the time is
        // only forwarded with position 0 and nothing is repainted.
        if (DataUtil.getInstance().currentTime != -1 && !DataUtil.getInstance().singWord) {
            onclickListener.Onclick(0, time, null);
            return;
        }
        // -2 unshades the sentence named by manytime, sets its rows back to white and forgets it.
        if (time == -2) {
            List<View> views = manymap.get(manytime + "");
            if (views != null) {
                for (View view1 : views) {
                    TextView editText = view1.findViewById(R.id.content);
                    TextView tag2 = view1.findViewById(R.id.yinbiao);
                    TextView pinyin3 = view1.findViewById(R.id.pinyin);
                    view1.setBackgroundColor(Color.parseColor("#ffffff"));
                    tag2.setTextColor(Color.parseColor("#66000000"));
                    editText.setTextColor(Color.parseColor("#80000000"));
                    pinyin3.setTextColor(Color.parseColor("#66000000"));
                    LinearLayout myLinearLayout = (LinearLayout) ((TagCloudView) view1.getParent()).getParent();
                    View tranid = myLinearLayout.findViewById(R.id.tran);
                    tranid.setBackgroundColor(Color.parseColor("#ffffff"));
                    LinearLayout linearLayout2 = (LinearLayout) myLinearLayout.getParent();

                    ImageView imageView1 = linearLayout2.findViewById(R.id.words);
                    imageView1.setImageResource(R.mipmap.ic_words);
                    linearLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
            manytime = -1;
            return;
        } else if (time == -1) {
            return;
        } else if (DataUtil.getInstance().currentTime == time) {
            onclickListener.Onclick(0, time, null);
            return;
        }
        // The previously highlighted word is un-highlighted first; with no word at this.time this
        // step does nothing.
        if (map.size() != 0) {
            View view = map.get(this.time + "");
            if (view != null) {
                TextView editText = view.findViewById(R.id.content);
                TextView pinyin = view.findViewById(R.id.pinyin);
                TextView tag = view.findViewById(R.id.yinbiao);
                // Text colour #80000000 is read as a word in an unshaded sentence and restored to
                // white; any other colour, including the red highlight, is restored to the shaded
                // grey style.
                if (editText.getTextColors().getDefaultColor() == Color.parseColor("#80000000")) {
                    view.setBackgroundResource(R.drawable.blackground_ff);
                    editText.setTextColor(Color.parseColor("#80000000"));
                    pinyin.setTextColor(Color.parseColor("#66000000"));
                    tag.setTextColor(Color.parseColor("#66000000"));
                    LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
                    View tran = linearLayout.findViewById(R.id.tran);
                    tran.setBackgroundColor(Color.parseColor("#ffffff"));
                    LinearLayout linearLayout2 = (LinearLayout) linearLayout.getParent();
                    ImageView imageView1 = linearLayout2.findViewById(R.id.words);
                    imageView1.setImageResource(R.mipmap.ic_words);
                    linearLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    view.setBackgroundResource(R.drawable.blackground_dddddd);
                    editText.setTextColor(Color.parseColor("#000000"));
                    pinyin.setTextColor(Color.parseColor("#66000000"));
                    tag.setTextColor(Color.parseColor("#66000000"));
                    LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view.getParent()).getParent();
                    View ta1 = linearLayout.findViewById(R.id.tran);
                    ta1.setBackgroundColor(Color.parseColor("#F2F2F2"));
                    LinearLayout linearLayout2 = (LinearLayout) linearLayout.getParent();
                    ImageView imageView1 = linearLayout2.findViewById(R.id.words);
                    imageView1.setImageResource(R.mipmap.ic_words_on);
                    linearLayout2.setBackgroundColor(Color.parseColor("#F2F2F2"));
                }
            }
        }
        // A time equal to a sentence's cutStart makes that sentence the shaded one, unshading the
        // previous one first.
        if (manymap.get(time + "") != null) {
            List<View> views = manymap.get(manytime + "");
            if (views != null) {
                for (View view1 : views) {
                    TextView editText = view1.findViewById(R.id.content);
                    TextView pinyin2 = view1.findViewById(R.id.pinyin);
                    TextView tag2 = view1.findViewById(R.id.yinbiao);
                    view1.setBackgroundResource(R.drawable.blackground_ff);
                    editText.setTextColor(Color.parseColor("#80000000"));
                    pinyin2.setTextColor(Color.parseColor("#66000000"));
                    tag2.setTextColor(Color.parseColor("#66000000"));
                    LinearLayout myLinearLayout = (LinearLayout) ((TagCloudView) view1.getParent()).getParent();
                    View tranid = myLinearLayout.findViewById(R.id.tran);
                    tranid.setBackgroundColor(Color.parseColor("#ffffff"));
                    LinearLayout linearLayout2 = (LinearLayout) myLinearLayout.getParent();
                    ImageView imageView1 = linearLayout2.findViewById(R.id.words);
                    imageView1.setImageResource(R.mipmap.ic_words);
                    linearLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
            // Example: a sentence at cutStart 0 with tokens at 0 and 800; setTime(0) shades the
            // sentence and highlights the first word, setTime(800) turns the first word grey and
            // highlights the second.
            views = manymap.get(time + "");
            for (View view2 : views) {
                LinearLayout linearLayout = (LinearLayout) ((TagCloudView) view2.getParent()).getParent();
                View ta1 = linearLayout.findViewById(R.id.tran);
                ta1.setBackgroundColor(Color.parseColor("#F2F2F2"));
                LinearLayout linearLayout2 = (LinearLayout) linearLayout.getParent();
                ImageView imageView1 = linearLayout2.findViewById(R.id.words);
                imageView1.setImageResource(R.mipmap.ic_words_on);
                linearLayout2.setBackgroundColor(Color.parseColor("#F2F2F2"));
                view2.setBackgroundResource(R.drawable.blackground_dddddd);
                TextView editText = view2.findViewById(R.id.content);
                TextView pinyin = view2.findViewById(R.id.pinyin);
                TextView tag = view2.findViewById(R.id.yinbiao);
                tag.setTextColor(Color.parseColor("#66000000"));
                editText.setTextColor(Color.parseColor("#000000"));
                pinyin.setTextColor(Color.parseColor("#66000000"));
            }
            manytime = time;
        }
        // Only an exact token start is highlighted; a time between starts, such as 400 above, only
        // dims the previous word and leaves this.time unchanged.
        View view = map.get(time + "");
        if (view == null) return;
        // The position is the sentence index stored as the chip's tag.
        onclickListener.Onclick((Integer) view.getTag(), time, view);
        TextView content2 = view.findViewById(R.id.content);
        TextView pinyin2 = view.findViewById(R.id.pinyin);
        TextView tag2 = view.findViewById(R.id.yinbiao);
        content2.setTextColor(Color.parseColor("#D0021B"));
        pinyin2.setTextColor(Color.parseColor("#D0021B"));
        tag2.setTextColor(Color.parseColor("#D0021B"));
        view.setBackgroundResource(R.drawable.blackground_fffff);
        // Recorded last so the next call knows which word to un-highlight.
        this.time = time;

    }

    // pads the tone mark so it sits over the middle of the syllable
    private String formatCenterUnit(String pinyinunit, String pinyinz) {
        // The mark gets left spaces and, from three letters on, right spaces; "hao" with "ˇ" gives
        // "  ˇ ", and lengths outside 1 to 6 return the mark with no padding.
        switch (pinyinunit.length()) {
            case 1:
                pinyinz = "" + pinyinz;
                break;
            case 2:
                pinyinz = " " + pinyinz;
                break;
            case 3:
                pinyinz = "  " + pinyinz + " ";
                break;
            case 4:
                pinyinz = "  " + pinyinz + "  ";
                break;
            case 5:
                pinyinz = "  " + pinyinz + "   ";
                break;
            case 6:
                pinyinz = "  " + pinyinz + "   ";
                break;

        }
        return pinyinz;
    }

    /**
     * Called without a null check by clicks and setTime, so it must be set through setOnclick
     * before either happens.
     */
    private OnclickListener onclickListener;

    public void setOnclick(OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
    }

    /**
     * position is a sentence index, -2 for a click-driven selection or 0 for a forwarded time;
     * start is the token or sentence time; view is the chip or null.
     */
    public interface OnclickListener {
        void Onclick(int position, int start, View view);
    }

}
