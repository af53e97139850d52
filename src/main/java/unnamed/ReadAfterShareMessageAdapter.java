/*
 * Binds each share-message item into a row with an icon, some text and an input field, and reports
 * row clicks to an optional listener. The listener also decides, by position, which row's icon is
 * shown as selected. With no listener, no icon is selected and clicks do nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareMessageNetData;
import co.torvalix.lib.common.v2.databinding.M12ItemReadAfterShareMessageBinding;

public final class ReadAfterShareMessageAdapter extends BaseBindingAdapter<ReadAfterShareMessageNetData, M12ItemReadAfterShareMessageBinding> {

    public ReadAfterShareListener listener;

    public ReadAfterShareMessageAdapter(ReadAfterShareListener listener) {
        this.listener = listener;
    }

    @Override
    public M12ItemReadAfterShareMessageBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        M12ItemReadAfterShareMessageBinding binding = M12ItemReadAfterShareMessageBinding.inflate(inflater, viewGroup, false);
        return binding;
    }

    @Override
    public void onBindViewHolder(BannerViewHolder<M12ItemReadAfterShareMessageBinding> holder, final ReadAfterShareMessageNetData item) {
        // The layout position is read once at bind time and captured by the click handler, so a
        // click reports the position from the last bind.
        final int pos = holder.getLayoutPosition();

        M12ItemReadAfterShareMessageBinding binding = holder.getBinding();
        binding.ivIcon.setSelected(
                listener != null ? listener.isCurrentIndex(pos) : false
        );
        // A null bold part becomes an empty string, leaving main followed by a single space.
        binding.tvText.setText(((item.getMain() + ' ' + (item.getBold() == null ? "" : item.getBold()))));
        View tvInput = binding.tvInput;
        // The input field is shown only when the item's local input flag is set.
        tvInput.setVisibility(item.getLocalInputFlag() ? View.VISIBLE : View.GONE);
        boolean empty = TextUtils.isEmpty(item.getMain());
        // An empty main shows the placeholder string and leaves the field unselected; otherwise
        // the field shows main and is selected.
        binding.tvInput.setText(
                empty ? binding.getRoot().getContext().getString(R.string.share_repeat_ending_input_placeholder_1) : String.valueOf(item.getMain())
        );
        binding.tvInput.setSelected(!empty);
        binding.getRoot().setOnClickListener(v -> onItemClick(pos, item, v));
    }

    private final void onItemClick(int pos, ReadAfterShareMessageNetData item, View view) {
        ReadAfterShareListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick(pos, item);
        }
    }
}
