/*
 * Defines asset tabs, each pairing a label string resource with an icon resource. Seven final
 * nested subclasses pass fixed ids to the constructor, and each exposes a shared INSTANCE. The
 * base class only stores the two ids and returns them through getters.
 */
package co.torvalix.lib.common.v2.ui.fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import co.torvalix.lib.common.v2.R;


/**
 * equals is not overridden, so tabs compare by identity: new CashTab() is not equal to
 * CashTab.INSTANCE.
 */
public abstract class AssetTab {

    public final int iconResId;

    public final int labelResId;

    public static final class CashTab extends AssetTab {

        /**
         * Shared instance; the public constructor still allows other instances to be made.
         */
        public static final CashTab INSTANCE = new CashTab();

        public CashTab() {
            // The label comes first and the icon second, matching the order of the two-int
            // constructor.
            super(R.string.assets_label_cash, R.drawable.m11_icon_diamond_use_00, null);
        }
    }


    public static final class ChallengeTab extends AssetTab {

        public static final ChallengeTab INSTANCE = new ChallengeTab();

        public ChallengeTab() {
            super(R.string.assets_label_challenge, R.drawable.m11_icon_diamond_get_00, null);
        }
    }


    public static final class EnterCodeTab extends AssetTab {

        public static final EnterCodeTab INSTANCE = new EnterCodeTab();

        public EnterCodeTab() {
            super(R.string.assets_label_entercode, R.drawable.m11_icon_diamond_get_04, null);
        }
    }


    public static final class GainPointTab extends AssetTab {

        public static final GainPointTab INSTANCE = new GainPointTab();

        public GainPointTab() {
            // Unlike the other tabs, this tab takes its icon id from R.mipmap rather than
            // R.drawable.
            super(R.string.assets_label_gain_point, R.mipmap.common_call_s_black, null);
        }
    }


    public static final class InfoTab extends AssetTab {

        public static final InfoTab INSTANCE = new InfoTab();

        public InfoTab() {
            super(R.string.assets_label_info, R.drawable.m11_icon_diamond_get_01, null);
        }
    }


    public static final class InviteTab extends AssetTab {

        public static final InviteTab INSTANCE = new InviteTab();

        public InviteTab() {
            super(R.string.assets_label_invite, R.drawable.m11_icon_diamond_get_02, null);
        }
    }


    public static final class RechargeTab extends AssetTab {

        public static final RechargeTab INSTANCE = new RechargeTab();

        public RechargeTab() {
            super(R.string.assets_label_recharge, R.drawable.m11_icon_point_get_00, null);
        }
    }

    // The marker argument is unused; it only tells this constructor apart.
    public AssetTab(int labelResId, int iconResId, DefaultConstructorMarker $constructor_marker) {
        this(labelResId, iconResId);
    }

    public final int getIconResId() {
        return this.iconResId;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }

    /**
     * Ids are stored unchanged, so getLabelResId() returns exactly the first argument and
     * getIconResId() the second.
     */
    public AssetTab(int labelResId, int iconResId) {
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }
}
