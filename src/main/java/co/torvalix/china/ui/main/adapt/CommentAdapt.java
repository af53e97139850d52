/*
 * Lists the comments of a Root, first rotating the list so that the last comment becomes row 0,
 * which is treated as the top comment everywhere else. Each row shows the reply text, a reply
 * count, an optional @name, the like count and state, the avatar, a country flag and a language
 * level. A tap on reply opens CommentsActivity if the user is logged in and the login screen if
 * not. A tap on the avatar opens the user's personal page. A tap on the like icon posts the
 * toggled state and, on success, asks the activity to reload. The reply and like paths cast
 * mContext to FollowItemActivity, so the adapter must live in that activity.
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
import co.torvalix.china.app.AppConstant;
import co.torvalix.china.bean.BaseData;
import co.torvalix.china.bean.JsonData;
import co.torvalix.china.bean.commentdata.CommentList;
import co.torvalix.china.bean.commentdata.Root;
import co.torvalix.china.ui.login.activity.ThirdpartyLoginActivity;
import co.torvalix.china.ui.main.activity.CommentsActivity;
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

public class CommentAdapt extends RecyclerView.Adapter<CommentAdapt.ViewHolder> {
    private Context mContext;
    private Root recordData;
    private String has;
    private String lang;
    /**
     * Rotates the Root's own list, so the caller's data is changed too.
     */
    public CommentAdapt(Context context, Root recordData, String has,String lang) {
        this.mContext = context;
        this.recordData = recordData;
        this.has = has;
        this.lang = lang;
        // move the last comment to the top of the list
        recordData.getCommentList().addFirst(recordData.getCommentList().getLast());
        recordData.getCommentList().removeLast();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A comment with a null reply hides its text view.
        if (recordData.getCommentList().get(position).getReply() == null){
            holder.content.setVisibility(View.GONE);
        }else{
            holder.content.setText(recordData.getCommentList().get(position).getReply());
            holder.content.setVisibility(View.VISIBLE);
        }
        // The count shows only above one: 1 stays hidden, while 3 reads "View 3 replies".
        if (recordData.getCommentList().get(position).getCounts() > 1){
            holder.commentcount.setVisibility(View.VISIBLE);
            holder.commentcount.setText("View "+recordData.getCommentList().get(position).getCounts() + " replies");
        }else{
            holder.commentcount.setVisibility(View.GONE);
        }
        // Only the top comment at row 0 shows the divider. Other rows keep its space with
        // INVISIBLE.
        if (position == 0){
            holder.line.setVisibility(View.VISIBLE);
        }else {
            holder.line.setVisibility(View.INVISIBLE);
        }
        // The @name is hidden when there is no parent, when the parent is the top comment at row
        // 0, or when the user replied to their own comment. Otherwise it shows "@" followed by the
        // parent's name.
        if (recordData.getCommentList().get(position).getParent_name() == null){
            holder.replayname.setVisibility(View.GONE);
        }else{
            if (recordData.getCommentList().get(0).getId().equals(recordData.getCommentList().get(position).getParent_id())){
                holder.replayname.setVisibility(View.GONE);
            }else{
                if (!recordData.getCommentList().get(position).getParent_user().equals(recordData.getCommentList().get(position).getUser_id())){
                    holder.replayname.setVisibility(View.VISIBLE);
                    holder.replayname.setText("@"+recordData.getCommentList().get(position).getParent_name());
                }else{
                    holder.replayname.setVisibility(View.GONE);
                }


            }
        }

        holder.up_zan_number.setText(recordData.getCommentList().get(position).getCt()+"");
        // The voice icon is hidden on every row, but it keeps its space.
        holder.voice.setVisibility(View.INVISIBLE);
        holder.name.setText(recordData.getCommentList().get(position).getName());
        // A Locale with an empty language and the comment's country code is turned into a flag.
        holder.country.setText(APPUtils.localeToEmoji(new Locale("", recordData.getCommentList().get(position).getCountry())));
        // The language name comes from the global DataUtil code, so every row shows the same
        // language, followed by getCp() divided by 100. A code without a lang_name_ string makes
        // getString throw.
        holder.languageLevel.setText(mContext.getResources().getString(mContext.getResources().getIdentifier("lang_name_"+ DataUtil.getInstance().code,
                "string",
                mContext.getPackageName()))+" "+recordData.getCommentList().get(position).getCp()/100);
        // The avatar URL carries the user id plus avatar_time as a query, so a newer avatar time
        // gives a different URL than the old image.
        Glide.with(mContext).load(CallServer.local("http://cdn.example/avatar/" + recordData.getCommentList().get(position).getUser_id() + ".jpg?time=" + recordData.getCommentList().get(position).getAvatar_time())).apply(new RequestOptions().placeholder(R.mipmap.ic_img_photo_temp)).into(holder.image);

        // A non-zero isdz gets the ic_up_zan_on icon with a red count. An isdz of 0 gets the grey
        // ic_up_zan.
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
        return recordData == null ? 0 : recordData.getCommentList().size();
    }

    /**
     * Each listener reads getAdapterPosition at tap time, so it acts on the row now shown rather
     * than the one first bound.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView zan;
        TextView replay;
        TextView replayname;
        View line;
        ImageView voice;
        TextView commentcount;
        TextView name;
        ImageView image;
        TextView country;
        TextView languageLevel;
        TextView up_zan_number;
        TextView down_zan_number;
        TextView content;
        public ViewHolder(View itemView) {
            super(itemView);
            zan = itemView.findViewById(R.id.zan);
            replay = itemView.findViewById(R.id.replay);
            replay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras pass the thread key, the reply target's name, comment id and
                    // user, and TOP set to the id of row 0, the top comment.
                    if (((FollowItemActivity)mContext).isLogin()) {
                        Intent intent = new Intent(mContext, CommentsActivity.class);
                        intent.putExtra("HASCODE", has);
                        intent.putExtra("name", recordData.getCommentList().get(getAdapterPosition()).getName());
                        intent.putExtra("flag", 1);
                        intent.putExtra(AppConstant.COMMENT, recordData.getCommentList().get(getAdapterPosition()).getId());
                        intent.putExtra("TARGET",recordData.getCommentList().get(getAdapterPosition()).getUser_id());
                        intent.putExtra("TOP",recordData.getCommentList().get(0).getId());
                        mContext.startActivity(intent);
                        ((FollowItemActivity)mContext).overridePendingTransition(0, 0);
                       }else{
                        ((FollowItemActivity)mContext).startActivity(ThirdpartyLoginActivity.class);
                    }
                }
            });
            replayname = itemView.findViewById(R.id.replayname);
            line = itemView.findViewById(R.id.line);
            voice = itemView.findViewById(R.id.voice);
            commentcount = itemView.findViewById(R.id.commentcount);
            name = itemView.findViewById(R.id.name);
            image = itemView.findViewById(R.id.image);
            country = itemView.findViewById(R.id.country);
            languageLevel = itemView.findViewById(R.id.languageLevel);
            up_zan_number = itemView.findViewById(R.id.up_zan_number);
            down_zan_number = itemView.findViewById(R.id.down_zan_number);
            content = itemView.findViewById(R.id.content);


            // Opens the commenter's page with the same user id and avatar time used to load the
            // image.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    intent.putExtra("hash", recordData.getCommentList().get(getAdapterPosition()).getUser_id());
                    intent.putExtra("name", recordData.getCommentList().get(getAdapterPosition()).getName());
                    intent.putExtra("time", recordData.getCommentList().get(getAdapterPosition()).getAvatar_time());
                    mContext.startActivity(intent);
                }
            });
            zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    JsonData jsonData = new JsonData();
                    // The liking user is read from shared preferences under HASCODE, with an empty
                    // string if it is unset.
                    jsonData.setUser((String) SharedPreferencesUtils.getParam(mContext, "HASCODE", ""));
                    // The sent state is the inverse of isdz: 0 sends 1 to like, and any other
                    // value sends 0 to unlike.
                    if (recordData.getCommentList().get(getAdapterPosition()).getIsdz() == 0){
                        jsonData.setState(1);
                    }else {
                        jsonData.setState(0);
                    }
                    jsonData.setComment(recordData.getCommentList().get(getAdapterPosition()).getId());
                    CallServer.getInstance().addBodyString((Activity) mContext, 1, JsonUtils.toJson(jsonData), true,
                            RequestMethod.POST, "https://api.example/approve", new HttpListener<String>() {
                        @Override
                        public void onSucceed(int what, Response<String> response) {
                            Log.e("vedioData",response.get());
                            co.torvalix.china.bean.BaseData result = JsonUtils.fromJson(response.get(), BaseData.class);
                            // Only errCode 0 acts. The row's isdz is not changed here, so the icon
                            // only changes after getData reloads. A failed call does nothing, so
                            // the icon stays as it was.
                            if (result.errCode == 0) {

                                ToastUitl.show("点赞成功",1);
                                ((FollowItemActivity) mContext).getData();
                            }

                        }
                        @Override
                        public void onFailed(int what, Response<String> response) {

                        }
                    });
                }
            });
        }
    }
}
