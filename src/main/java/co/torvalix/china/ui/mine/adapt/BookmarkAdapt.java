/*
 * Binds each entry of a Root's collection list into a bookmark_item row: the title, a cover loaded
 * by Glide from a URL built from the entry's hash, and record, collect and comment counts, each
 * shortened with a "k" suffix when above 1000. Tapping a row opens PlayVideoActivity for that
 * entry. The adapter keeps the Root it was given and reads its list on every bind, count and
 * click. That list must not change size unless the adapter is notified.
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
import co.torvalix.china.bean.collectionData.Root;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

public class BookmarkAdapt extends RecyclerView.Adapter<BookmarkAdapt.ViewHolder> {
    public Context mContext;
    public Root root;

    /**
     * Pattern for the "k" form, with one decimal place; because the test is strictly greater than
     * 1000, a count of 1000 prints as "1000", while 1001 divided by 1000 formats as "1.0" and the
     * row reads "1.0k".
     */
    private DecimalFormat format = new DecimalFormat("0.0");
    public BookmarkAdapt(Context mContext, Root root) {
        this.mContext = mContext;
        this.root = root;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bookmark_item, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.title.setText(root.getCollectionList().get(position).getTitle());
        // The cover URL goes through CallServer.local before Glide loads it, and
        // Glide.with(mContext) ties the request to that context's lifecycle.
        Glide.with(mContext).load(CallServer.local("http://cdn.video-site.example/media/" + root.getCollectionList().get(position).getHash() + ".jpg"))
                .into(holder.image);
        // Concatenating the small case with "" yields a String, so the CharSequence overload of
        // setText is used and a numeric count is never looked up as a resource id.
        holder.records.setText(root.getCollectionList().get(position).getRecords()>1000?
                format.format(root.getCollectionList().get(position).getRecords()/ 1000)+"k":
                root.getCollectionList().get(position).getRecords() + "");
        holder.collects.setText(root.getCollectionList().get(position).getCollects()>1000?
                format.format(root.getCollectionList().get(position).getCollects() / 1000)+"k":
                root.getCollectionList().get(position).getCollects() + "");
        holder.comments.setText(root.getCollectionList().get(position).getComments()>1000?
                format.format(root.getCollectionList().get(position).getComments() / 1000)+"k":
                root.getCollectionList().get(position).getComments() + "");
    }

    @Override
    public int getItemCount() {
        return root.getCollectionList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView title, records, collects, comments;
        ImageView image;


        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A holder whose item was removed, or whose position is not yet laid out,
                    // reports NO_POSITION; reading the list at -1 would throw, so the tap is
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    // The position is read at click time rather than captured at bind, so the
                    // extras follow the item if it has moved since binding; the hash goes under
                    // "hash" and the language under "CODE".
                    intent.putExtra("hash", root.getCollectionList().get(getAdapterPosition()).getHash());
                    intent.putExtra("CODE", root.getCollectionList().get(getAdapterPosition()).getLang());
                    mContext.startActivity(intent);
                }
            });
            comments = view.findViewById(R.id.comments);
            records = view.findViewById(R.id.records);
            collects = view.findViewById(R.id.collects);
            title = view.findViewById(R.id.title);
            image = view.findViewById(R.id.image);


        }
    }
}
