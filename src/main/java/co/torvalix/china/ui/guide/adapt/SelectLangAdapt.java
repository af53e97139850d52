/*
 * A RecyclerView adapter that lists language codes under their localized names and lets the user
 * toggle any number of them. The chosen codes live in the public selectNames list. The constructor
 * seeds that list from comma-separated positions stored under POPUWINDOWLISTPOSITION. Each tap
 * recolors its row directly and reports the new selection count to the listener; setOnclick also
 * reports the count once when it is set.
 */
package co.torvalix.china.ui.guide.adapt;

import android.content.Context;
import android.graphics.Color;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torvalix.china.R;

import com.lueen.common.commonutils.SharedPreferencesUtils;

import java.util.ArrayList;

/**
 * 选择语言的adapt
 */
public class SelectLangAdapt extends RecyclerView.Adapter<SelectLangAdapt.ViewHolder> {
    private Context mContext;
    private ArrayList<String> names;
    /**
     * Holds code values, not positions, so membership tests compare strings.
     */
    public ArrayList<String> selectNames = new ArrayList<>();
    private SelectLangAdapt.OnclickListener onclickListener;

    public SelectLangAdapt(Context context, ArrayList<String> names) {
        this.mContext = context;
        this.names = names;
        //加载选择好的条目
        String listPosition = (String) SharedPreferencesUtils.getParam(mContext, "POPUWINDOWLISTPOSITION", "");
        if (!"".equals(listPosition)) {
            String[] strings = listPosition.split(",");
            for (String str : strings
                    ) {
                selectNames.add(names.get(Integer.parseInt(str)));
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.lang_name_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // Looks up a string resource named "lang_name_<code>"; getIdentifier gives 0 when it is
        // missing.
        int identifier = mContext.getResources().getIdentifier("lang_name_" + names.get(i), "string", mContext.getPackageName());
        viewHolder.name.setText(mContext.getResources().getString(identifier));
        // Selected rows get dark text on lang_name_layout; all others get white text on
        // lang_name_layout_default. The click handler below uses the same pairs.
        if (selectNames.contains(names.get(i))) {
            viewHolder.name.setTextColor(Color.parseColor("#43486D"));
            viewHolder.layout.setBackgroundResource(R.drawable.lang_name_layout);
        } else {
            viewHolder.name.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.layout.setBackgroundResource(R.drawable.lang_name_layout_default);
        }
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public interface OnclickListener {
        void Onclick(int Position);
    }

    /**
     * Calls the listener at once with the seeded count, so the caller can show the initial state.
     * It must be set before any row is clicked, because the click handler calls it unchecked.
     */
    public void setOnclick(SelectLangAdapt.OnclickListener onclickListener) {
        this.onclickListener = onclickListener;
        onclickListener.Onclick(selectNames.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout layout;
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            // Toggles by code value and updates the row views in place without notifying the
            // adapter. remove(Object) drops the first equal entry.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectNames.contains(names.get(getAdapterPosition()))) {
                        name.setTextColor(Color.parseColor("#ffffff"));
                        layout.setBackgroundResource(R.drawable.lang_name_layout_default);
                        selectNames.remove(names.get(getAdapterPosition()));
                    } else {
                        selectNames.add(names.get(getAdapterPosition()));
                        name.setTextColor(Color.parseColor("#43486D"));
                        layout.setBackgroundResource(R.drawable.lang_name_layout);
                    }
                    onclickListener.Onclick(selectNames.size());
                }
            });

            // Looked up after the listener is attached; the listener reads these fields only when
            // clicked.
            layout = (LinearLayout) itemView.findViewById(R.id.layout);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
