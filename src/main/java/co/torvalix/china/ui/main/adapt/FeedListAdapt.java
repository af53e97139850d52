/*
 * Binds the dialog list of a FeedData to feed cards. Each item's type becomes its view type, and
 * only type 1 items are filled with thumbnail, author, title, stats and shortened counts. A tap on
 * a card opens PlayVideoActivity with the global language code and the item's hash. A tap on the
 * avatar opens the author's personal page. setFeedData only swaps the reference, so the caller
 * must notify the adapter afterwards.
 */
package co.torvalix.china.ui.main.adapt;

import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.bean.feed.Dialog;
import co.torvalix.china.bean.feed.FeedData;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;
import co.torvalix.china.ui.mine.activity.PersonalPageActivity;
import co.torvalix.china.utils.APPUtils;
import co.torvalix.china.utils.DataUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.Locale;

public class FeedListAdapt extends RecyclerView.Adapter<FeedListAdapt.ViewHolder> {
    private Context mContext;
    private FeedData feedData;
    /**
     * Shortens counts to one decimal. For example, 1234 becomes 1234 / 1000.0 = 1.234, which is
     * formatted as "1.2" and shown as "1.2k".
     */
    private DecimalFormat format = new DecimalFormat("0.0");
    public FeedListAdapt(Context context, FeedData feedData) {
        this.mContext = context;
        this.feedData = feedData;
    }

    /**
     * Does not notify RecyclerView, so the rows stay stale until the caller calls a notify method.
     */
    public void setFeedData(FeedData feedData) {
        this.feedData = feedData;
    }

    /**
     * Every type inflates the same layout, but distinct types keep their holders in separate
     * recycle pools.
     */
    @Override
    public int getItemViewType(int position) {
        return feedData.getDialog().get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.feed_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows of any other type keep the layout's defaults. Their holders are never filled, and
        // they are only reused for that same type.
        if (getItemViewType(position) == 1) {
            // The thumbnail is keyed by the item hash. The avatar URL adds avatarTime, so a newer
            // avatar gives a new URL.
            Glide.with(mContext).load(CallServer.local("http://cdn.example/media/" + feedData.getDialog().get(position).getHash() + ".jpg")).apply(new RequestOptions().placeholder(R.mipmap.ic_img_video_temp)).into(holder.hash_image);
            holder.name.setText(feedData.getDialog().get(position).getUserInfo().getName());
            holder.title.setText(feedData.getDialog().get(position).getTitle());
            Glide.with(mContext).load(CallServer.local("http://cdn.example/avatar/" + feedData.getDialog().get(position).getUserInfo().getHash() + ".jpg?time=" + feedData.getDialog().get(position).getUserInfo().getAvatarTime())).apply(new RequestOptions().placeholder(R.mipmap.ic_img_photo_temp)).into(holder.icon);
            holder.b_number.setText(feedData.getDialog().get(position).getHVT() + "");
            // Shows the author's CP after ": " with a "CP" suffix.
            holder.cp.setText(": "+feedData.getDialog().get(position).getUserInfo().getCP()+"CP");
            holder.country.setText(APPUtils.localeToEmoji(new Locale("", feedData.getDialog().get(position).getUserInfo().getCountry())));
            // Only counts strictly above 1000 are shortened, so exactly 1000 stays "1000" while
            // 1001 becomes "1.0k". The same rule applies to collects and comments.
            holder.records.setText(feedData.getDialog().get(position).getRecords() > 1000 ? format.format(feedData.getDialog().get(position).getRecords() / 1000.0)+"k" : feedData.getDialog().get(position).getRecords() + "");
            holder.collects.setText(feedData.getDialog().get(position).getCollects() > 1000 ? format.format(feedData.getDialog().get(position).getCollects() / 1000.0)+"k" : feedData.getDialog().get(position).getCollects() + "");
            holder.comments.setText(feedData.getDialog().get(position).getComments() > 1000 ? format.format(feedData.getDialog().get(position).getComments() / 1000.0)+"k" : feedData.getDialog().get(position).getComments() + "");
        }
    }

    @Override
    public int getItemCount() {
        // A null feed gives an empty list. The other methods assume feedData is set.
        return feedData == null ? 0 : feedData.getDialog().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView collects;
        TextView records;
        TextView comments;
        TextView country;
        TextView name;
        TextView cp;
        TextView title;
        TextView b_number;
        ImageView hash_image;
        ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            collects = itemView.findViewById(R.id.collects);
            records = itemView.findViewById(R.id.records);
            comments = itemView.findViewById(R.id.comments);
            country = itemView.findViewById(R.id.country);
            name = itemView.findViewById(R.id.name);
            cp = itemView.findViewById(R.id.cp);
            title = itemView.findViewById(R.id.title);
            hash_image = itemView.findViewById(R.id.hash_image);
            icon = itemView.findViewById(R.id.icon);
            b_number = itemView.findViewById(R.id.b_number);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes up while the row is being removed or laid out. Without
                    // this check, get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    // The player gets the global language code, not a per-item one.
                    intent.putExtra("CODE", DataUtil.getInstance().code);
                    intent.putExtra("hash", feedData.getDialog().get(getAdapterPosition()).getHash());
                    mContext.startActivity(intent);
                }
            });

            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    intent.putExtra("hash", feedData.getDialog().get(getAdapterPosition()).getUserInfo().getHash());
                    intent.putExtra("name", feedData.getDialog().get(getAdapterPosition()).getUserInfo().getName());
                    intent.putExtra("time", feedData.getDialog().get(getAdapterPosition()).getUserInfo().getAvatarTime());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
