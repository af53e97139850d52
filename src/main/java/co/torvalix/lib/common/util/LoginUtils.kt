/*
 * Gates an action behind a chain of account checks read from AppGlobals.userPre. Each require step
 * either runs its continuation at once or passes it to a PageUtils setting page. The checks
 * therefore run in nesting order: login, name, then avatar and country.
 */
package co.torvalix.lib.common.util

import android.text.TextUtils
import co.torvalix.lib.common.v2.AppGlobals

object LoginUtils {

    /**
     * 验证绑定与昵称 （登录+用户昵称）
     */
    fun checkBindAndNickname(func: () -> Unit) {
        requireLogin {
            requireUserName { func.invoke() }
        }
    }

    /**
     * 要求用户先登录
     */
    fun requireLogin(onSuccess: () -> Unit) {
        // When hasUnboundAccount is false, onSuccess goes to the login navigation instead of
        // running here.
        if (!hasUnboundAccount()) {
            PageUtils.navigateToLogin(onSuccess)
        } else {
            onSuccess()
        }
    }

    /**
     * 要求用户名
     */
    fun requireUserName(onSuccess: () -> Unit) {
        if (!hasUserName()) {
            PageUtils.openNickNameSetting(onSuccess)
        } else {
            onSuccess()
        }
    }

    /**
     * 依次验证登录、昵称、头像与国家地区
     */
    fun checkNickNameAndOthers(func: () -> Unit) {
        requireLogin {
            requireUserName {
                requireCustomAvatar {
                    requireCountryChecked { func.invoke() }
                }
            }
        }
    }

    /**
     * 要求自定义头像
     */
    fun requireCustomAvatar(onSuccess: () -> Unit) {
        if (!isCustomAvatar()) {
            PageUtils.openIconSetting(onSuccess)
        } else {
            onSuccess()
        }
    }

    /**
     * 要求国家地区
     */
    fun requireCountryChecked(onSuccess: () -> Unit) {
        if (isCountryUnchecked()) {
            PageUtils.openUsernameSetting(onSuccess)
        } else {
            onSuccess()
        }
    }

    /**
     * 判断是否至少有一种账号登录方式已绑定
     */
    fun hasUnboundAccount(): Boolean {
        val currentUserData = AppGlobals.userPre
        // True when at least one of the four accounts is non-empty, e.g. only Google set gives
        // [true,true,true,false], distinct [true,false], filter keeps [false], size 1.
        return listOf(
            TextUtils.isEmpty(currentUserData.accountMobileNumber),
            TextUtils.isEmpty(currentUserData.accountFacebook),
            TextUtils.isEmpty(currentUserData.accountWeChat),
            TextUtils.isEmpty(currentUserData.accountGoogle)
        ).distinct().filter {!it}.size > 0
    }

    /**
     * 判断是否自定义头像
     */
    fun isCustomAvatar(): Boolean {
        // Only avatar type 1 counts as custom.
        return AppGlobals.userPre.userAvatarType == 1
    }

    /**
     * 判断是否设置用户所属国家地区
     */
    fun isCountryUnchecked(): Boolean {
        // Only 0 means unchecked; any other value passes.
        return AppGlobals.userPre.selfUserData.countryChecked == 0
    }

    /**
     * 判断是否有用户名
     */
    fun hasUserName(): Boolean {
        return AppGlobals.userPre.userName.isNotEmpty()
    }


}
