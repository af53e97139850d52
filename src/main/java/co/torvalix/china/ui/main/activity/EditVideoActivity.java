/*
 * Shows the device's videos in a three-column grid and opens the cutting screen for the one
 * tapped. initData fills the videos list from MediaStore, and the adapter reads that same list on
 * every count and bind, so both share it. Each cell loads its image from the video's file path,
 * and the tap passes that path on as "path".
 */
package co.torvalix.china.ui.main.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lueen.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import co.torvalix.china.R;
import co.torvalix.china.bean.EntityVideo;

/**
 * The album step of a video task: the device's videos, newest first; a tap opens
 * EditVideoNextActivity (extra "path") to cut the chosen video. That screen closes this one when
 * the cut is done.
 */
public class EditVideoActivity extends BaseActivity {
    /**
     * Shared by initData, which appends, and the adapter, which reads. Entries are only added,
     * never cleared, so calling initData twice lists each video twice.
     */
    private final List<EntityVideo> videos = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_video;
    }

    @Override
    public void initView() {
        findViewById(R.id.back).setOnClickListener(v -> finish());
        RecyclerView recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recycleView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.edit_video_item, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView image = holder.itemView.findViewById(R.id.image);
                // Glide is given the file path itself, since each EntityVideo here is built with a
                // null thumbnail.
                Glide.with(mContext).load(videos.get(position).getPath()).into(image);
                holder.itemView.setOnClickListener(v -> {
                    Intent intent = new Intent(mContext, EditVideoNextActivity.class);
                    // The position is read at click time with getAdapterPosition rather than taken
                    // from the bound position, so a reused cell opens the item it now shows.
                    intent.putExtra("path", videos.get(holder.getAdapterPosition()).getPath());
                    startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
    }

    @Override
    public void initData() {
        // Only the file path and duration columns are fetched, as those are all EntityVideo takes
        // besides the thumbnail.
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        // Sorted by DATE_ADDED descending, so the most recently added video comes first.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null,
                MediaStore.Video.Media.DATE_ADDED + " DESC");
        // ContentResolver.query can return null, for example when the provider is unavailable; the
        // list then stays empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent,
                // which cannot happen here since both were requested above.
                videos.add(new EntityVideo(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)),
                        cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)), null));
            }
            // Closed once all rows are read, releasing the cursor's resources.
            cursor.close();
        }
    }
}
