/*
 * Shows the settings About screen and turns taps into navigation. setupViews() attaches one shared
 * click listener to the back arrow and seven items and sets the title. The listener maps each view
 * id to a page URL and a localized title and passes both to openWebPage(), which starts
 * WebActivity. Only the back arrow does something different: it pops the navigation stack.
 */
package co.torvalix.user.v2.ui.setting;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import co.torvalix.lib.common.config.AppConfig;
import co.torvalix.lib.common.v2.bean.common.WebSkipData;
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment;
import co.torvalix.lib.common.web.web.WebActivity;
import co.torvalix.user.v2.R;
import co.torvalix.user.v2.databinding.M11FragmentSettingAboutBinding;

import unnamed.AppUrls;
import unnamed.ServerUrls;

@StabilityInferred(parameters = 0)
public final class AboutFragment extends BaseBindingFragment<M11FragmentSettingAboutBinding> {

	/**
	 * Each nested test falls through to the next id. A null view yields a null id and, like any id
	 * not listed, reaches the bare return. Example: a tap on tv_item_terms fails the back and
	 * privacy tests, matches the third, and opens getTermsUrl() with the about_label_terms title.
	 */
	public final View.OnClickListener clickListener = view -> {
		Integer id = view != null ? view.getId() : null;
		if (id == null || id != R.id.iv_top_back) {
			if (id == null || id != R.id.tv_item_privacy) {
				if (id == null || id != R.id.tv_item_terms) {
					if (id == null || id != R.id.tv_item_terms_point) {
						if (id == null || id != R.id.tv_item_vip_subscriptions) {
							if (id == null || id != R.id.tv_item_captain_call) {
								if (id == null || id != R.id.tv_item_about_code_of_conduct) {
									if (id == null || id != R.id.tv_item_contact) {
										return;
									}

									// Unlike the other items, this URL is not read whole from
									// AppUrls; it is built by appending a fixed page path to the
									// ServerUrls HTML base.
									String url = ServerUrls.INSTANCE.getHtmlUrl() + "/customer_service_zh.html";
									String title = getString(R.string.setting_label_cs);
									openWebPage(url, title);
								} else {
									String url = AppUrls.INSTANCE.getCodeOfConductPageUrl();
									String title = getString(R.string.about_code_of_conduct);
									openWebPage(url, title);
								}
							} else {
								String url = AppUrls.INSTANCE.getCallRuleCdnUrl();
								String title = getString(R.string.about_call_rule);
								openWebPage(url, title);
							}
						} else {
							String url = AppUrls.INSTANCE.getSubscriptionsUrl();
							String title = getString(R.string.vip_subscribe_note_label_terms);
							openWebPage(url, title);
						}
					} else {
						String url = AppUrls.INSTANCE.getHoneyUrl();
						String title = getString(R.string.about_label_terms_point);
						openWebPage(url, title);
					}
				} else {
					String url = AppUrls.INSTANCE.getTermsUrl();
					String title = getString(R.string.about_label_terms);
					openWebPage(url, title);
				}
			} else {
				String url = AppUrls.INSTANCE.getPrivacyUrl();
				String title = getString(R.string.about_label_privacy);
				openWebPage(url, title);
			}
		} else {
			NavController navController = FragmentKt.findNavController(this);
			navController.popBackStack();
		}
	};

	@Override
	public M11FragmentSettingAboutBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
		// attachToParent is false because the fragment framework adds the returned view to the
		// container itself; attaching here would make that later add fail because the view already
		// has a parent.
		return M11FragmentSettingAboutBinding.inflate(inflater, container, false);
	}

	@Override
	public void setupViews(View view) {
		M11FragmentSettingAboutBinding binding = getMBinding();
		binding.mfsaIncludeTopBar.ivTopBack.setOnClickListener(this.clickListener);
		binding.mfsaIncludeTopBar.tvTopTitle.setText(getString(R.string.setting_label_about));
		binding.tvItemPrivacy.setOnClickListener(this.clickListener);
		binding.tvItemTerms.setOnClickListener(this.clickListener);
		binding.tvItemTermsPoint.setOnClickListener(this.clickListener);
		binding.tvItemVipSubscriptions.setOnClickListener(this.clickListener);
		binding.tvItemContact.setOnClickListener(this.clickListener);
		binding.tvItemCaptainCall.setOnClickListener(this.clickListener);
		binding.tvItemAboutCodeOfConduct.setOnClickListener(this.clickListener);
		// 联系客服入口仅在 isGlobal() 为 false 时显示
		binding.tvItemContact.setVisibility(!AppConfig.INSTANCE.isGlobal() ? View.VISIBLE : View.GONE);
	}

	public final void openWebPage(String pageUrl, String titleName) {
		WebSkipData data = new WebSkipData(pageUrl, titleName);
		// requireContext() throws IllegalStateException when the fragment is not attached, so this
		// works only while the fragment is attached, as it is during a click.
		Intent intent = new Intent(requireContext(), WebActivity.class);
		intent.putExtra("ENTER_DATA", data);
		startActivity(intent);
	}

	/**
	 * Left empty: all setup happens in setupViews().
	 */
	@Override
	public void initialized() {
	}
}
