/*
 * Shows a user avatar as a circle-cropped image. bindData stores the user hash, then
 * tryLoadCachedAvatar loads a locally cached file when that hash is the logged-in user's own.
 * Otherwise it loads a URL that AppUrls builds from the avatar data. setAvatarUrl skips both the
 * cache and the stored hash and builds a shared-file URL instead. Every load goes through
 * loadAvatar, which picks the placeholder from the isManOrWoman flag.
 */
package co.torvalix.lib.common.v2.view;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.R;
import co.torvalix.lib.common.v2.bean.common.UserAvatarData;
import co.torvalix.lib.common.v2.util.PictureUtil;

import java.io.File;

import unnamed.AvatarCache;
import unnamed.AppUrls;

@StabilityInferred(parameters = 0)
public final class UserAvatarView extends AppCompatImageView {
    /**
     * Starts as "" and only bindData sets it; while it is empty, tryLoadCachedAvatar returns false
     * at once.
     */
    public String userHash;

    public UserAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.userHash = "";
    }

    public UserAvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public UserAvatarView(Context context) {
        this(context, null, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    // Only applies to the current user's own avatar; loads the locally cached path when that file is non-empty
    public final boolean tryLoadCachedAvatar() {
        if (TextUtils.isEmpty(this.userHash)) {
            return false;
        }

        String loginUserHash = AppGlobals.Session.getUserPre().getUserHash();
        // The double negation reduces to areEqual, so the cache branch runs only when this view's
        // hash matches the session user's hash.
        if (!(!Intrinsics.areEqual(this.userHash, loginUserHash))) {
            String path = AvatarCache.INSTANCE.getCachedPath(this.userHash);
            // File.length returns 0 for a missing file as well as an empty one, so both cases
            // return false and the caller falls back to the network URL.
            if (!(TextUtils.isEmpty(path)) && new File(path).length() > 0L) {
                // Cached loads always pass false, so their placeholder and error image are the _00
                // drawable.
                loadAvatar(path, false);
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public final void loadAvatar(String url, boolean isManOrWoman) {
        PictureUtil pictureUtil = PictureUtil.INSTANCE;
        // The default type (-1) picks the type-1 placeholder; the resource ids below replace it.
        PictureUtil.UriOption option = pictureUtil.createOption(url, -1);
        // true selects the _01 drawable and false the _00 one; the same choice is used for the
        // error image on the next line.
        option.setPlaceholderResId(isManOrWoman ? R.drawable.l10_img_user_avatar_01 : R.drawable.l10_img_user_avatar_00);
        option.setErrResId(isManOrWoman ? R.drawable.l10_img_user_avatar_01 : R.drawable.l10_img_user_avatar_00);
        option.setCircleCrop(true);
        pictureUtil.loadPicture(getContext(), this, option);
    }

    /**
     * Kotlin default-argument bridge: bit 2 of i means the caller left out z, which then defaults
     * to false. obj is not read.
     */
    public static void bindData$default(UserAvatarView userAvatarView, UserAvatarData userAvatarData, boolean z, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        userAvatarView.bindData(userAvatarData, z);
    }

    public final void bindData(UserAvatarData data, boolean isManOrWoman) {
        Intrinsics.checkNotNullParameter(data, "data");
        // An empty hash returns before anything changes, so the view keeps its previous userHash
        // and image.
        if (TextUtils.isEmpty(data.getUserHash())) {
            return;
        }
        this.userHash = data.getUserHash();
        if (tryLoadCachedAvatar()) {
            return;
        }
        // Reached for other users, or for the current user when no usable cached file exists.
        loadAvatar(AppUrls.INSTANCE.getAvatarUrl(data), isManOrWoman);
    }

    public final void setAvatarUrl(String hash, boolean isManOrWoman) {
        // A null hash becomes "" before the URL is built; userHash is left unchanged, so a later
        // tryLoadCachedAvatar still uses the earlier hash.
        loadAvatar(AppUrls.INSTANCE.getSharedFileUrl(hash == null ? "" : hash), isManOrWoman);
    }
}
