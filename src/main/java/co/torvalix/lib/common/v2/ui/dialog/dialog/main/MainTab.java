/*
 * Describes the tabs as fixed singletons, each holding a title string id and ids for an unselected
 * and a selected icon, read through three getters. Each of the five subclasses passes its ids once
 * through a constructor. The masked constructor can replace either icon id with -1, and MyTab uses
 * it to replace both.
 */
package co.torvalix.lib.common.v2.ui.dialog.dialog.main;

import kotlin.jvm.internal.DefaultConstructorMarker;

import co.torvalix.lib.common.v2.R;


public abstract class MainTab {
    /**
     * -1 when the tab was built with mask bit 2 set; MyTab holds -1 here.
     */
    public final int iconRes;
    /**
     * -1 when mask bit 4 was set; MyTab also holds -1 here.
     */
    public final int selectedIconRes;
    public final int titleRes;

    /**
     * The marker is ignored; this constructor forwards to the three-id constructor.
     */
    public MainTab(int titleRes, int iconRes, int selectedIconRes, DefaultConstructorMarker marker) {
        this(titleRes, iconRes, selectedIconRes);
    }

    public MainTab(int titleRes, int iconRes, int selectedIconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.selectedIconRes = selectedIconRes;
    }

    // defaultMask의 비트가 켜진 아이콘 인자는 -1로 채운다
    public MainTab(int titleRes, int iconRes, int selectedIconRes, int defaultMask, DefaultConstructorMarker marker) {
        // Only bits 2 and 4 are read; titleRes is always kept as passed.
        this(titleRes, (defaultMask & 2) != 0 ? -1 : iconRes, (defaultMask & 4) != 0 ? -1 : selectedIconRes, null);
    }

    public final int getTitleRes() {
        return this.titleRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }

    public final int getSelectedIconRes() {
        return this.selectedIconRes;
    }

    public static final class VocabTab extends MainTab {
        /**
         * A single shared instance, created when the class is loaded.
         */
        public static final VocabTab INSTANCE = new VocabTab();

        public VocabTab() {
            super(R.string.tab_vocab, R.mipmap.tab_vocab, R.mipmap.tab_vocab_on, null);
        }
    }

    public static final class HomeTab extends MainTab {
        public static final HomeTab INSTANCE = new HomeTab();

        public HomeTab() {
            super(R.string.tab_home, R.mipmap.tab_home, R.mipmap.tab_home_on, null);
        }
    }

    public static final class MessageTab extends MainTab {
        public static final MessageTab INSTANCE = new MessageTab();

        public MessageTab() {
            // Unlike the vocab and home tabs, this tab and ContributeTab take their icons from
            // drawables rather than mipmaps.
            super(R.string.tab_message, R.drawable.m12_icon_tab_message_01, R.drawable.m12_icon_tab_message_00, null);
        }
    }

    public static final class ContributeTab extends MainTab {
        public static final ContributeTab INSTANCE = new ContributeTab();

        public ContributeTab() {
            super(R.string.tab_contribute, R.drawable.m12_icon_tab_contribute_01, R.drawable.m12_icon_tab_contribute_00, null);
        }
    }

    public static final class MyTab extends MainTab {
        public static final MyTab INSTANCE = new MyTab();

        public MyTab() {
            // Mask 6 has both bits set, since 6 & 2 = 2 and 6 & 4 = 4, so both icon ids become -1
            // and the 0 arguments are dropped; only the title is kept.
            super(R.string.tab_my, 0, 0, 6, null);
        }
    }
}
