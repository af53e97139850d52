/*
 * Shows a list of follow relations as followed_item rows, each with a country flag text, a name,
 * follow and followed counts, and an avatar. The avatar and the profile opened on tap are keyed by
 * followed_id when the hosting context is a FollowActivity, and by user_id otherwise. Both the
 * bind code and the click handler must make that same choice. While no Root has been supplied, the
 * adapter reports ten rows, leaves them as inflated, and ignores taps on them. Tapping a real row
 * opens PersonalPageActivity with the chosen id, the name and the avatar time.
 */
package co.torvalix.china.ui.mine.adapt;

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
import co.torvalix.china.bean.followedData.Root;
import co.torvalix.china.ui.mine.activity.FollowActivity;
import co.torvalix.china.ui.mine.activity.PersonalPageActivity;
import co.torvalix.china.utils.APPUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

public class FollowedAdapt extends RecyclerView.Adapter<FollowedAdapt.ViewHolder> {
    public Context mContext;
    public Root root;

    public FollowedAdapt(Context mContext, Root root) {
        this.mContext = mContext;
        this.root = root;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.followed_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a null root, the ten rows reported by getItemCount are left exactly as the layout
        // inflated them.
        if (root != null) {
            // A missing country code clears the text explicitly; otherwise a recycled holder would
            // keep the previous row's flag.
            if (root.getFollowList().get(position).getCountryCode()!=null)
            {
                String countryCode = root.getFollowList().get(position).getCountryCode();
                // The Locale carries only a region and an empty language, and
                // APPUtils.localeToEmoji turns it into the text shown in the country view.
                Locale obj = new Locale("", countryCode);
                holder.country.setText(APPUtils.localeToEmoji(obj));
            } else {
                holder.country.setText("");
            }
            holder.name.setText(root.getFollowList().get(position).getName());
            // Appending "" makes a String, so setText takes a CharSequence and a numeric count is
            // never treated as a string resource id.
            holder.follow.setText(root.getFollowList().get(position).getFollow() + "");
            holder.followed.setText(root.getFollowList().get(position).getFollowed() + "");
            // The avatar time is appended as a "time" query parameter, so the URL changes whenever
            // avatar_time changes. The id segment must match the one the click handler sends as
            // "hash".
            if (mContext instanceof FollowActivity){
                Glide.with(mContext).load(CallServer.local("http://cdn.video-site.example/avatar/" +
                        root.getFollowList().get(position).getFollowed_id()
                        + ".jpg?time=" + root.getFollowList().get(position).getAvatar_time()))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_img_photo_temp)).into(holder.image);
            }else {
                Glide.with(mContext).load(CallServer.local("http://cdn.video-site.example/avatar/" +
                        root.getFollowList().get(position).getUser_id()
                        + ".jpg?time=" + root.getFollowList().get(position).getAvatar_time()))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.ic_img_photo_temp)).into(holder.image);
            }


        }

    }

    @Override
    public int getItemCount() {
        // The 10 is a fixed row count used only while root is null.
        return root == null ? 10 : root.getFollowList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, country, followed, follow;
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.name);
            country = view.findViewById(R.id.country);
            image = view.findViewById(R.id.image);
            followed = view.findViewById(R.id.followed);
            follow = view.findViewById(R.id.follow);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Placeholder rows (root null) and holders without a current position are both
                    // ignored, since either case would fail when indexing the follow list.
                    if (root == null || getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent intent = new Intent(mContext, PersonalPageActivity.class);
                    // This id choice mirrors the avatar choice in onBindViewHolder, so the tap
                    // opens the profile whose avatar is shown.
                    if (mContext instanceof FollowActivity){
                        intent.putExtra("hash", root.getFollowList().get(getAdapterPosition()).getFollowed_id());
                    }else {
                        intent.putExtra("hash", root.getFollowList().get(getAdapterPosition()).getUser_id());
                    }

                    intent.putExtra("name", root.getFollowList().get(getAdapterPosition()).getName());
                    intent.putExtra("time", root.getFollowList().get(getAdapterPosition()).getAvatar_time());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
