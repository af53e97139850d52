/*
 * DialogListener tied to a BaseUserInfoFragment. Checked items go to DialogListenerDefaults, and
 * selected items go with their boolean flag to the fragment's static forwardPermissionResult.
 */
package unnamed;

import co.torvalix.user.v2.ui.info.BaseUserInfoFragment;

import java.util.List;

public final class UserInfoListCallback implements DialogListener {
   public final BaseUserInfoFragment fragment;

   public UserInfoListCallback(BaseUserInfoFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onItemsChecked(List checkedItems, boolean isEnabled) {
      DialogListenerDefaults.onItemsChecked(this, checkedItems, isEnabled);
   }

   @Override
   public final void onItemsSelected(List items, boolean position) {
      // The boolean named position is passed on unchanged, together with the given fragment.
      BaseUserInfoFragment.forwardPermissionResult(fragment, items, position);
   }
}
