/*
 * Binds a plain list of CollectionList entries into bookmark_item_new rows, which show cover,
 * title, collect count and comment count but no record count. Counts above 1000 are shown as
 * thousands with one decimal and a "k". A tap starts PlayVideoActivity with the entry's hash under
 * "hash" and its language under "CODE". The constructor stores the caller's list reference, so
 * later edits by the caller appear on the next bind; any change in size must be followed by an
 * adapter notification so that getItemCount and binding stay consistent.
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
import co.torvalix.china.bean.collectionData.CollectionList;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;
import java.util.List;

public class BookmarkAdaptNew extends RecyclerView.Adapter<BookmarkAdaptNew.ViewHolder> {
    private Context mContext;
    private List<CollectionList> collectionList;

    private DecimalFormat format = new DecimalFormat("0.0");

    public BookmarkAdaptNew(Context mContext, List<CollectionList> collectionList) {
        this.mContext = mContext;
        this.collectionList = collectionList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bookmark_item_new, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The placeholder fills the image until the cover arrives, and it also replaces the
        // previous row's cover on a recycled holder. The URL is built from the entry's hash and
        // passed through CallServer.local.
        Glide.with(mContext).load(CallServer.local("http://cdn.video-site.example/media/" + collectionList.get(position).getHash() + ".jpg")).apply(new RequestOptions().placeholder(R.mipmap.ic_img_video_temp)).into(holder.image);
        holder.title.setText(collectionList.get(position).getTitle());
        // The comparison is strict: 1000 stays "1000", while 1001 shows as "1.0k" because
        // 1001/1000 formats as "1.0" under the "0.0" pattern.
        holder.collects.setText(collectionList.get(position).getCollects()>1000?
                format.format(collectionList.get(position).getCollects() / 1000)+"k":
                collectionList.get(position).getCollects() + "");
        holder.comments.setText(collectionList.get(position).getComments()>1000?
                format.format(collectionList.get(position).getComments() / 1000)+"k":
                collectionList.get(position).getComments() + "");
    }

    @Override
    public int getItemCount() {
        return collectionList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, comments, collects;
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on a holder with no current adapter position are dropped, because
                    // indexing the list with NO_POSITION would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    // The hash and language are read at tap time from the holder's current
                    // position, not from the position it was bound at.
                    intent.putExtra("hash", collectionList.get(getAdapterPosition()).getHash());
                    intent.putExtra("CODE", collectionList.get(getAdapterPosition()).getLang());
                    mContext.startActivity(intent);
                }
            });
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);
            comments = view.findViewById(R.id.comments);
            collects = view.findViewById(R.id.collects);

        }
    }
}
