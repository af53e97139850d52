/*
 * Shows each code in lists as its localized language name, for a popup list, and passes the tapped
 * position to the listener. isEnabled returns false for every row, so the list's own item clicks
 * and selection are off, and taps reach only the click listener that getView attaches to each row.
 * setOnclick must be called before any row is tapped.
 */
package co.torvalix.china.ui.main.adapt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import co.torvalix.china.R;

import java.util.List;

public class PopuwindowAdapter extends BaseAdapter {
    private Context mContext;
    public List<String> lists;
    private OnclickListener onclickListener;
    public PopuwindowAdapter(Context context, List<String> lists) {
        this.mContext = context;
        this.lists = lists;
    }

    @Override
    public int getCount() {
        // A null list gives an empty popup, but getItem and getView still assume it is set.
        return lists==null? 0:lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
            // Disables the list's built-in item click for each row, so the row view's own listener
            // in getView handles the tap instead.
            return false;
    }

    @SuppressLint("DiscouragedApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never reused.
        View view = LayoutInflater.from(mContext).inflate(R.layout.popuwindow_item, null);
        view.setTag(position);
        TextView one = view.findViewById(R.id.one);
        // Each entry must be a code that has a lang_name_<code> string resource. Otherwise id is 0
        // and setText throws.
        int id = mContext.getResources().getIdentifier("lang"
                        + "_name_" + lists.get(position),
                "string",
                mContext.getPackageName());
        one.setText(id);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the row position, not the code. Callers map it back
                // through lists, and a null listener throws.
                onclickListener.Onclick(position);
            }
        });
        return view;
    }

    public interface OnclickListener{
        void Onclick(int position);
    }
    public void setOnclick(OnclickListener onclickListener){
        this.onclickListener = onclickListener;
    }
}
