/*
 * Shows a list of Translation items as RecyclerView rows, one row per list element. Each row gets
 * the item's CP and XP figures with a unit suffix and two language codes turned into display
 * names. Tapping a row only shows a toast.
 */
package co.torvalix.china.ui.task.adapt;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.bean.taskData.Translation;

import com.lueen.common.commonutils.ToastUitl;

import java.util.List;

public class TranslatedAdapt extends RecyclerView.Adapter<TranslatedAdapt.ViewHolder> {

	private Context context;
	/**
	 * Stored as given, not copied. getItemCount reads its size on each call, so a change to this
	 * list must be followed by a notify call on the adapter.
	 */
	private List<Translation> translation;

	public TranslatedAdapt(Context context, List<Translation> translation) {
		this.context = context;
		this.translation = translation;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.translate_item, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// No space goes before the suffix, so a CP value of 40 shows as "40CP", while ReviewAdapt
		// shows "40 CP".
		holder.cp.setText(translation.get(position).getCP() + "CP");
		holder.xp.setText(translation.get(position).getXP() + "XP");
		// Both language fields are resolved as string resources named "lang_name_" plus the code.
		// A code without such a resource is shown as the raw code.
		setLangName(holder.nativeLang, String.valueOf(translation.get(position).getNativeLang()));
		setLangName(holder.translate, String.valueOf(translation.get(position).getTranslate()));
	}

	/**
	 * For a code of "fr" the lookup name is "lang_name_fr". The same lookup serves both language
	 * fields of a row.
	 */
	private void setLangName(TextView view, String code) {
		int id = context.getResources().getIdentifier("lang_name_" + code, "string", context.getPackageName());
		if (id != 0) {
			view.setText(id);
		} else {
			view.setText(code);
		}
	}

	@Override
	public int getItemCount() {
		return translation.size();
	}


	public class ViewHolder extends RecyclerView.ViewHolder {

		TextView nativeLang;
		TextView translate;
		TextView xp;
		TextView cp;

		/**
		 * Views are found once per holder. The click listener is set on the whole row, so it stays
		 * in place when the holder is rebound to other positions.
		 */
		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastUitl.show("Coming Soon",1);
				}
			});
			nativeLang = itemView.findViewById(R.id.nativeLang);
			translate = itemView.findViewById(R.id.translate);
			xp = itemView.findViewById(R.id.xp);
			cp = itemView.findViewById(R.id.cp);
		}
	}
}
