/*
 * Shows the comment list held in a Root object, binding each comment's reply text, reply count,
 * voice marker, like count and state, name, flag, language level and avatar. Tapping a row, its
 * reply link or its avatar opens the comment thread or the author's page. The like button posts a
 * like or unlike and then asks the host screen to reload. Every cast assumes the context is a
 * FollowActivity, and the has and lang values travel to the thread screen as the CODE and LANG
 * extras.
 */
package co.torvalix.china.ui.main.adapt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.commentdata.Root;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;
import co.torvalix.china.ui.main.activity.FollowActivity;
import co.torvalix.china.ui.main.activity.FollowItemActivity;
import co.torvalix.china.ui.mine.activity.PersonalPageActivity;
import co.torvalix.china.utils.APPUtils;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.utils.DataUtil;
import co.torvalix.china.utils.HttpListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lueen.common.commonutils.JsonUtils;
import com.lueen.common.commonutils.SharedPreferencesUtils;
import com.lueen.common.commonutils.ToastUitl;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Locale;

public class RecordAdapt extends RecyclerView.Adapter<RecordAdapt.ViewHolder> {

    private Context mContext;
    private Root recordData;
    /**
     * Value sent as the "CODE" extra to the thread screen.
     */
    private String has;
    private String lang;

    public RecordAdapt(Context mContext, Root recordData, String has, String lang) {
        this.mContext = mContext;
        this.recordData = recordData;
        this.has = has;
        this.lang = lang;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null reply hides the text view; any other value, even an empty one, shows it.
        if (recordData.getCommentList().get(position).getReply() == null) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setText(recordData.getCommentList().get(position).getReply());
            holder.content.setVisibility(View.VISIBLE);
        }
        // The reply-count label appears only above one, e.g. counts 1 hides it and counts 3 shows
        // the label followed by " 3".
        if (recordData.getCommentList().get(position).getCounts() > 1) {
            holder.commentcount.setVisibility(View.VISIBLE);
            holder.commentcount.setText(mContext.getString(R.string.comments_btn_viewreplies)
                    + " " + recordData.getCommentList().get(position).getCounts());
        } else {
            holder.commentcount.setVisibility(View.GONE);
        }
        // equals is called on the literal, so only an empty record id hides the voice icon; a null
        // id still shows it. INVISIBLE keeps the icon's space in the layout.
        if (("").equals(recordData.getCommentList().get(position).getRecord_id())) {//语音id
            holder.voice.setVisibility(View.INVISIBLE);
        } else {
            holder.voice.setVisibility(View.VISIBLE);
        }
        holder.up_zan_number.setText("" + recordData.getCommentList().get(position).getCt());
        holder.name.setText(recordData.getCommentList().get(position).getName());
        // The country code becomes a flag emoji via a Locale with an empty language. The next
        // statement looks up the string "lang_name_<code>" by name and appends the level cp/100
        // with integer division, e.g. cp 250 gives " LV2".
        holder.country.setText(APPUtils.localeToEmoji(new Locale("", recordData.getCommentList().get(position).getCountry())));
        //level
        holder.languageLevel.setText(mContext.getResources().getString(mContext.getResources()
                        .getIdentifier("lang_name_"+ DataUtil.getInstance().code, "string", mContext.getPackageName()))
                + " LV" + recordData.getCommentList().get(position).getCp() / 100);
        // avatar_time is a query parameter on the avatar request, and the placeholder shows until
        // the image loads.
        Glide.with(mContext).load(CallServer.local("http://t.cdn.app.example/avatar/" + recordData.getCommentList().
                get(position).getUser_id() + ".jpg?time=" + recordData.getCommentList().
                get(position).getAvatar_time())).apply(new RequestOptions().placeholder(R.mipmap.ic_img_photo_temp)).into(holder.image);
        // A non-zero isdz shows the "on" icon with the highlight color.
        if (recordData.getCommentList().get(position).getIsdz() != 0) {
            holder.zan.setImageResource(R.mipmap.ic_up_zan_on);
            holder.up_zan_number.setTextColor(Color.parseColor("#D0021B"));
        } else {
            holder.zan.setImageResource(R.mipmap.ic_up_zan);
            holder.up_zan_number.setTextColor(Color.parseColor("#9b9b9b"));
        }

    }

    @Override
    public int getItemCount() {
        // A null Root gives an empty list.
        return recordData == null ? 0 : recordData.getCommentList().size();
    }

    /**
     * Holds one comment row and wires its click handlers, which read the comment at the current
     * adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView zan;
        TextView replay;
        ImageView voice;
        TextView name;
        ImageView image;
        TextView languageLevel;
        TextView down_zan_number;
        TextView up_zan_number;
        TextView content;
        TextView commentcount;
        TextView country;

        public ViewHolder(View view) {
            super(view);
            zan = view.findViewById(R.id.zan);
            voice = view.findViewById(R.id.voice);
            replay = view.findViewById(R.id.replay);
            // Replying needs a login; otherwise the login screen opens. The thread opens with flag
            // 2 and the author's name and ids.
            replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((FollowActivity) mContext).isLogin()) {
                        Intent intent1 = new Intent(mContext, FollowItemActivity.class);
                        intent1.putExtra("CODE", has);
                        intent1.putExtra("LANG", lang);
                        intent1.putExtra("name", recordData.getCommentList().get(getAdapterPosition()).getName() + "");
                        intent1.putExtra("TARGET", recordData.getCommentList().get(getAdapterPosition()).getId() + "");
                        intent1.putExtra("USERID", recordData.getCommentList().get(getAdapterPosition()).getUser_id() + "");
                        // TARGET and TOP both carry the tapped comment's id.
                        intent1.putExtra("TOP", recordData.getCommentList().get(getAdapterPosition()).getId() + "");
                        intent1.putExtra("flag", 2);
                        mContext.startActivity(intent1);
                    } else {
                        ((FollowActivity) mContext).startActivity(ThirdpartyLoginActivity.class);
                    }
                }
            });

            commentcount = view.findViewById(R.id.commentcount);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            languageLevel = view.findViewById(R.id.languageLevel);
            up_zan_number = view.findViewById(R.id.up_zan_number);
            down_zan_number = view.findViewById(R.id.down_zan_number);
            content = view.findViewById(R.id.content);
            country = view.findViewById(R.id.country);
            // A row tap opens the thread with no login check and slides the new screen in from the
            // bottom.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, FollowItemActivity.class);
                    intent.putExtra("CODE", has);
                    intent.putExtra("LANG", lang);
                    intent.putExtra("TARGET", recordData.getCommentList().get(getAdapterPosition()).getId() + "");
                    mContext.startActivity(intent);
                    ((FollowActivity) mContext).overridePendingTransition(R.anim.pickerview_slide_in_bottom, R.anim.pickerview_slide_out_bottom);
                }
            });

            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the opposite of the current state: isdz 0 sends state 1 and any other
                    // value sends 0.
                    final JsonData jsonData = new JsonData();
                    jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                    if (recordData.getCommentList().get(getAdapterPosition()).getIsdz() == 0) {
                        jsonData.setState(1);
                    } else {
                        jsonData.setState(0);
                    }
                    jsonData.setComment(recordData.getCommentList().get(getAdapterPosition()).getId());
                    // The list is not changed locally; only a response with errCode 0 shows a
                    // toast and calls getdata on the host, which reloads isdz and the counts.
                    CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), true, RequestMethod.POST, "https://t.api.app.example/approve", new HttpListener<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            Log.e("vedioData", response.get());
                            BaseData baseData = JsonUtils.fromJson(response.get(), BaseData.class);
                            if (baseData.errCode == 0) {
                                ToastUitl.show("点赞成功", 1);
                                ((FollowActivity) mContext).getdata();
                            }
                        }

                        @Override
                        public void onFailed(int what, Response<String> response) {

                        }
                    });
                }
            });
            // Opens the author's page with their user id, name and avatar time.
            image.setOnClickListener((new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    intent.putExtra("hash", recordData.getCommentList().get(getAdapterPosition()).getUser_id());
                    intent.putExtra("name", recordData.getCommentList().get(getAdapterPosition()).getName());
                    intent.putExtra("time", recordData.getCommentList().get(getAdapterPosition()).getAvatar_time());
                    mContext.startActivity(intent);
                }
            }));
        }
    }
}
