/*
 * Declares the fragment-level Hilt component. It extends Hilt's FragmentComponent and exposes the
 * default view model factory entry point. It adds abstract inject methods for particular fragments
 * and bottom sheets, on top of the three injector interfaces it inherits.
 */
package unnamed;

import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.BeautyBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesFeelingsBottomSheet;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.DialogVocabBottomSheet;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayListDetailBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ReportBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.WordsDetailBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.VocabMainFragment;
import co.torvalix.user.v2.ui.setting.SettingInfoFragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the fragment component: the injectors of the Hilt fragments and sheets, and the view
 * model factory entry point.
 */
public abstract class AppFragmentC implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        DiscoveryComponent, PlayLisFullBottomSheetDialogInjector, CommentLikesSheetListener {
    /**
     * Each inject method fills the injected fields of the instance it is given. Hilt's generated
     * code calls the matching method when that fragment attaches, so a new Hilt fragment or sheet
     * needs its own method here or in an inherited interface.
     */
    public abstract void injectCommentLikesFeelingsBottomSheet(CommentLikesFeelingsBottomSheet sheet);

    public abstract void injectSettingInfoFragment(SettingInfoFragment fragment);

    public abstract void injectWordsDetailBottomSheetDialog(WordsDetailBottomSheetDialog dialog);

    public abstract void injectPlayListDetailBottomSheetDialog(PlayListDetailBottomSheetDialog dialog);

    public abstract void injectVocabMainFragment(VocabMainFragment fragment);

    /**
     * The parameter type alone picks which injector runs, so every method here must take a
     * distinct fragment type.
     */
    public abstract void injectBeautyBottomSheetDialog(BeautyBottomSheetDialog dialog);

    public abstract void injectReportBottomSheetDialog(ReportBottomSheetDialog dialog);

    public abstract void injectDialogVocabBottomSheet(DialogVocabBottomSheet sheet);
}
