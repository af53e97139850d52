package unnamed;

import co.torvalix.lib.common.v2.bean.dialog.TranslationContributeData;

/**
 * The contribute list's translation card (ContributeTranslateViewHolder): votes on a line's
 * translation, opens the translator, swaps the card for another task (refresh), opens the
 * translate page or, once done, the dialog's translations. BaseContributeListFragment implements it.
 */
public interface ContributeTranslateListener {
    void onClickUser(String userHash);

    /** upFlag: true for an up vote on the translation transHash, false for a down vote. */
    void onClickChangeTransStatus(int position, TranslationContributeData data, String transHash, boolean upFlag);

    /** The card's refresh button: the task at this position is swapped for another. */
    void onPageChanged(int position);

    void onClickTransDetail(String dialogHash, String toLang);

    /** localInPage: the first visible line of the card (-1 before layout). */
    void onClickTrans(int position, int localInPage, TranslationContributeData data);

    /** Whether the card shows its refresh button. */
    boolean canRefresh();

    /** Whether the card scrolls to the first untranslated line when bound. */
    boolean canScroll();
}
