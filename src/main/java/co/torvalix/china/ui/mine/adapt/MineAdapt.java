/*
 * Binds a Root's creator list into mine_item tiles, each showing a cover, a collect count and a
 * comment count. An overlay with a status title and icon is shown depending on each entry's state.
 * State -1 shows the rejected overlay and state 0 shows the pending overlay, with the normal
 * content hidden in both cases; state 1 shows the content and hides the overlay. Tapping any tile
 * opens PlayVideoActivity, passing the entry's id, its language and its state. Nothing checks the
 * state before the tap, so overlaid entries open too.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.utils.CallServer;
import co.torvalix.china.bean.mine.Root;
import co.torvalix.china.ui.main.activity.PlayVideoActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.text.DecimalFormat;

public class MineAdapt extends RecyclerView.Adapter<MineAdapt.ViewHolder> {
    private Context mContext;
    private Root root;

    private DecimalFormat format = new DecimalFormat("0.0");

    public MineAdapt(Context mContext, Root root) {
        this.mContext = mContext;
        this.root = root;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // INVISIBLE rather than GONE keeps the hidden layout's space, so a tile keeps the same
        // size whichever layout is visible. A state outside -1, 0 and 1 changes nothing here, so
        // the tile keeps the visibility and overlay text from its holder's previous bind.
        switch (root.getCreatorList().get(position).getState()) {
            case -1:
                holder.layoutother.setVisibility(View.VISIBLE);
                holder.layout.setVisibility(View.INVISIBLE);
                holder.layoutothertitle.setText(mContext.getString(R.string.study_status_rejected));
                holder.imageother.setImageResource(R.mipmap.ic_rejected);
                break;
            case 0:
                holder.imageother.setImageResource(R.mipmap.ic_padding);
                holder.layoutother.setVisibility(View.VISIBLE);
                holder.layout.setVisibility(View.INVISIBLE);
                holder.layoutothertitle.setText(mContext.getString(R.string.study_status_pending));
                break;
            case 1:
                holder.layoutother.setVisibility(View.INVISIBLE);
                holder.layout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The cover URL uses the entry's id, the same value the click handler sends under "hash".
        // The placeholder covers the previous image on a recycled holder.
        Glide.with(mContext).load(CallServer.local("http://cdn.video-site.example/media/" + root.getCreatorList().get(position).getId() + ".jpg"))
                .apply(new RequestOptions().placeholder(R.mipmap.ic_img_video_temp)).into(holder.image);

        // A count above 1000 is shown in thousands with one decimal and a "k"; for example, 1001
        // appears as "1.0k", while 1000 stays "1000".
        holder.collects.setText(root.getCreatorList().get(position).getColloctions() > 1000 ?
                format.format(root.getCreatorList().get(position).getColloctions() / 1000) + "k" :
                root.getCreatorList().get(position).getColloctions() + "");
        holder.comments.setText(root.getCreatorList().get(position).getComments() > 1000 ?
                format.format(root.getCreatorList().get(position).getComments() / 1000) + "k" :
                root.getCreatorList().get(position).getComments() + "");
    }

    @Override
    public int getItemCount() {
        return root.getCreatorList().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView comments, collects, layoutothertitle;
        ImageView image, imageother;
        LinearLayout layout, layoutother;


        public ViewHolder(View view) {
            super(view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap with no current adapter position is dropped, because the creator list
                    // cannot be indexed with NO_POSITION.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    Intent intent = new Intent(mContext, PlayVideoActivity.class);
                    intent.putExtra("hash", root.getCreatorList().get(getAdapterPosition()).getId());
                    intent.putExtra("CODE", root.getCreatorList().get(getAdapterPosition()).getLang());
                    // The state travels as the intent's MIME type string, for example "-1" for a
                    // rejected entry, and the receiving activity can read it back with getType.
                    intent.setType(root.getCreatorList().get(getAdapterPosition()).getState() + "");
                    mContext.startActivity(intent);
                }
            });
            imageother = view.findViewById(R.id.imageother);
            image = view.findViewById(R.id.image);
            comments = view.findViewById(R.id.comments);
            collects = view.findViewById(R.id.collects);
            layoutothertitle = view.findViewById(R.id.layoutothertitle);
            layout = view.findViewById(R.id.layout);
            layoutother = view.findViewById(R.id.layoutother);
        }
    }
}
