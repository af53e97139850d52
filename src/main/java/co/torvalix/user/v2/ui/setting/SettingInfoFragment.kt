/*
 * Shows the current user's profile (avatar, nickname, gender, country, native and study languages,
 * self-intro and intro video) and routes each row to the screen or dialog that edits it. Data
 * flows one way: onResume asks settingViewModel to load the info, the observer set up in
 * initialized receives it, and bindUserInfo redraws every view from that one response. Both view
 * models are activity-scoped, so edits made elsewhere in the activity come back through the same
 * userInfo LiveData. Row clicks either navigate within the nav graph, open a dialog that calls a
 * view model update, or hand off to PageUtils.
 */
package co.torvalix.user.v2.ui.setting

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import co.torvalix.lib.common.bean.DataAss
import co.torvalix.lib.common.util.PageUtils
import co.torvalix.lib.common.v2.setVisibleOrGone
import co.torvalix.lib.common.v2.bean.common.UserInfoNetResponse
import co.torvalix.lib.common.v2.bean.common.UserNativeLangData
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel
import co.torvalix.user.v2.R
import co.torvalix.user.v2.databinding.M11FragmentSettingInfoBinding
import com.bumptech.glide.Glide
import java.io.File
import unnamed.AvatarCache
import co.torvalix.lib.common.v2.ui.base.BaseBindingFragment
import unnamed.AppUrls
import unnamed.LanguagePickerDialog
import unnamed.ChunkedLogger
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import unnamed.UserInfoSpans

/**
 * 개요: 내 정보 화면 (아바타, 닉네임, 성별, 국가, 모국어, 학습 언어, 자기소개, 소개영상).
 */
class SettingInfoFragment : BaseBindingFragment<M11FragmentSettingInfoBinding>() {

    /**
     * Used both as the log tag and as the first argument to settingViewModel.updateGender.
     */
    private val tag = "SettingInfoFragment"

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): M11FragmentSettingInfoBinding {
        return M11FragmentSettingInfoBinding.inflate(inflater, container, false)
    }

    /**
     * activityViewModels gives the same instances to every fragment in the hosting activity, so
     * this fragment sees updates made by the nickname, country and intro screens.
     */
    private val settingViewModel: SettingViewModel by activityViewModels()
    private val languageViewModel: LanguageViewModel by activityViewModels()

    override fun initialized() {
        // Bound to viewLifecycleOwner so the observer stops when the view is destroyed; every
        // emission rebinds all views from scratch.
        settingViewModel.userInfo.observe(viewLifecycleOwner) { bindUserInfo(it) }
    }

    /**
     * 사용자 정보 응답을 받아 아바타/국가/닉네임/성별/언어/자기소개/소개영상 카드를 채운다.
     */
    fun bindUserInfo(info: UserInfoNetResponse) {
        // 아바타
        UserInfoSpans.bindAvatar(info, mBinding.ivUserAvatar)
        // 국기
        UserInfoSpans.setCountryIcon(info.country, mBinding.ivIconCountry)
        // 닉네임 + 배지 spans
        UserInfoSpans.bindUserInfo(info, nameView = mBinding.tvTextNickname)
        // 빈값일 때 안내 헤더 노출
        val isAvatarExsit = info.avatarType != null && info.avatarType != 2
        // A null avatarType or a value of 2 counts as no avatar and shows the empty hint; for
        // example avatarType 1 hides it.
        mBinding.tvAvatarNull.setVisibleOrGone(!isAvatarExsit)
        val isNicknameExist = !TextUtils.isEmpty(info.name)
        mBinding.tvTextNickname.setVisibleOrGone(isNicknameExist)
        mBinding.tvNicknameNull.setVisibleOrGone(!isNicknameExist)
        // Reset before the gender mapping so only the else branch turns it on again; a rebind from
        // gender 0 to gender 1 hides a hint left over from the earlier bind.
        mBinding.tvGenderNull.setVisibleOrGone(false)

        // 정보 카드 텍스트
        mBinding.tvTextGender.text = when (info.gender) {
            1 -> getString(R.string.onboarding_photo_gender_male)
            2 -> getString(R.string.onboarding_photo_gender_female)
            3 -> getString(R.string.onboarding_photo_gender_other)
            else -> { mBinding.tvGenderNull.setVisibleOrGone(true); "" }
        }
        mBinding.tvTextIntro.text = info.intro

        // 자기소개 비어있는 안내
        mBinding.tvIntroNull.setVisibleOrGone(TextUtils.isEmpty(info.intro))
        // 모국어 (info.langsNative[0]) — 첫 번째 항목만 표시
        val nativeLang = if ((info.langsNative?.size ?: 0) > 0) info.langsNative!![0].lang else ""
        // Only the first native language is shown; a null or empty list yields an empty code,
        // which is still passed to getStringLangName.
        mBinding.tvTextLangNative.text = DataAss.getStringLangName(requireContext(), nativeLang)

        // 학습 언어 — info.langsStudy 다중 → 콤마 join
        mBinding.tvTextLangLearning.text = info.langsStudy?.joinToString(",") {
            // Each study entry becomes a display name, and the names are joined with a bare comma,
            // so two languages give "A,B"; a null langsStudy makes the whole expression null.
            DataAss.getStringLangName(
                requireContext(),
                it.lang
            )
        }

        // 소개영상 카드 — 썸네일 주소가 있으면 썸네일 노출, 없으면 카드 숨김
        val videoHash = info.introDialog?.imgThumb ?: ""
        // The thumbnail hash is turned into a URL, and an empty result is treated as having no
        // intro video.
        val thumbUrl = AppUrls.getSharedFileUrl(videoHash)
        mBinding.ivMfsiIntroVideo.visibility = if (thumbUrl == "") View.GONE else View.VISIBLE
        if (thumbUrl != "") {
            ChunkedLogger.error(tag, "imageUrl $thumbUrl")

            val data = info.introDialog?.hash ?: ""

            // 캐시 파일이 있으면 캐시 경로, 없으면 썸네일 주소로 로드
            val cachedPath = AvatarCache.getCachedPath(data)
            // The cache is looked up by the video hash, not the thumbnail hash; File.length
            // returns 0 for a missing file, so the cached copy is used only when it exists and is
            // non-empty.
            val finalLoadUrl = if (File(cachedPath).length() > 0) cachedPath else thumbUrl
            Glide.with(requireContext())
                .load(finalLoadUrl)
                .transform(RoundedCorners(11))
                .into(mBinding.ivMfsiIntroVideo)
        }
        // The listener is replaced on each bind, so it always opens the intro of the latest
        // response.
        mBinding.ivMfsiIntroVideo.setOnClickListener { view -> openIntroDialog(info, view) }

    }

    /**
     * 소개영상 썸네일 클릭 — 해당 소개영상 상세 화면 열기.
     */
    private fun openIntroDialog(data: UserInfoNetResponse, view: android.view.View) {
        // An empty hash is passed when the response has no intro dialog.
        PageUtils.openDialogDetail(data.introDialog?.hash ?: "")
    }

    /**
     * One listener serves most rows and dispatches on view id; ids not listed here are ignored.
     */
    private val clickListener = View.OnClickListener { view ->
        when (view?.id) {
            R.id.iv_top_back -> findNavController().popBackStack()
            // 아바타 → 아바타 변경 화면
            R.id.tv_item_avatar -> {
                // Started through avatarPickerLauncher so that returning from the avatar screen
                // reloads the avatar image.
                avatarPickerLauncher.launch(Intent(requireContext(), SettingAvatarActivity::class.java))
            }
            // 닉네임 → 닉네임 변경 화면
            R.id.cl_nick_name -> findNavController().navigate(R.id.action_setting_info_to_nickname)
            // 성별 → 성별 선택 다이얼로그
            R.id.tv_item_gender -> showGenderDialog()
            R.id.tv_item_country -> findNavController().navigate(R.id.action_setting_info_to_country)
            R.id.tv_item_lang_native -> showNativeLangDialog()
            R.id.tv_item_intro -> findNavController().navigate(R.id.action_setting_info_to_intro)
        }
    }

    /** 성별 선택 다이얼로그 — 선택 시 성별 변경 요청. */
    private fun showGenderDialog() {
        GenderDialog(
            requireContext(),
            object : GenderDialog.OptionSelectListener {
                override fun onOptionSelected(gender: Int) {
                    settingViewModel.updateGender(tag, gender)
                }

                override fun onCancel() {}
            }
        ).show()
    }

    /** 모국어 선택 다이얼로그 — 언어 목록과 현재 모국어(첫 번째 항목)를 넘겨 표시. */
    private fun showNativeLangDialog() {
        // The picked value is cast to String before it is sent to languageViewModel as the new
        // native language.
        LanguagePickerDialog(requireContext(), "") { languageViewModel.updateNativeLanguage(it as String) }.apply {
            setLanguages(
                languageViewModel.localLang.value ?: arrayListOf<String>(),
                (settingViewModel.userInfo.value?.langsNative ?: arrayListOf<UserNativeLangData>()).run { if (isNotEmpty()) this[0].lang else "" }
            )
            show()
        }
    }

    /** 각 행 클릭 리스너 일괄 등록. */
    override fun setupViews(rootView: View) {
        // The learning-language and intro-video rows get their own lambdas; all other rows share
        // clickListener.
        mBinding.includeTopBar.ivTopBack.setOnClickListener(clickListener)
        mBinding.includeTopBar.tvTopTitle.text = getString(R.string.setting_label_myinfo)
        mBinding.tvItemAvatar.setOnClickListener(clickListener)      // 아바타 행
        mBinding.clNickName.setOnClickListener(clickListener)        // 닉네임 행
        mBinding.tvItemGender.setOnClickListener(clickListener)      // 성별 행
        mBinding.tvItemCountry.setOnClickListener(clickListener)
        mBinding.tvItemLangNative.setOnClickListener(clickListener)
        mBinding.tvItemIntro.setOnClickListener(clickListener)
        mBinding.llItemLangLearning.setOnClickListener { view -> onLangLearningClick(view) }
        mBinding.llMfsiIntroVideo.setOnClickListener { view -> onIntroVideoClick(view) }
    }


    /**
     * 학습 언어 카드 클릭 — 학습 언어 설정 화면 열기.
     */
    fun onLangLearningClick(view: View) {
        // Opens the study settings through PageUtils instead of the fragment's nav graph.
        PageUtils.openStudySetting()
    }

    fun onIntroVideoClick(view: View) {
        // Opens the intro creation page through PageUtils, passing true.
        PageUtils.openDialogCreate(true)
    }

    /**
     * Created as a property initializer, so the launcher exists before any click in clickListener
     * can launch it.
     */
    private val avatarPickerLauncher = registerStartForActivityResult {
        // 아바타 변경 화면에서 돌아오면 아바타 갱신
        mBinding.ivUserAvatar.tryLoadCachedAvatar()
    }

    /**
     * Reloading on every resume refreshes the page after returning from the edit screens; the
     * result arrives through the observer set in initialized.
     */
    override fun onResume() {
        super.onResume()
        // 화면 복귀 시 사용자 정보 다시 불러오기
        settingViewModel.loadInfo()
    }
}
