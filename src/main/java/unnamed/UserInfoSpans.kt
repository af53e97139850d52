/*
 * Turns user profile data into styled Android text and binds it to avatar, name, flag and info
 * views. bindUserInfo drives the flow: it binds the avatar, the name text and the separate flag
 * view, then builds an optional info line from buildUserName and buildCountryIcon, hands it with
 * the native-language list to the UserInfoGroupView, and for comments appends a row with a role
 * label. buildUserName falls back to a country-based label and then passes its result through
 * decorateVip. Flag and VIP drawables are set as DrawableImageSpan over space characters reserved
 * in the text.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.v2.R
import co.torvalix.lib.common.v2.bean.common.LocalLangLevelData
import co.torvalix.lib.common.v2.bean.common.SimpleUserNetResponse
import co.torvalix.lib.common.v2.bean.common.UserAvatarData
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.dialog.CommentNetData
import co.torvalix.lib.common.v2.view.UserAvatarView
import co.torvalix.lib.common.v2.view.UserInfoGroupView

object UserInfoSpans {
    fun decorateVip(
        response: SimpleUserNetResponse,
        text: SpannableString,
        context: Context
    ): SpannableString {
        // finalName starts as the caller's own text, so the color span below changes that object
        // in place; a new SpannableString is returned only when the VIP icon is added.
        var finalName = text
        // The gold color needs both a positive vip and a positive gHearts, while the icon below
        // needs only vip.
        if (response.vip > 0 && response.gHearts > 0) {
            finalName.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_F8C53F)),
                0,
                finalName.length,
                33
            )
        }
        if (response.vip > 0) {
            val imgIcon = context.getDrawable(R.mipmap.common_vip_xs_yellow)
            if (null != imgIcon && finalName.isNotEmpty()) {
                // Two leading spaces: the icon span covers index 0 only, and the second space
                // separates it from the name; the name's color span is carried over, shifted by
                // two.
                val vipName = SpannableString(SpannableStringBuilder("  ").append(finalName))
                imgIcon.setBounds(0, 0, DisplayUtils.dpToPx(context, 14), DisplayUtils.dpToPx(context, 10))
                vipName.setSpan(DrawableImageSpan(imgIcon), 0, 1, 1)
                finalName = vipName
            }
        }
        return finalName
    }

    fun buildNameLine(
        context: Context,
        response: SimpleUserNetResponse?,
        lastText: String,
        colored: Boolean = false
    ): SpannableString {
        val name = response?.name ?: ""
        val countryRes = DataAss.getIcon4Country(response?.country)
        // The three spaces hold the flag in the middle one; e.g. name "Ana" (length 3) gives "Ana
        // x" with the flag span on index 4. With an empty name the span sits on index 1.
        val text = SpannableString(name + "   " + lastText)
        if (name.isNotEmpty()) {
            if (colored) {
                text.setSpan(
                    ForegroundColorSpan(Color.parseColor("#4A4A4A")),
                    0,
                    name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            text.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                name.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // A resource id of 0 means no flag exists for the country, so the text is returned with
        // only the name styling.
        if (countryRes == 0) return text
        val drawable = ContextCompat.getDrawable(context, countryRes) ?: return text
        // These bounds are raw pixels, while the other drawables here are sized from dp.
        drawable.setBounds(0, 0, 45, 30)
        text.setSpan(
            DrawableImageSpan(drawable),
            name.length + 1,
            name.length + 2,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return text
    }

    fun bindAvatar(
        response: SimpleUserNetResponse?,
        avatarView: UserAvatarView?
    ) {
        if (null == response) return
        if (null == avatarView) return
        // A thumbnail URL takes priority; the hash-based avatar data is used only when it is
        // empty, defaulting type to 1 and the file name to empty.
        if (!TextUtils.isEmpty(response.imgThumb)) {
            avatarView.setAvatarUrl(response.imgThumb, true)
            return
        }
        avatarView.bindData(
            UserAvatarData(response.hash).apply {
                type = response.avatarType ?: 1
                fileName = response.avatarFilename ?: ""
                timestamp = response.avatarTime
            },
            true
        )
    }

    fun setCountryIcon(
        country: String?,
        countryView: ImageView?
    ) {
        val resId = DataAss.getIcon4Country(country)
        // When no flag is found the view is left untouched, so any image it already shows stays.
        if (resId != 0) {
            countryView?.setImageResource(resId)
        }
    }

    fun bindUserText(
        response: SimpleUserNetResponse?,
        nameView: TextView?,
        showCountry: Boolean = false,
        compact: Boolean = false
    ) {
        if (null == response) return
        if (null == nameView) return
        nameView.text = SpannableStringBuilder().apply {
            append(buildUserName(nameView.context, response))
            // The space is appended before the flag lookup, so the text keeps a trailing space
            // when the country has no flag.
            if (showCountry) {
                append(" ")
                buildCountryIcon(nameView.context, response.country, compact)?.let { append(it) }
            }
        }
    }

    fun bindUserInfo(
        response: UserInfoNetResponse?,
        avatarView: UserAvatarView? = null,
        nameView: TextView? = null,
        countryView: ImageView? = null,
        compact: Boolean = false,
        infoView: UserInfoGroupView? = null,
        showInfoLine: Boolean = false,
        showCountry: Boolean = true,
        comment: CommentNetData? = null
    ) {
        if (null == response) return
        bindAvatar(response, avatarView)
        // The name view gets an inline flag only when no separate countryView is passed and
        // showCountry is false.
        bindUserText(response, nameView, countryView == null && !showCountry, compact)
        setCountryIcon(response.country, countryView)

        // Without an info view the method ends after binding avatar, name and flag.
        val infoContainer = infoView ?: return
        // Three cases: a full name-plus-flag line, a flag alone, or null for no info text.
        val infoText = if (showInfoLine) {
            SpannableStringBuilder().apply {
                append(buildUserName(infoContainer.context, response))
                if (showCountry) {
                    append(" ")
                    // return@apply leaves the builder without a flag when none exists, keeping the
                    // space already appended.
                    append(buildCountryIcon(infoContainer.context, response.country, compact) ?: return@apply)
                }
            }
        } else if (showCountry) {
            buildCountryIcon(infoContainer.context, response.country, compact)
        } else {
            null
        }

        val langs = ArrayList<LocalLangLevelData>().apply {
            // Languages with an empty code are dropped, and every kept entry is marked native.
            response.langsNative.orEmpty().forEach { lang ->
                if (!TextUtils.isEmpty(lang.lang)) {
                    add(
                        LocalLangLevelData(
                            lang.lang,
                            words = null,
                            nativeFlag = true,
                            certFlag = lang.localCertStatus()
                        )
                    )
                }
            }
        }
        infoContainer.setData(langs, compact, infoText)

        comment?.let {
            // Both hashes being null also counts as the original poster, since null equals null
            // here.
            val isOp = it.user?.hash == it.userHash
            val layout = LinearLayout(infoContainer.context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                // A 5 px wide spacer comes first, so the row is added even when no label follows.
                addView(View(infoContainer.context).apply {
                    layoutParams = LinearLayout.LayoutParams(5, ViewGroup.LayoutParams.WRAP_CONTENT)
                })
                if (isOp) {
                    addView(TextView(infoContainer.context).apply {
                        text = context.getString(R.string.ui_label_op)
                        textSize = 13f
                        setTypeface(null, Typeface.BOLD)
                        setTextColor(Color.parseColor("#4A494A"))
                    })
                } else {
                    // For non-OP comments a label appears only when the related user has a name:
                    // kind 1 gets the gold captain label, any other kind the purple crew label.
                    val userName = it.related?.user?.name
                    if (!TextUtils.isEmpty(userName)) {
                        if (it.related?.kind == 1) {
                            addView(TextView(infoContainer.context).apply {
                                text = String.format(context.getString(R.string.ui_label_captain), userName)
                                textSize = 13f
                                setTextColor(Color.parseColor("#F8C53F"))
                            })
                        }else{
                            addView(TextView(infoContainer.context).apply {
                                text = String.format(context.getString(R.string.ui_label_crew), userName)
                                textSize = 13f
                                setTextColor(Color.parseColor("#591B85"))
                            })
                        }
                    }
                }
            }
            infoContainer.addItemView(layout)
        }
    }

    fun buildCountryIcon(
        context: Context,
        country: String?,
        compact: Boolean
    ): SpannableString? {
        val resId = DataAss.getIcon4Country(country)
        // Null signals no flag, letting callers skip the icon and its spacing.
        if (resId == 0) return null
        return SpannableString(" ").apply {
            val drawable = ContextCompat.getDrawable(context, resId)!!
            // Sizes in dp: 18×12 when compact, 24×16 otherwise.
            val w = if (compact) 18 else 24
            val h = if (compact) 12 else 16
            drawable.setBounds(0, 0, DisplayUtils.dp2px(context, w), DisplayUtils.dp2px(context, h))
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE; the span covers the single space, so the string
            // is one character wide.
            setSpan(DrawableImageSpan(drawable), 0, length, 17)
        }
    }

    fun formatLangLevel(context: Context, data: LocalLangLevelData): String {
        val levelText = when {
            // Levels of zero or below add nothing; e.g. level 3 yields the language name followed
            // by " 3".
            data.level <= 0 -> ""
            else ->  " "+data.level
        }
        return "${DataAss.getStringLangName(context, data.lang)}$levelText"
    }

    fun buildUserName(
        context: Context,
        response: SimpleUserNetResponse?
    ): SpannableString {
        if (null == response) return SpannableString("")
        val name = response.name ?: ""
        val country = response.country ?: ""
        // Any exception while formatting or looking up the country name falls back to an empty
        // string instead of failing the bind.
        val finalName = runCatching {
            when {
                TextUtils.isEmpty(name) && TextUtils.isEmpty(country) -> SpannableString("")
                // With no name but a country, the ui_info_username template is filled with the
                // country name and shown in grey.
                TextUtils.isEmpty(name) && !TextUtils.isEmpty(country) -> {
                    SpannableString(String.format(context.getString(R.string.ui_info_username), DataAss.getCountry4Code(context, country))).apply {
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#9B9B9B")),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }

                else -> SpannableString(name)
            }
        }.getOrNull() ?: SpannableString("")
        // decorateVip runs even on an empty name; it then skips the VIP icon, though the color
        // span may still be set over zero length.
        return decorateVip(response, finalName, context)
    }

    fun buildPlainName(
        context: Context,
        response: SimpleUserNetResponse?,
        colored: Boolean
    ): SpannableString {
        // Same name selection as buildUserName, but with no exception fallback and no VIP
        // decoration; the grey color is applied only when colored is true.
        if (null == response) return SpannableString("")
        val name = response.name ?: ""
        val country = response.country ?: ""
        return when {
            TextUtils.isEmpty(name) && TextUtils.isEmpty(country) -> SpannableString("")
            TextUtils.isEmpty(name) && !TextUtils.isEmpty(country) -> {
                SpannableString(String.format(context.getString(R.string.ui_info_username), DataAss.getCountry4Code(context, country))).apply {
                    if (colored) {
                        setSpan(
                            ForegroundColorSpan(Color.parseColor("#9B9B9B")),
                            0,
                            length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }

            else -> SpannableString(name)
        }
    }

}
