/*
 * Shows the ending screen of a shared message: a list of candidate messages next to a preview card
 * with the reading user, the original user and the chosen message's title text. The data comes
 * from DialogDataManage in verifyExtras and is kept in mSkipData. Its list feeds the adapter, and
 * its current index, original-user flag and message texts drive the preview. Clicking a row makes
 * it current and, for locally editable rows, opens an edit box; closing the box writes the text
 * back and redraws. A switch toggles the original-user row.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.share;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.recyclerview.widget.RecyclerView;

import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.dialog.LocalShareMessageData;
import co.torvalix.lib.common.v2.bean.dialog.ReadAfterShareMessageNetData;
import co.torvalix.lib.common.v2.databinding.M12ActivityReadAfterShareEndBinding;
import co.torvalix.lib.common.v2.databinding.M12IncludeReadAfterShareEndBinding;
import co.torvalix.lib.common.v2.ui.assist.dialog.DialogDataManage;
import co.torvalix.lib.common.v2.ui.base.BaseBindingActivity;

import unnamed.BaseAdapterHolder;
import unnamed.InputHelper;
import unnamed.ReadAfterShareAdapter;
import unnamed.ReadAfterShareListener;
import unnamed.UserInfoSpans;

/**
 * 话术分享-尾声界面
 */
@StabilityInferred(parameters = 0)
public final class ReadAfterEndPictureActivity extends BaseBindingActivity<M12ActivityReadAfterShareEndBinding> implements ReadAfterShareListener {

    /**
     * The adapter gets this activity as its ReadAfterShareListener, so it can call back into
     * isCurrentIndex and onItemClick.
     */
    public ReadAfterShareAdapter listAdapter = new ReadAfterShareAdapter(this);
    /**
     * Assigned only in verifyExtras. Every reader throws UninitializedPropertyAccessException
     * while it is still null, so verifyExtras must run before the other methods.
     */
    public LocalShareMessageData mSkipData;

    /**
     * Hides the keyboard and the edit box, then writes the box's text into the last list item, not
     * the clicked one. For example, with three items, lastIndex is 2.
     */
    public final void commitInput() {
        InputHelper.INSTANCE.hideKeyboard(CollectionsKt.arrayListOf(new EditText[]{this.getMBinding().etInput}));
        View groupInput = this.getMBinding().groupInput;
        Intrinsics.checkNotNullExpressionValue(groupInput, "mBinding.groupInput");
        groupInput.setVisibility(View.GONE);
        int lastIndex = this.listAdapter.itemCount() - 1;
        Object obj = this.listAdapter.getItem(lastIndex);
        ReadAfterShareMessageNetData msgData = (ReadAfterShareMessageNetData) (obj instanceof ReadAfterShareMessageNetData ? obj : null);
        // If the last item is not a ReadAfterShareMessageNetData, the input is hidden but the
        // typed text is dropped.
        if (msgData == null) {
            return;
        }
        // The text is stored on the item before the list is redrawn, so mSkipData's
        // current message reflects the edit.
        msgData.setMain(this.getMBinding().etInput.getText().toString());
        // The adapter is given mSkipData's list again so the rows are redrawn, then the preview
        // card is rebuilt from the current message.
        this.listAdapter.setItems(this.mSkipData.getList());
        this.refreshShareEndViews();
    }

    /**
     * Prefills the box with the given text and opens the keyboard. The box closes only through
     * viewInputClose, which commits the text.
     */
    public final void showInput(String contet) {
        this.getMBinding().etInput.setText(contet);
        View groupInput = this.getMBinding().groupInput;
        Intrinsics.checkNotNullExpressionValue(groupInput, "mBinding.groupInput");
        groupInput.setVisibility(View.VISIBLE);
        InputHelper.INSTANCE.showKeyboard(this.getMBinding().etInput);
    }

    /**
     * Rebuilds the preview card from mSkipData's current message. With no current message, the
     * card keeps what it showed before.
     */
    public final void refreshShareEndViews() {
        LocalShareMessageData shareData = this.mSkipData;
        if (shareData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            shareData = null;
        }
        ReadAfterShareMessageNetData curMsgData = shareData.getCurrentMessageData();
        if(curMsgData == null){
            return;
        }
        M12IncludeReadAfterShareEndBinding contentInclude = this.getMBinding().includeShareEnd;
        View groupOriginal = contentInclude.groupOriginal;
        Intrinsics.checkNotNullExpressionValue(groupOriginal, "groupOriginal");
        LocalShareMessageData skipData = this.mSkipData;
        if (skipData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            skipData = null;
        }

        // The original-author row follows the stored flag.
        groupOriginal.setVisibility(skipData.getShowOriginalUserFlag() ? View.VISIBLE : View.GONE);
        // TextUtils.isEmpty treats null and "" alike. If bold is empty, main goes into
        // tvSimpleTitle and groupTitle is hidden; if bold is "Hi", tvSimpleTitle is blanked and
        // groupTitle shows main above "Hi".
        boolean useSimple = TextUtils.isEmpty(curMsgData.getBold());
        contentInclude.tvSimpleTitle.setText(useSimple ? curMsgData.getMain() : "");
        contentInclude.tvTitle.setText(curMsgData.getMain());
        TextView tvSubtitle = contentInclude.tvSubtitle;
        String bold = curMsgData.getBold();
        tvSubtitle.setText(bold != null ? bold : "");
        View groupTitle = contentInclude.groupTitle;
        Intrinsics.checkNotNullExpressionValue(groupTitle, "groupTitle");
        groupTitle.setVisibility(useSimple ? View.GONE : View.VISIBLE);
    }

    @Override
    public M12ActivityReadAfterShareEndBinding getViewBinding() {
        M12ActivityReadAfterShareEndBinding binding = M12ActivityReadAfterShareEndBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    /**
     * Returns false when no share data is stored or its list is empty. An empty list still gets
     * stored in mSkipData before returning false.
     */
    @Override
    public boolean verifyExtras() {
        LocalShareMessageData data = DialogDataManage.INSTANCE.getShareEndPictureData();
        if (data == null) {
            return false;
        } else {
            this.mSkipData = data;
            return data.getList().size() > 0;
        }
    }

    /**
     * Fills the adapter from mSkipData's message list.
     */
    @Override
    public void initialized() {
        BaseAdapterHolder registry = this.listAdapter;
        LocalShareMessageData skipData = this.mSkipData;
        if (skipData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            skipData = null;
        }

        registry.setItems(skipData.getList());
    }

    @Override
    public void setupViews() {
        M12ActivityReadAfterShareEndBinding mBinding = this.getMBinding();
        // The adapter must be attached to the RecyclerView before rows can show.
        mBinding.includeTopBar.tvTopTitle.setText(this.getString(R.string.share_repeat_label_ending));

        BaseAdapterHolder adapter = this.listAdapter;
        RecyclerView rvList = mBinding.rvList;
        Intrinsics.checkNotNullExpressionValue(rvList, "rvList");
        adapter.attachRecyclerView(rvList);
        View groupInput = mBinding.groupInput;
        Intrinsics.checkNotNullExpressionValue(groupInput, "groupInput");
        groupInput.setVisibility(View.GONE);
        // Input passes InputHelper's filter and is capped at 80 characters.
        mBinding.etInput.setFilters(new InputFilter[]{InputHelper.INSTANCE.getFilter(), new InputFilter.LengthFilter(80)});
        //commit input
        ReadAfterEndPictureActivity listenTarget = this;
        mBinding.viewInputClose.setOnClickListener(view -> onCloseInputClicked(listenTarget, view));

        SwitchCompat switchOriginal = mBinding.switchOriginal;
        LocalShareMessageData switchData = this.mSkipData;
        if (switchData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            switchData = null;
        }

        // The switch state is set before its listener is attached, so this initial value does not
        // trigger onOriginalSwitchChanged.
        switchOriginal.setChecked(switchData.getShowOriginalUserFlag());

        mBinding.switchOriginal.setOnCheckedChangeListener((buttonView, isChecked) -> onOriginalSwitchChanged(listenTarget, buttonView, isChecked));

        M12IncludeReadAfterShareEndBinding contentMain = this.getMBinding().includeShareEnd;
        UserInfoSpans instance = UserInfoSpans.INSTANCE;
        LocalShareMessageData userShareData = this.mSkipData;
        if(userShareData == null){
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            userShareData = null;
        }
        // Avatar, country icon and name are filled for the reading user first, then the same three
        // for the original user.
        instance.bindAvatar(userShareData.getUserData(), contentMain.ivReadUser);
        userShareData = this.mSkipData;
        if(userShareData == null){
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            userShareData = null;
        }
        String iso2Code = userShareData.getUserData().getCountry();
        instance.setCountryIcon(iso2Code,contentMain.ivReadCountry);

        TextView tvReadUserName = contentMain.tvReadUserName;
        Context readContext = contentMain.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(readContext, "root.context");
        LocalShareMessageData readData = this.mSkipData;
        if (readData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            readData = null;
        }

        tvReadUserName.setText(instance.buildPlainName(readContext, readData.getUserData(), false));
        userShareData = this.mSkipData;
        if(userShareData == null){
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            userShareData = null;
        }
        instance.bindAvatar(userShareData.getOriginalUserData(), contentMain.ivOriginalUser);
        userShareData = this.mSkipData;
        if(userShareData == null){
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            userShareData = null;
        }
        String originalIso2Code = userShareData.getOriginalUserData().getCountry();
        instance.setCountryIcon(originalIso2Code,contentMain.ivOriginalCountry);
        TextView tvOriginalUserName = contentMain.tvOriginalUserName;
        Context originalContext = contentMain.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(originalContext, "root.context");
        LocalShareMessageData originalData = this.mSkipData;
        if (originalData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            originalData = null;
        }

        tvOriginalUserName.setText(instance.buildPlainName(originalContext, originalData.getOriginalUserData(), false));
        // Runs last so the preview reflects the current index and the original-user flag once
        // everything else is bound.
        this.refreshShareEndViews();
    }


    /**
     * Answers the adapter by comparing the index with mSkipData's stored current index.
     */
    @Override
    public boolean isCurrentIndex(int index) {
        LocalShareMessageData skipData = this.mSkipData;
        if (skipData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            skipData = null;
        }

        return skipData.getCurrentIndex() == index;
    }

    /**
     * Clears the adapter's selection, stores the index as current and redraws the preview. A row
     * with the local-input flag then opens the edit box with its main text.
     */
    @Override
    public void onItemClick(int index, ReadAfterShareMessageNetData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.listAdapter.clearSelection();
        LocalShareMessageData skipData = this.mSkipData;
        if (skipData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            skipData = null;
        }

        skipData.setCurrentIndex(index);
        this.refreshShareEndViews();
        boolean localInput = data.getLocalInputFlag();
        if (localInput) {
            String main = data.getMain();
            this.showInput(main);
        }

    }

    /**
     * Click target for viewInputClose: closing the box always commits its text through
     * commitInput.
     */
    public static final void onCloseInputClicked(ReadAfterEndPictureActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.commitInput();
    }

    /**
     * Stores the switch state in mSkipData, then refreshes so groupOriginal's visibility follows
     * the new flag.
     */
    public static final void onOriginalSwitchChanged(ReadAfterEndPictureActivity activity, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        LocalShareMessageData skipData = activity.mSkipData;
        if (skipData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSkipData");
            skipData = null;
        }
        skipData.setShowOriginalUserFlag(isChecked);
        activity.refreshShareEndViews();
    }

}
