package co.torvalix.china.ui.task.adapt;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.torvalix.china.R;
import co.torvalix.china.bean.taskData.Perview;

import com.lueen.common.commonutils.ToastUitl;

import java.util.List;

/**
 * Binds each Perview to a review_item row showing its CP and language name. Tapping a row only
 * shows a "Coming Soon" toast.
 */
public class ReviewAdapt extends RecyclerView.Adapter<ReviewAdapt.ViewHolder>{

	private Context context;
	private List<Perview> perviews;

	public ReviewAdapt(Context context, List<Perview> perviews) {
		this.context = context;
		this.perviews = perviews;
	}


	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.review_item, parent, false));
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		holder.cp.setText(perviews.get(position).getCP()+" CP");
		// An int passed to setText is read as a string resource id. The id is found by the name
		// "lang_name_" plus the item's language code. getIdentifier returns 0 when no such string
		// exists, and the raw code is shown then.
		int id = context.getResources().getIdentifier("lang_name_"+perviews.get(position).getLang(), "string", context.getPackageName());
		if (id != 0) {
			holder.lang.setText(id);
		} else {
			holder.lang.setText(String.valueOf(perviews.get(position).getLang()));
		}
	}

	@Override
	public int getItemCount() {
		return perviews.size();
	}


	public class ViewHolder extends RecyclerView.ViewHolder {

		LinearLayout layout;
		TextView lang;
		TextView cp;
		public ViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ToastUitl.show("Coming Soon",1);
				}
			});
			layout = itemView.findViewById(R.id.layout);
			lang = itemView.findViewById(R.id.lang);
			cp = itemView.findViewById(R.id.cp);
		}
	}
}
