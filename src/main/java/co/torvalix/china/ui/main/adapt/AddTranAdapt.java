/*
 * Builds the ordered list of language codes shown when picking languages to translate into, and
 * tracks which codes the user has ticked. The constructor puts the current language first, then
 * the codes already translated, then the rest. Rows for the current or already-translated codes
 * show a status label and ignore taps. Any other row toggles its code in selectList and reports
 * the new count to the listener. setOnSelectclick must be called before any row is tapped. The
 * constructor adds currentLang to the caller's alreadyTranList, so that list is changed by
 * building the adapter.
 */
package co.torvalix.china.ui.main.adapt;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.bean.Langjson.Langs;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class AddTranAdapt extends RecyclerView.Adapter<AddTranAdapt.ViewHolder> {
    private Context mContext;
    private List<Langs> langs;
    private String currentLang;
    private LinkedList<String> codeLangs = new LinkedList<>();
    private OnSelectListener onSelectListener;
    public List<String> selectList = new ArrayList<>();
    private List<String> alreadyTranList;

    public AddTranAdapt(Context context, List<Langs> langs, String currentLang, List<String> alreadyTranList) {
        // Already-translated codes go to the front with addFirst, so they end up in reverse of
        // their order in langs. For example, langs [en, fr, de] with already [de, en] gives [en],
        // then [en, fr], then [de, en, fr].
        for (Langs lang : langs) {
            if (alreadyTranList.contains(lang.getCode())) {
                codeLangs.addFirst(lang.getCode());
            } else {
                codeLangs.addLast(lang.getCode());
            }
        }
        // Moves currentLang to position 0 wherever it was. Continuing the example with currentLang
        // en, the list becomes [en, de, fr]. If currentLang is not in langs, it is still added, so
        // the count grows by one.
        codeLangs.remove(currentLang);
        codeLangs.addFirst(currentLang);
        // Marks row 0 as translated, so onBindViewHolder gives it the original label and the click
        // handler never lets it be selected.
        alreadyTranList.add(currentLang);
        this.mContext = context;
        this.langs = langs;
        this.currentLang = currentLang;
        this.alreadyTranList = alreadyTranList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.add_tran_lang_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Row 0 is always the current language, so it gets the original label. Other translated
        // rows get the translated label.
        if (alreadyTranList.contains(codeLangs.get(position))) {
            if (position == 0) {
                @SuppressLint("DiscouragedApi") int id = mContext.getResources().getIdentifier("trans_original", "string",
                        mContext.getPackageName());
                holder.tran.setText(id);
            } else {
                @SuppressLint("DiscouragedApi") int id = mContext.getResources().getIdentifier("trans_translated", "string",
                        mContext.getPackageName());
                holder.tran.setText(id);
            }
            holder.selected.setVisibility(View.GONE);
            holder.tran.setVisibility(View.VISIBLE);
        } else {
            holder.tran.setVisibility(View.GONE);
            holder.selected.setVisibility(View.INVISIBLE);
        }
        // Replaces the visibility that the branch above set on selected: only codes in selectList
        // show the mark, and every other row hides it with GONE.
        if (selectList.contains(codeLangs.get(position))) {
            holder.selected.setVisibility(View.VISIBLE);
        } else {
            holder.selected.setVisibility(View.GONE);
        }
        // Each code needs a string resource named lang_name_<code>. Without one, getIdentifier
        // returns 0 and getString throws.
        @SuppressLint("DiscouragedApi") int id = mContext.getResources().getIdentifier("lang"
                        + "_name_" + codeLangs.get(position),
                "string",
                mContext.getPackageName());
        holder.name.setText(mContext.getResources().getString(id));
    }

    @Override
    public int getItemCount() {
        return codeLangs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        ImageView selected;
        TextView tran;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            selected = itemView.findViewById(R.id.selected);
            tran = itemView.findViewById(R.id.tran);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A visible status label means the code is current or already translated, so a
                    // tap does nothing and the code cannot enter selectList.
                    if (tran.getVisibility() == View.VISIBLE) {
                        return;
                    }
                    if (selectList.contains(codeLangs.get(getAdapterPosition()))) {
                        selectList.remove(codeLangs.get(getAdapterPosition()));
                    } else {
                        selectList.add(codeLangs.get(getAdapterPosition()));
                    }
                    // The listener gets the size after the toggle. A null listener throws here.
                    onSelectListener.Onclick(selectList.size());
                    // Rebinds every row so that the selection marks match selectList again.
                    notifyDataSetChanged();

                }
            });
        }
    }

    public void setOnSelectclick(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener {

        /**
         * Receives the number of codes currently selected.
         */
        void Onclick(int select);

    }

}
