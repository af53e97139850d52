/*
 * Builds the app's dependency graph as a chain of components, each holding explicit references to
 * its parents: a root singleton, a retained component, activity and fragment components, and a
 * view model component. The root keeps 37 API services, each created once on first use from its
 * own Retrofit client. A view model component answers a lookup by fully qualified class name with
 * a provider. That provider builds a new view model on every get, with fresh repositories over
 * those shared services. Activities and fragments reach view models only through
 * getHiltInternalFactoryFactory, and most builders reject missing inputs in build.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import co.torvalix.china.FinalApplication;
import co.torvalix.lib.common.media.repository.SpeechRepository;
import co.torvalix.lib.common.v2.repository.common.AppLocalDataRepository;
import co.torvalix.lib.common.v2.repository.dialog.CommentRepository;
import co.torvalix.lib.common.v2.repository.dialog.DialogFeedRepository;
import co.torvalix.lib.common.v2.repository.dialog.DraftDialogRepository;
import co.torvalix.lib.common.v2.repository.media.TranslatorRepository;
import co.torvalix.lib.common.v2.repository.user.IPStatusRepository;
import co.torvalix.lib.common.v2.ui.activity.AcquiredVocabularyActivity;
import co.torvalix.lib.common.v2.ui.activity.AnswerQuestionsActivity;
import co.torvalix.lib.common.v2.ui.activity.AssetsActivity;
import co.torvalix.lib.common.v2.ui.activity.BeautySettingActivity;
import co.torvalix.lib.common.v2.ui.activity.CaptainCallDetailActivity;
import co.torvalix.lib.common.v2.ui.activity.CaptainCallHistoryActivity;
import co.torvalix.lib.common.v2.ui.activity.CaptainCallWonderFulHistoryActivity;
import co.torvalix.lib.common.v2.ui.activity.ReportActivity;
import co.torvalix.lib.common.v2.ui.activity.SetUserIntroActivity;
import co.torvalix.lib.common.v2.ui.activity.SupportActivity;
import co.torvalix.lib.common.v2.ui.activity.TagsDetailActivity;
import co.torvalix.lib.common.v2.ui.activity.rank.RewardRankActivity;
import co.torvalix.lib.common.v2.ui.activity.setting.SettingDialogActivity;
import co.torvalix.lib.common.v2.ui.activity.youtube.ImportUrlActivity;
import co.torvalix.lib.common.v2.ui.activity.youtube.YoutubeClipActivity;
import co.torvalix.lib.common.v2.ui.common.ChooseNativeLangActivity;
import co.torvalix.lib.common.v2.ui.common.WebOpenActivity;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.BeautyBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesBottomSheet;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.CommentLikesFeelingsBottomSheet;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.DialogVocabBottomSheet;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayLisFullBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.PlayListDetailBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.ReportBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.bottom.sheet.WordsDetailBottomSheetDialog;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ContributeTaskActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.DiscoveryMainFragment;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.FeedbackHistoryListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.ReadAfterHistoryListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TopicHistoryListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TranslateContributeActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.TranslationHistoryActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.contribute.VocabMainFragment;
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogRecordActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.create.CreateDialogUploadActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.detail.DialogDetailNewActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.IssueDialogListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.LearnDialogListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.feed.TopicDialogListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.main.AppMainActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingDetailActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.ranking.RankingPatronActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterRatingActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.read.ReadAfterUploadActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.CaptionsEditorActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.ReviewDetailActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.review.ReviewListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.search.SearchListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.DialogShareActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ReadAfterShareActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.share.ShareDialogToChatActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.trans.TranslationDetailActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.CommentPatronsListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.CommentUserListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.DialogPatronsListActivity;
import co.torvalix.lib.common.v2.ui.dialog.dialog.users.DialogUserListActivity;
import co.torvalix.lib.common.v2.ui.message.chat.ChatRoomActivity;
import co.torvalix.lib.common.v2.ui.message.chat.ChatShareMediaActivity;
import co.torvalix.lib.common.v2.ui.message.chat.ChatShareMediaMoreActivity;
import co.torvalix.lib.common.v2.ui.message.chat.ChatTeamSettingActivity;
import co.torvalix.lib.common.v2.ui.message.chat.ChooseIntroVideoActivity;
import co.torvalix.lib.common.v2.ui.message.chat.CrewHistoryActivity;
import co.torvalix.lib.common.v2.ui.message.chat.TeamManagerActivity;
import co.torvalix.lib.common.v2.ui.message.chat.activity.ChatTeamActivity;
import co.torvalix.lib.common.v2.ui.message.chat.activity.LiveFullActivity;
import co.torvalix.lib.common.v2.ui.message.notice.NotiSubActivity;
import co.torvalix.lib.common.v2.viewmodel.AcquiredVocabularyViewModel;
import co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel;
import co.torvalix.lib.common.v2.viewmodel.ChatRoomViewModel;
import co.torvalix.lib.common.v2.viewmodel.TagDetailViewModel;
import co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel;
import co.torvalix.lib.common.v2.viewmodel.common.AdminViewModel;
import co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel;
import co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel;
import co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel;
import co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel;
import co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel;
import co.torvalix.lib.common.v2.viewmodel.common.WebOpenVideoModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.AppMainViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeHistoryViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingDetailViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingPatronViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewLockViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.LikedUserViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.PatronsUserViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.SearchListViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.SearchViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.ShareDialogToChatViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.VipDialogViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ClipViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeDetailViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeFeedViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogCommentViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogEditorViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRankViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRatingViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRecordViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsUploadViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReviewDetailViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogSettingViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogShareViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransCommentViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogUploadViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.HomeShareViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel;
import co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.TopicDialogViewModel;
import co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaMoreViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.ChooseIntroVideoViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.NotiSubViewModel;
import co.torvalix.lib.common.v2.viewmodel.message.NoticeManageViewModel;
import co.torvalix.lib.common.v2.viewmodel.rank.RewardRankViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.CaptainCallHistoryViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.CommentFeelingViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.CommentLikeViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.FeedbackViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.LanguagePatronViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.MessageCodeViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.PlayListViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.RechargeViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.ReferralUserShareDialogViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.ReferralUserViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.ReportViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserAssetsActionViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserFollowViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserLoginViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserPatronViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserPrepareViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserPresentViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserSwitchAccountViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.UserTransactionViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel;
import co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel;
import co.torvalix.lib.common.v2.viewmodel.youtube.ImportUrlViewModel;
import co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel;
import co.torvalix.lib.common.v2.viewmodel.youtube.YoutubeClipVideoViewModel;
import co.torvalix.lib.common.web.web.WebActivity;
import co.torvalix.lib.common.web.web.WebVipActivity;
import co.torvalix.user.china.ui.info.ChinaUserInfoActivity;
import co.torvalix.user.china.ui.login.ChinaUserLoginActivity;
import co.torvalix.user.china.ui.security.ChinaAccountSecurityActivity;
import co.torvalix.user.china.ui.security.ChinaBindSocialActivity;
import co.torvalix.user.v2.ui.assets.DiamondListActivity;
import co.torvalix.user.v2.ui.assets.LanguagePatronActivity;
import co.torvalix.user.v2.ui.assets.PointListActivity;
import co.torvalix.user.v2.ui.assets.ReferralUserActivity;
import co.torvalix.user.v2.ui.assets.ReferralUserBindActivity;
import co.torvalix.user.v2.ui.assets.ReferralUserShareDialogActivity;
import co.torvalix.user.v2.ui.feedback.FeedbackActivity;
import co.torvalix.user.v2.ui.feedback.FeedbackListActivity;
import co.torvalix.user.v2.ui.info.UserFollowListActivity;
import co.torvalix.user.v2.ui.info.UserPatronListActivity;
import co.torvalix.user.v2.ui.info.visitors.VisitorActivity;
import co.torvalix.user.v2.ui.prepare.UserPrepareActivity;
import co.torvalix.user.v2.ui.setting.LanguageStudyActivity;
import co.torvalix.user.v2.ui.setting.SettingActivity;
import co.torvalix.user.v2.ui.setting.SettingAvatarActivity;
import co.torvalix.user.v2.ui.setting.SettingInfoFragment;
import co.torvalix.user.v2.ui.welcome.WelcomeActivity;
import co.torvalix.user.v2.viewmodel.AppInitialViewModel;
import co.torvalix.user.v2.viewmodel.UserAccountViewModel;
import co.torvalix.user.v2.viewmodel.UserAssetsViewModel;
import co.torvalix.user.v2.viewmodel.WelcomeViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds nothing itself: it has only the static builder() entry and the nested static component and
 * builder classes. Because the nested classes are static, each child reaches its parents through
 * the singletonCImpl, activityRetainedCImpl and activityCImpl fields passed to its constructor,
 * never through an enclosing instance. A child built with the wrong parent object would read
 * another graph's services without any error.
 */
public abstract class AppComponent {
    /**
     * Returns a new, empty Builder on each call. Two builders share nothing, so building twice
     * yields two independent singleton components. Each of them creates its own copy of every API
     * service and client when first used.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the single required input of the root component. The call order is builder(), then
     * applicationContextModule(module), then build(). Calling build() without the middle step
     * fails rather than producing a component with a null module.
     */
    public static final class Builder {
        /**
         * Null until applicationContextModule(...) runs. The field is public and writable, so
         * direct assignment skips the setter's null check, but build() still refuses a null value.
         */
        public ApplicationContextModule applicationContextModule;

        /**
         * Makes a new SingletonCImpl on every call without clearing the field. Repeated builds
         * from one Builder therefore give separate roots over the same module object, each with
         * its own set of API singletons.
         */
        public AppSingletonC build() {
            // The module and ApplicationContextModule.class are passed to Preconditions.checkBuilderRequirement before the singleton component is
            // constructed, so applicationContextModule(...) is meant to come first.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            return new SingletonCImpl(applicationContextModule);
        }

        public Builder() {}

        /**
         * checkNotNull throws NullPointerException for a null module, so the error surfaces here
         * rather than at build(). A second call replaces the stored module, and only the last one
         * reaches the component. Returns the same builder so the calls can be chained.
         */
        public Builder applicationContextModule(ApplicationContextModule module) {
            applicationContextModule = (ApplicationContextModule) Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * Root component, one per build() call. It owns the memoizing API providers and the
     * application context module. The retained, activity, fragment and view model components all
     * read these public fields directly, not through accessor methods, so every repository in the
     * graph wraps one of these shared service objects.
     */
    public static final class SingletonCImpl extends AppSingletonC {
        /**
         * The API provider fields use the raw Provider type, so each reader casts get() to the
         * interface it expects. Which service a field yields depends only on the index it is given
         * in initialize, not on where it is declared. A field moved to an index whose case returns
         * an incompatible type still compiles, but it throws ClassCastException at its first cast.
         */
        public Provider mediaApiProvider;
        /**
         * Index 25, read only by dialogInfoRepository. dialogCreateRepository builds the same
         * DialogRepository type over dialogApiProvider instead, so the two kinds of
         * DialogRepository talk to different service objects with different Retrofit clients.
         */
        public Provider dialogInfoApiProvider;
        public Provider dialogSettingApiProvider;
        public Provider discoveryApiProvider;
        /**
         * Index 28. Both dialogFeedRepository and feedRepository cast it to NetApi, so they share
         * one service instance.
         */
        public Provider feedApiProvider;
        public Provider tagDetailApiProvider;
        public Provider noticeApiProvider;
        public Provider reportApiProvider;
        public Provider rewardRankApiProvider;
        public Provider tagsApiProvider;
        public Provider vipApiProvider;
        public Provider vocabApiProvider;
        public Provider webVideoApiProvider;
        /**
         * Index 0. No repository in this class reads it; it is reached only through
         * getTrackService.
         */
        public Provider trackApiProvider;
        /**
         * Index 1. getPushService, chatRoomRepository and sessionRepository each cast its result
         * to UserApi. All three see the same instance, built on whichever of those calls comes
         * first.
         */
        public Provider pushServiceProvider;
        public Provider acquiredVocabularyApiProvider;
        /**
         * Index 3. adminRepository casts this object to VipApi, while vipApiProvider (index 34)
         * keeps a separate object from VipApiFactory. The admin and VIP repositories therefore
         * never share a service instance or client.
         */
        public Provider adminApiProvider;
        /**
         * Index 4, the service behind messageCodeRepository, userAccountRepository,
         * userAssetsRepository, userProfileRepository, visitorRepository and feedbackRepository.
         * All six wrap this one instance.
         */
        public Provider userCenterApiProvider;
        public Provider answerQuestionsApiProvider;
        public Provider wordsApiProvider;
        public Provider appApiProvider;
        /**
         * Index 8. rechargeRepository, userAccountRepository, userAssetsRepository and
         * userTransactionRepository all cast it to AssetsNetApi.
         */
        public Provider assetsApiProvider;
        public Provider userPresentApiProvider;
        /**
         * Index 10, read only by messagingRepository, which pairs it with a main API obtained
         * outside this component.
         */
        public Provider messagingApiProvider;
        public Provider beautyApiProvider;
        public Provider blockApiProvider;
        /**
         * Indexes 13 and 14 both call CaptainCallApiFactory.create, but each field has its own
         * DoubleCheck. The detail and history repositories therefore wrap two distinct service
         * objects built from two distinct Retrofit clients. Sharing one object would need one
         * field and one index, with both repository methods reading it.
         */
        public Provider captainCallDetailApiProvider;
        public Provider captainCallHistoryApiProvider;
        public Provider chatRoomApiProvider;
        /**
         * Index 16. userInfoRepository casts this same object to UserInfoApi and sessionRepository
         * casts it to CommonApi. Whatever UserApiFactory.create returns must be assignable to both
         * types, or one of those casts throws ClassCastException.
         */
        public Provider userApiProvider;
        public Provider shareMediaApiProvider;
        public Provider crewApiProvider;
        public Provider liveApiProvider;
        /**
         * Index 20, wrapped by playListRepository, reviewRepository, searchRepository,
         * userLikeRepository, dialogCreateRepository, dialogDetailRepository and feedRepository.
         * Every repository object those methods build shares this one instance.
         */
        public Provider dialogApiProvider;
        public Provider commentApiProvider;
        public Provider translationApiProvider;
        public Provider contributeApiProvider;
        /**
         * Self reference handed to each SwitchingProvider and child builder. Field initializers
         * run before the constructor body, so it is already set when the constructor calls
         * initialize.
         */
        public final SingletonCImpl singletonCImpl = this;
        public final ApplicationContextModule applicationContextModule;

        /**
         * Allocates the 37 memoizing wrappers and nothing more. No case runs here, so no Retrofit
         * client exists until some caller reads a provider. DoubleCheck runs the case once and
         * returns that result to every later get, also across threads. If a factory throws,
         * nothing is cached, and the next get runs the case again and builds another client.
         */
        public final void initialize(ApplicationContextModule module) {
            // Indexes follow the case order in SwitchingProvider.get, not the order the fields are
            // declared in. trackApi is 0, pushService is 1, and the API fields run from 2 to
            // 36.
            trackApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
            pushServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
            acquiredVocabularyApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
            adminApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
            userCenterApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
            answerQuestionsApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
            wordsApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
            appApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
            assetsApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
            userPresentApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
            messagingApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
            beautyApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
            blockApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
            captainCallDetailApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
            captainCallHistoryApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
            chatRoomApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
            userApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
            shareMediaApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
            crewApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
            liveApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
            dialogApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
            commentApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
            translationApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
            contributeApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
            // mediaApiProvider is declared first among the API fields yet receives index 24; only
            // the number passed to SwitchingProvider decides which case runs.
            mediaApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
            dialogInfoApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
            dialogSettingApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
            discoveryApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
            feedApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
            tagDetailApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
            noticeApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
            reportApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
            rewardRankApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
            tagsApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
            vipApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
            vocabApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 35));
            webVideoApiProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 36));
        }

        /**
         * After it returns, every API provider exists but none has been read, so constructing the
         * root does no network or factory work.
         */
        public SingletonCImpl(ApplicationContextModule module) {
            // Kept in the singleton component because view model cases 5, 17 and 19 read it
            // through provideContext each time they build a view model.
            applicationContextModule = module;
            initialize(module);
        }

        // A new client is built for every API service that is created.
        public final Retrofit apiClient() {
            // Called from every case of the singleton SwitchingProvider. DoubleCheck keeps each
            // case's first successful result, so the number of clients built so far equals the
            // number of distinct services read so far. For example, a first request for
            // DialogReadsRankViewModel (view model case 31) reads commentRepository. That reads
            // the comment API (index 21) and, through userInfoRepository, the user API (index 16),
            // so two clients are built; a second request builds none.
            return ApiClientFactory.create(ApiClientConfigFactory.create());
        }

        /**
         * Returns an empty ImmutableSet on every call and reads no state.
         */
        @Override
        public Set getDisableFragmentGetContextFix() {
            return ImmutableSet.of();
        }

        /**
         * The first call creates the push service and its client; later calls return that same
         * object.
         */
        @Override
        public UserApi getPushService() {
            // The cast holds only while pushServiceProvider keeps index 1, whose case builds the
            // push service (the user API).
            return (UserApi) pushServiceProvider.get();
        }

        /**
         * Empty body: the application object receives no values from this component.
         */
        @Override
        public void injectFinalApplication(FinalApplication application) {}

        /**
         * Returns the one track API of this root, created with its own client on the first call.
         */
        @Override
        public TrackApi getTrackService() {
            // The cast holds only while trackApiProvider keeps index 0, whose case builds the
            // track API.
            return (TrackApi) trackApiProvider.get();
        }

        /**
         * Returns a new builder on each call. Every retained component built from it points at
         * this root, so all of them share the same API service instances.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * Turns an index into one API factory call. It caches nothing: single creation comes only
         * from the DoubleCheck wrapper added in initialize. A bare instance read twice would build
         * two services and two Retrofit clients.
         */
        public static final class SwitchingProvider implements Provider {
            public final SingletonCImpl singletonCImpl;
            /**
             * Fixed at construction; the valid values are 0 to 36.
             */
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            // Creates the singleton dependency registered under the given index.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return TrackApiFactory.create(singletonCImpl.apiClient());
                    case 1:
                        return PushServiceFactory.create(singletonCImpl.apiClient());
                    case 2:
                        return AcquiredVocabularyApiFactory.create(singletonCImpl.apiClient());
                    case 3:
                        return AdminApiFactory.create(singletonCImpl.apiClient());
                    case 4:
                        return UserCenterApiFactory.create(singletonCImpl.apiClient());
                    case 5:
                        return AnswerQuestionsApiFactory.create(singletonCImpl.apiClient());
                    case 6:
                        return WordsApiFactory.create(singletonCImpl.apiClient());
                    case 7:
                        return AppApiFactory.create(singletonCImpl.apiClient());
                    case 8:
                        return AssetsApiFactory.create(singletonCImpl.apiClient());
                    case 9:
                        return UserPresentApiFactory.create(singletonCImpl.apiClient());
                    case 10:
                        return MessagingApiFactory.create(singletonCImpl.apiClient());
                    case 11:
                        return BeautyApiFactory.create(singletonCImpl.apiClient());
                    case 12:
                        return BlockApiFactory.create(singletonCImpl.apiClient());
                    case 13:
                        return CaptainCallApiFactory.create(singletonCImpl.apiClient());
                    case 14:
                        return CaptainCallApiFactory.create(singletonCImpl.apiClient());
                    case 15:
                        return ChatRoomApiFactory.create(singletonCImpl.apiClient());
                    case 16:
                        return UserApiFactory.create(singletonCImpl.apiClient());
                    case 17:
                        return ShareMediaApiFactory.create(singletonCImpl.apiClient());
                    case 18:
                        return CrewApiFactory.create(singletonCImpl.apiClient());
                    case 19:
                        return LiveApiFactory.create(singletonCImpl.apiClient());
                    case 20:
                        return DialogApiFactory.create(singletonCImpl.apiClient());
                    case 21:
                        return CommentApiFactory.create(singletonCImpl.apiClient());
                    case 22:
                        return TranslationApiFactory.create(singletonCImpl.apiClient());
                    case 23:
                        return ContributeApiFactory.create(singletonCImpl.apiClient());
                    case 24:
                        return MediaApiFactory.create(singletonCImpl.apiClient());
                    case 25:
                        return DialogInfoApiFactory.create(singletonCImpl.apiClient());
                    case 26:
                        return DialogSettingApiFactory.create(singletonCImpl.apiClient());
                    case 27:
                        return DiscoveryApiFactory.create(singletonCImpl.apiClient());
                    case 28:
                        return FeedApiFactory.create(singletonCImpl.apiClient());
                    case 29:
                        return TagDetailApiFactory.create(singletonCImpl.apiClient());
                    case 30:
                        return NoticeApiFactory.create(singletonCImpl.apiClient());
                    case 31:
                        return ReportApiFactory.create(singletonCImpl.apiClient());
                    case 32:
                        return RewardRankApiFactory.create(singletonCImpl.apiClient());
                    case 33:
                        return TagsApiFactory.create(singletonCImpl.apiClient());
                    case 34:
                        return VipApiFactory.create(singletonCImpl.apiClient());
                    case 35:
                        return VocabApiFactory.create(singletonCImpl.apiClient());
                    case 36:
                        return WebVideoApiFactory.create(singletonCImpl.apiClient());
                    default:
                        // Reached only for an id outside 0 to 36. initialize never passes such an
                        // id, so this fires only when a new provider field is given a number that
                        // has no case. The error carries the bad id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Sits between the singleton component and the activity components. Each one holds a single
     * provider, which getActivityRetainedLifecycle() reads.
     */
    public static final class ActivityRetainedCImpl extends AppActivityRetainedC {
        /**
         * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle call on one retained
         * component returns the first object produced. Separate retained components each get their
         * own.
         */
        public Provider activityRetainedLifecycleProvider;
        /**
         * Self reference passed to ActivityCBuilder and SwitchingProvider, so children hold this
         * exact retained component.
         */
        public final ActivityRetainedCImpl activityRetainedCImpl = this;
        public final SingletonCImpl singletonCImpl;

        /**
         * singletonCImpl must be assigned before initialize, because initialize copies the field
         * into the new SwitchingProvider. In the other order, the provider would hold null.
         */
        public ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        /**
         * Returns a new ActivityCBuilder per call. Every activity component built from it shares
         * this retained component and, through it, the root. The builder stores no activity until
         * activity(...) is called.
         */
        @Override
        public ActivityComponentBuilder newBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * The cast holds because index 0, the only valid one, returns the retained lifecycle.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) activityRetainedLifecycleProvider.get();
        }

        public final void initialize() {
            activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, activityRetainedCImpl, 0));
        }

        /**
         * Single-case provider: index 0 is the only valid id, and its value comes from a static
         * factory call that takes no arguments.
         */
        public static final class SwitchingProvider implements Provider {
            public final SingletonCImpl singletonCImpl;
            public final ActivityRetainedCImpl activityRetainedCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Any id other than 0 throws AssertionError carrying that id; initialize passes
                // only 0.
                if (id != 0) {
                    throw new AssertionError(id);
                }
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        }
    }

    /**
     * Per-view-model component: each ViewModelCBuilder.build makes a new one. Its 95 providers and
     * its repository helpers build new objects on every call. Only the API services read from
     * singletonCImpl are shared across view models and screens.
     */
    public static final class ViewModelCImpl extends AppViewModelC {
        public Provider acquiredVocabularyViewModelProvider;
        public Provider adminViewModelProvider;
        public Provider answerQuestionsViewModelProvider;
        public Provider appInitialViewModelProvider;
        public Provider appMainViewModelProvider;
        public Provider beautyViewModelProvider;
        public Provider blockViewModelProvider;
        public Provider captainCallDetailViewModelProvider;
        public Provider captainCallHistoryViewModelProvider;
        public Provider captionsEditorViewModelProvider;
        public Provider chatRoomViewModelProvider;
        public Provider chatShareMediaMoreViewModelProvider;
        public Provider chatShareMediaViewModelProvider;
        public Provider chatTeamSettingViewModelProvider;
        public Provider chatTeamViewModelProvider;
        public Provider chooseIntroVideoViewModelProvider;
        public Provider clipViewModelProvider;
        public Provider commentFeelingViewModelProvider;
        public Provider commentInputViewModelProvider;
        public Provider commentLikeViewModelProvider;
        public Provider contributeDetailViewModelProvider;
        public Provider contributeFeedViewModelProvider;
        public Provider contributeHistoryViewModelProvider;
        public Provider contributeMainViewModelProvider;
        public Provider contributeRankingDetailViewModelProvider;
        public Provider contributeRankingPatronViewModelProvider;
        public Provider crewManagerViewModelProvider;
        public Provider crewViewModelProvider;
        public Provider dialogCommentViewModelProvider;
        public Provider dialogDetailViewModelProvider;
        public Provider dialogEditorViewModelProvider;
        public Provider dialogReadsRankViewModelProvider;
        public Provider dialogReadsRatingViewModelProvider;
        public Provider dialogReadsRecordViewModelProvider;
        public Provider dialogReadsUploadViewModelProvider;
        public Provider dialogReadsViewModelProvider;
        public Provider dialogRecordViewModelProvider;
        public Provider dialogReviewDetailViewModelProvider;
        public Provider dialogReviewLockViewModelProvider;
        public Provider dialogReviewViewModelProvider;
        public Provider dialogSettingViewModelProvider;
        public Provider dialogShareViewModelProvider;
        public Provider dialogTransCommentViewModelProvider;
        public Provider dialogTransViewModelProvider;
        public Provider dialogUploadViewModelProvider;
        public Provider dialogViewModelProvider;
        public Provider discoveryFragmentViewModelProvider;
        public Provider feedMainViewModelProvider;
        public Provider feedViewModelProvider;
        public Provider feedbackViewModelProvider;
        public Provider fullLiveViewModelProvider;
        public Provider homeShareViewModelProvider;
        public Provider importUrlViewModelProvider;
        public Provider languagePatronViewModelProvider;
        public Provider languageViewModelProvider;
        public Provider likedUserViewModelProvider;
        public Provider mediaFeedViewModelProvider;
        public Provider messageCodeViewModelProvider;
        public Provider notiSubViewModelProvider;
        public Provider noticeManageViewModelProvider;
        public Provider patronsUserViewModelProvider;
        public Provider playListViewModelProvider;
        public Provider rechargeViewModelProvider;
        public Provider referralUserShareDialogViewModelProvider;
        public Provider referralUserViewModelProvider;
        public Provider referralViewModelProvider;
        public Provider reportViewModelProvider;
        public Provider rewardRankViewModelProvider;
        public Provider searchListViewModelProvider;
        public Provider searchViewModelProvider;
        public Provider settingViewModelProvider;
        public Provider shareDialogToChatViewModelProvider;
        public Provider shareDialogViewModelProvider;
        public Provider tagDetailViewModelProvider;
        public Provider tagsViewModelProvider;
        public Provider topicDialogViewModelProvider;
        public Provider userAccountViewModelProvider;
        public Provider userAssetsActionViewModelProvider;
        public Provider userAssetsViewModelProvider;
        public Provider userFollowViewModelProvider;
        public Provider userInfoPageViewModelProvider;
        public Provider userInfoViewModelProvider;
        public Provider userLoginViewModelProvider;
        public Provider userPatronViewModelProvider;
        public Provider userPrepareViewModelProvider;
        public Provider userPresentViewModelProvider;
        public Provider userSwitchAccountViewModelProvider;
        public Provider userTransactionViewModelProvider;
        public Provider vipDialogViewModelProvider;
        public Provider visitorsViewModelProvider;
        public Provider vocabFragmentViewModelProvider;
        public Provider webOpenVideoModelProvider;
        public Provider welcomeViewModelProvider;
        public Provider wordsViewModelProvider;
        public Provider youtubeClipVideoViewModelProvider;
        /**
         * Self reference copied into each SwitchingProvider, so its cases call the repository
         * helpers on this exact component.
         */
        public final ViewModelCImpl viewModelCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Runs once, from the constructor, and allocates 95 provider objects. No repository, view
         * model or API service is touched until a provider's get is called.
         */
        public final void initialize(SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            // These providers are stored as bare SwitchingProvider objects, not passed through
            // DoubleCheck.provider as in the singleton scope. Every get therefore runs the switch again. Ids 0 to
            // 94 follow the alphabetical order of the view model names, the same order as the map
            // in providers() and the key set. Only the pairing of field and case number is required. The
            // shared order just keeps the four lists easy to compare line by line.
            acquiredVocabularyViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            adminViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            answerQuestionsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            appInitialViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            appMainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            beautyViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            blockViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            captainCallDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            captainCallHistoryViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            captionsEditorViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            chatRoomViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            chatShareMediaMoreViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            chatShareMediaViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            chatTeamSettingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            chatTeamViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            chooseIntroVideoViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            clipViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            commentFeelingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            commentInputViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            commentLikeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            contributeDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
            contributeFeedViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
            contributeHistoryViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            contributeMainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            contributeRankingDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
            contributeRankingPatronViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            crewManagerViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            crewViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            dialogCommentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            dialogDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            dialogEditorViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            dialogReadsRankViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            dialogReadsRatingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            dialogReadsRecordViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            dialogReadsUploadViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            dialogReadsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            dialogRecordViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            dialogReviewDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            dialogReviewLockViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            dialogReviewViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            dialogSettingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            dialogShareViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            dialogTransCommentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            dialogTransViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
            dialogUploadViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            dialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
            discoveryFragmentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            feedMainViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            feedViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            feedbackViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
            fullLiveViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            homeShareViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            importUrlViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
            languagePatronViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
            languageViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
            likedUserViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
            mediaFeedViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
            messageCodeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
            notiSubViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
            noticeManageViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
            patronsUserViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
            playListViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
            rechargeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
            referralUserShareDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
            referralUserViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
            referralViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
            reportViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 66);
            rewardRankViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 67);
            searchListViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 68);
            searchViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 69);
            settingViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 70);
            shareDialogToChatViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 71);
            shareDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 72);
            tagDetailViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 73);
            tagsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 74);
            topicDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 75);
            userAccountViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 76);
            userAssetsActionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 77);
            userAssetsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 78);
            userFollowViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 79);
            userInfoPageViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 80);
            userInfoViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 81);
            userLoginViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 82);
            userPatronViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 83);
            userPrepareViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 84);
            userPresentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 85);
            userSwitchAccountViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 86);
            userTransactionViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 87);
            vipDialogViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 88);
            visitorsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 89);
            vocabFragmentViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 90);
            webOpenVideoModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 91);
            welcomeViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 92);
            wordsViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 93);
            youtubeClipVideoViewModelProvider = new SwitchingProvider(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 94);
        }

        /**
         * The two parent fields must be assigned before initialize, because initialize copies them
         * into every SwitchingProvider. In the reverse order each provider would hold null
         * parents. Cases 5, 17 and 19, which read the provider's own singletonCImpl, would then
         * throw NullPointerException. The repository helpers read this component's field instead
         * and would be unaffected.
         */
        public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            initialize(handle, lifecycle);
        }

        /**
         * Makes a new VerifyCodeRepository per call over the shared user center API (index 4).
         * View model cases 1 (AdminViewModel) and 57 (MessageCodeViewModel) each get their own
         * repository object around that one service.
         */
        public final VerifyCodeRepository messageCodeRepository() {
            return new VerifyCodeRepository((UserCenterApi) singletonCImpl.userCenterApiProvider.get());
        }

        /**
         * New NoticeRepository over the notice API (index 30), cast to NotiApi. Cases 58 and 59
         * read it, and each also gets a fresh sessionRepository.
         */
        public final NoticeRepository noticeRepository() {
            return new NoticeRepository((NotiApi) singletonCImpl.noticeApiProvider.get());
        }

        /**
         * Wraps the shared dialog API (index 20); only case 61, PlayListViewModel, reads it.
         */
        public final PlayListRepository playListRepository() {
            return new PlayListRepository((DialogApi) singletonCImpl.dialogApiProvider.get());
        }

        /**
         * Wraps the assets API (index 8), cast to AssetsNetApi; only case 62, RechargeViewModel,
         * reads it.
         */
        public final RechargeRepository rechargeRepository() {
            return new RechargeRepository((AssetsNetApi) singletonCImpl.assetsApiProvider.get());
        }

        /**
         * Reads no singleton service. Only case 36, DialogRecordViewModel, calls it.
         */
        public final RecordAction recordRepository() {
            // The DraftDialogRepository is made here directly, not through any provider, so every
            // RecordAction gets its own.
            return new RecordAction(new DraftDialogRepository());
        }

        /**
         * Wraps the report API (index 31); only case 66 reads it.
         */
        public final ReportRepository reportRepository() {
            return new ReportRepository((ReportApi) singletonCImpl.reportApiProvider.get());
        }

        /**
         * Used by the four review cases 30, 37, 38 and 39. Each view model gets its own
         * DialogReviewRepository, but all of them wrap the one dialog API instance at index 20.
         */
        public final DialogReviewRepository reviewRepository() {
            return new DialogReviewRepository((DialogApi) singletonCImpl.dialogApiProvider.get());
        }

        /**
         * Wraps the reward rank API (index 32); only case 67 reads it.
         */
        public final RewardRankRepository rewardRankRepository() {
            return new RewardRankRepository((RewardRankApi) singletonCImpl.rewardRankApiProvider.get());
        }

        /**
         * Wraps the dialog API (index 20). Cases 68 and 69, the two search view models, each get a
         * new SearchRepository.
         */
        public final SearchRepository searchRepository() {
            return new SearchRepository((DialogApi) singletonCImpl.dialogApiProvider.get());
        }

        /**
         * Wraps the tag detail API (index 29); only case 73 reads it.
         */
        public final TagDetailRepository tagDetailRepository() {
            return new TagDetailRepository((TagDetailApi) singletonCImpl.tagDetailApiProvider.get());
        }

        /**
         * Wraps the tags API (index 33); cases 56 and 74 read it.
         */
        public final TagsRepository tagsRepository() {
            return new TagsRepository((TagsApi) singletonCImpl.tagsApiProvider.get());
        }

        /**
         * Wraps the translation API (index 22); cases 20, 21 and 43 read it.
         */
        public final TranslationRepository translationRepository() {
            return new TranslationRepository((TranslationApi) singletonCImpl.translationApiProvider.get());
        }

        /**
         * Reads user center (index 4) and then assets (index 8). On first use, this call can
         * create up to two services, each with its own client. Cases 76, 78, 82 and 86 read it.
         */
        public final UserAccountRepository userAccountRepository() {
            return new UserAccountRepository((UserCenterApi) singletonCImpl.userCenterApiProvider.get(), (AssetsNetApi) singletonCImpl.assetsApiProvider.get());
        }

        /**
         * Reads three services in order: user center (index 4), assets (index 8) and user present
         * (index 9), so on a new root one call can build three clients. Cases 3, 53, 63, 64 and 77
         * read it. userPresentRepository wraps the same user present service.
         */
        public final UserAssetsRepository userAssetsRepository() {
            return new UserAssetsRepository((UserCenterApi) singletonCImpl.userCenterApiProvider.get(), (AssetsNetApi) singletonCImpl.assetsApiProvider.get(), (UserPresentApi) singletonCImpl.userPresentApiProvider.get());
        }

        /**
         * Builds a UserRequestRepository over the user center API (index 4); cases 15, 36, 79, 80
         * and 83 read it.
         */
        public final UserRequestRepository userProfileRepository() {
            return new UserRequestRepository((UserCenterApi) singletonCImpl.userCenterApiProvider.get());
        }

        /**
         * Casts the user API (index 16) to UserInfoApi. Cases 13, 15, 36, 48, 54, 70, 81 and 84
         * read it directly. commentRepository also calls it for its second argument, so every
         * CommentRepository carries its own UserInfoSettingRepository.
         */
        public final UserInfoSettingRepository userInfoRepository() {
            return new UserInfoSettingRepository((UserInfoApi) singletonCImpl.userApiProvider.get());
        }

        /**
         * Reads the dialog API (index 20) and then the comment API (index 21); cases 17, 19, 55
         * and 60 read it.
         */
        public final UserLikeRepository userLikeRepository() {
            return new UserLikeRepository((DialogApi) singletonCImpl.dialogApiProvider.get(), (CommentApi) singletonCImpl.commentApiProvider.get());
        }

        /**
         * Wraps the assets API (index 8); cases 78 and 87 read it.
         */
        public final UserTransactionRepository userTransactionRepository() {
            return new UserTransactionRepository((AssetsNetApi) singletonCImpl.assetsApiProvider.get());
        }

        /**
         * Wraps the VIP API (index 34); only case 88 reads it. adminRepository casts a different
         * service, index 3, to the same VipApi type.
         */
        public final VipRepository vipRepository() {
            return new VipRepository((VipApi) singletonCImpl.vipApiProvider.get());
        }

        /**
         * Wraps the user center API (index 4); only case 89 reads it.
         */
        public final VisitorRepository visitorRepository() {
            return new VisitorRepository((UserCenterApi) singletonCImpl.userCenterApiProvider.get());
        }

        /**
         * Builds a NetApiRepository over the vocab API (index 35), cast to WordApi; only case 90
         * reads it. wordsRepository reads the separate words API at index 6.
         */
        public final NetApiRepository vocabRepository() {
            return new NetApiRepository((WordApi) singletonCImpl.vocabApiProvider.get());
        }

        /**
         * Builds a PurchaseVerifier over the web video API (index 36), cast to PurchaseApi; only
         * case 91 reads it.
         */
        public final PurchaseVerifier webVideoRepository() {
            return new PurchaseVerifier((PurchaseApi) singletonCImpl.webVideoApiProvider.get());
        }

        /**
         * Builds a UserApiRepository over the words API (index 6); cases 2 and 93 read it.
         */
        public final UserApiRepository wordsRepository() {
            return new UserApiRepository((WordsApi) singletonCImpl.wordsApiProvider.get());
        }

        /**
         * Wraps the acquired vocabulary API (index 2); only case 0 reads it.
         */
        public final AcquiredVocabularyRepository acquiredVocabularyRepository() {
            return new AcquiredVocabularyRepository((AcquiredVocabularyApi) singletonCImpl.acquiredVocabularyApiProvider.get());
        }

        /**
         * Map values are the provider fields themselves, so a lookup returns a provider, and no
         * view model is built until that provider's get is called. Each such get then builds a new
         * view model with new repositories.
         */
        @Override
        public Map providers() {
            // 95 equals the number of put calls below and the count of ids 0 to 94. It is only a
            // sizing hint, so a wrong value does not fail. A key put twice does fail: Guava's
            // build() throws IllegalArgumentException on the first call to providers(). The map is rebuilt
            // on every call. Keys repeat each view model's full package as imported, and those
            // packages differ. For example, ChatRoomViewModel and TagDetailViewModel sit directly
            // under co.torvalix.lib.common.v2.viewmodel, while AppInitialViewModel,
            // UserAccountViewModel, UserAssetsViewModel and WelcomeViewModel sit under
            // co.torvalix.user.v2.viewmodel.
            return ImmutableMap.builderWithExpectedSize(95)
                    .put("co.torvalix.lib.common.v2.viewmodel.AcquiredVocabularyViewModel", acquiredVocabularyViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.common.AdminViewModel", adminViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.AnswerQuestionsViewModel", answerQuestionsViewModelProvider)
                    .put("co.torvalix.user.v2.viewmodel.AppInitialViewModel", appInitialViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.AppMainViewModel", appMainViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.BeautyViewModel", beautyViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.BlockViewModel", blockViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.CaptainCallDetailViewModel", captainCallDetailViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.CaptainCallHistoryViewModel", captainCallHistoryViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CaptionsEditorViewModel", captionsEditorViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.ChatRoomViewModel", chatRoomViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaMoreViewModel", chatShareMediaMoreViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.ChatShareMediaViewModel", chatShareMediaViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.ChatTeamSettingViewModel", chatTeamSettingViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.ChatTeamViewModel", chatTeamViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.ChooseIntroVideoViewModel", chooseIntroVideoViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ClipViewModel", clipViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.CommentFeelingViewModel", commentFeelingViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.CommentInputViewModel", commentInputViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.CommentLikeViewModel", commentLikeViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeDetailViewModel", contributeDetailViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.ContributeFeedViewModel", contributeFeedViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.ContributeHistoryViewModel", contributeHistoryViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.ContributeMainViewModel", contributeMainViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingDetailViewModel", contributeRankingDetailViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.ContributeRankingPatronViewModel", contributeRankingPatronViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.CrewManagerViewModel", crewManagerViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.common.CrewViewModel", crewViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogCommentViewModel", dialogCommentViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogDetailViewModel", dialogDetailViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogEditorViewModel", dialogEditorViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRankViewModel", dialogReadsRankViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRatingViewModel", dialogReadsRatingViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsRecordViewModel", dialogReadsRecordViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsUploadViewModel", dialogReadsUploadViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReadsViewModel", dialogReadsViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogRecordViewModel", dialogRecordViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogReviewDetailViewModel", dialogReviewDetailViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewLockViewModel", dialogReviewLockViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.DialogReviewViewModel", dialogReviewViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogSettingViewModel", dialogSettingViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogShareViewModel", dialogShareViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransCommentViewModel", dialogTransCommentViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogTransViewModel", dialogTransViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogUploadViewModel", dialogUploadViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.DialogViewModel", dialogViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.discover.DiscoveryFragmentViewModel", discoveryFragmentViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.FeedMainViewModel", feedMainViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.common.FeedViewModel", feedViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.FeedbackViewModel", feedbackViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.FullLiveViewModel", fullLiveViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.HomeShareViewModel", homeShareViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.youtube.ImportUrlViewModel", importUrlViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.LanguagePatronViewModel", languagePatronViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.common.LanguageViewModel", languageViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.LikedUserViewModel", likedUserViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.MediaFeedViewModel", mediaFeedViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.MessageCodeViewModel", messageCodeViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.NotiSubViewModel", notiSubViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.message.NoticeManageViewModel", noticeManageViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.PatronsUserViewModel", patronsUserViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.PlayListViewModel", playListViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.RechargeViewModel", rechargeViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.ReferralUserShareDialogViewModel", referralUserShareDialogViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.ReferralUserViewModel", referralUserViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.common.ReferralViewModel", referralViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.ReportViewModel", reportViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.rank.RewardRankViewModel", rewardRankViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.SearchListViewModel", searchListViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.SearchViewModel", searchViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.SettingViewModel", settingViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.ShareDialogToChatViewModel", shareDialogToChatViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.common.ShareDialogViewModel", shareDialogViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.TagDetailViewModel", tagDetailViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.youtube.TagsViewModel", tagsViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.viewModel.TopicDialogViewModel", topicDialogViewModelProvider)
                    .put("co.torvalix.user.v2.viewmodel.UserAccountViewModel", userAccountViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserAssetsActionViewModel", userAssetsActionViewModelProvider)
                    .put("co.torvalix.user.v2.viewmodel.UserAssetsViewModel", userAssetsViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserFollowViewModel", userFollowViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserInfoPageViewModel", userInfoPageViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserInfoViewModel", userInfoViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserLoginViewModel", userLoginViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserPatronViewModel", userPatronViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserPrepareViewModel", userPrepareViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserPresentViewModel", userPresentViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserSwitchAccountViewModel", userSwitchAccountViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.UserTransactionViewModel", userTransactionViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.dialog.VipDialogViewModel", vipDialogViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.VisitorsViewModel", visitorsViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.VocabFragmentViewModel", vocabFragmentViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.common.WebOpenVideoModel", webOpenVideoModelProvider)
                    .put("co.torvalix.user.v2.viewmodel.WelcomeViewModel", welcomeViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.user.WordsViewModel", wordsViewModelProvider)
                    .put("co.torvalix.lib.common.v2.viewmodel.youtube.YoutubeClipVideoViewModel", youtubeClipVideoViewModelProvider).build();
        }

        /**
         * Casts the admin API (index 3) to VipApi. Only case 1 reads it, together with
         * messageCodeRepository.
         */
        public final AdminRepository adminRepository() {
            return new AdminRepository((VipApi) singletonCImpl.adminApiProvider.get());
        }

        /**
         * Wraps the answer questions API (index 5). Only case 2 reads it, paired with
         * wordsRepository.
         */
        public final AnswerQuestionsRepository answerQuestionsRepository() {
            return new AnswerQuestionsRepository((AnswerQuestionsApi) singletonCImpl.answerQuestionsApiProvider.get());
        }

        /**
         * AppMainRepository over the app API (index 7); only case 4 reads it. appInitialRepository
         * wraps the same app API instance in a different type.
         */
        public final AppMainRepository appMainRepository() {
            return new AppMainRepository((AppApi) singletonCImpl.appApiProvider.get());
        }

        /**
         * AppRepository over the app API (index 7); cases 3, 82 and 86 read it.
         */
        public final AppRepository appInitialRepository() {
            return new AppRepository((AppApi) singletonCImpl.appApiProvider.get());
        }

        /**
         * Wraps the beauty API (index 11); only case 5 reads it.
         */
        public final BeautyRepository beautyRepository() {
            return new BeautyRepository((BeautyApi) singletonCImpl.beautyApiProvider.get());
        }

        /**
         * Wraps the block API (index 12), cast to CommentBlockApi; cases 6 and 72 read it.
         */
        public final BlockRepository blockRepository() {
            return new BlockRepository((CommentBlockApi) singletonCImpl.blockApiProvider.get());
        }

        /**
         * Reads the index 13 service, and only case 7 calls this method.
         * captainCallHistoryRepository returns the same type over the separate index 14 service.
         */
        public final CaptainCallRepository captainCallDetailRepository() {
            return new CaptainCallRepository((CaptainCallApi) singletonCImpl.captainCallDetailApiProvider.get());
        }

        /**
         * Reads the index 14 service; cases 8 and 48 read it.
         */
        public final CaptainCallRepository captainCallHistoryRepository() {
            return new CaptainCallRepository((CaptainCallApi) singletonCImpl.captainCallHistoryApiProvider.get());
        }

        /**
         * Builds a WishApi object over the live API (index 19); cases 14 and 50 read it.
         */
        public final WishApi liveRepository() {
            return new WishApi((LiveApi) singletonCImpl.liveApiProvider.get());
        }

        /**
         * Pairs the chat room API (index 15), cast to TeamSpaceApi, with the push service (index
         * 1), cast to UserApi; the latter is the object getPushService returns. Cases 10, 13, 14,
         * 50, 59 and 81 read it.
         */
        public final ChatRepository chatRoomRepository() {
            return new ChatRepository((TeamSpaceApi) singletonCImpl.chatRoomApiProvider.get(), (UserApi) singletonCImpl.pushServiceProvider.get());
        }

        /**
         * Wraps the share media API (index 17); cases 11 and 12 read it.
         */
        public final ShareMediaRepository shareMediaRepository() {
            return new ShareMediaRepository((ShareMediaApi) singletonCImpl.shareMediaApiProvider.get());
        }

        /**
         * Builds two repositories per call, because its second argument comes from
         * userInfoRepository(). On a new root, the first call can create both the comment API
         * (index 21) and the user API (index 16). Cases 21, 28, 31 to 35, 42, 56 and 92 read it.
         */
        public final CommentRepository commentRepository() {
            return new CommentRepository((CommentApi) singletonCImpl.commentApiProvider.get(), userInfoRepository());
        }

        /**
         * Builds a CommonRepository over the media API (index 24); cases 21, 28, 32, 42, 56 and 80
         * read it.
         */
        public final CommonRepository commentInteractionRepository() {
            return new CommonRepository((MediaApi) singletonCImpl.mediaApiProvider.get());
        }

        /**
         * DialogRepository over the dialog info API (index 25); cases 29, 45, 56 and 80 read it.
         */
        public final DialogRepository dialogInfoRepository() {
            return new DialogRepository((DialogApi) singletonCImpl.dialogInfoApiProvider.get());
        }

        /**
         * PresentRepository over the user present API (index 9), the same service
         * userAssetsRepository reads; cases 14, 65, 78 and 85 read it.
         */
        public final PresentRepository userPresentRepository() {
            return new PresentRepository((UserPresentApi) singletonCImpl.userPresentApiProvider.get());
        }

        /**
         * Eleven cases read it: 29, 45, 47, 54, 56, 58, 59, 70, 76, 79 and 81. Each gets a new
         * UserRepository over the same two service objects.
         */
        public final UserRepository sessionRepository() {
            // Reads the push service (the user API) through pushServiceProvider, index 1 of the
            // singleton switch, alongside the user info API.
            return new UserRepository((UserApi) singletonCImpl.pushServiceProvider.get(), (CommonApi) singletonCImpl.userApiProvider.get());
        }

        /**
         * Builds a RankingPatronRepository over the contribute API (index 23); cases 21 through 25
         * read it.
         */
        public final RankingPatronRepository contributeRepository() {
            return new RankingPatronRepository((ContributeApi) singletonCImpl.contributeApiProvider.get());
        }

        /**
         * Same DialogRepository type as dialogInfoRepository, but over the dialog API at index 20
         * rather than the dialog info API at index 25. Cases 36, 44 and 94 read it.
         */
        public final DialogRepository dialogCreateRepository() {
            return new DialogRepository((DialogApi) singletonCImpl.dialogApiProvider.get());
        }

        /**
         * Builds a CrewApiClient over the crew API (index 18); cases 13, 26 and 27 read it.
         */
        public final CrewApiClient crewRepository() {
            return new CrewApiClient((CrewApi) singletonCImpl.crewApiProvider.get());
        }

        /**
         * Wraps the feed API (index 28), cast to NetApi; cases 56 and 75 read it.
         */
        public final DialogFeedRepository dialogFeedRepository() {
            return new DialogFeedRepository((NetApi) singletonCImpl.feedApiProvider.get());
        }

        /**
         * Builds a NetRepository over the dialog API (index 20); cases 21, 29, 45, 51 and 71 read
         * it.
         */
        public final NetRepository dialogDetailRepository() {
            return new NetRepository((DialogApi) singletonCImpl.dialogApiProvider.get());
        }

        /**
         * Builds a NetApiWrapper over the dialog setting API (index 26); only case 40 reads it.
         */
        public final NetApiWrapper dialogSettingRepository() {
            return new NetApiWrapper((DialogSettingApi) singletonCImpl.dialogSettingApiProvider.get());
        }

        /**
         * Wraps the discovery API (index 27); only case 46 reads it.
         */
        public final DiscoveryRepository discoveryRepository() {
            return new DiscoveryRepository((DiscoveryApi) singletonCImpl.discoveryApiProvider.get());
        }

        /**
         * Builds a LocalRepository from the feed API (index 28) and the dialog API (index 20), in
         * that order; only case 48 reads it.
         */
        public final LocalRepository feedRepository() {
            return new LocalRepository((NetApi) singletonCImpl.feedApiProvider.get(), (DialogApi) singletonCImpl.dialogApiProvider.get());
        }

        /**
         * Wraps the user center API (index 4); only case 49 reads it.
         */
        public final FeedbackRepository feedbackRepository() {
            return new FeedbackRepository((UserCenterApi) singletonCImpl.userCenterApiProvider.get());
        }

        /**
         * The main API comes from RetrofitApiProvider.INSTANCE on each call, not from a provider
         * field here, so this component keeps no copy of it. Cases 3, 7, 14, 50, 82 and 86 read
         * it.
         */
        public final ReportApiClient messagingRepository() {
            // Takes the messaging API first and the main API second.
            return new ReportApiClient((ReportNetApi) singletonCImpl.messagingApiProvider.get(), RetrofitApiProvider.INSTANCE.createMainApi());
        }

        /**
         * Turns an index from 0 to 94 into a new view model. Nothing wraps these providers in
         * DoubleCheck, so two gets on one provider yield two view models with separate
         * repositories. Cases 5, 17 and 19 read the application through singletonCImpl; the other
         * cases use viewModelCImpl's repository helpers or direct constructors.
         */
        public static final class SwitchingProvider implements Provider {
            public final SingletonCImpl singletonCImpl;
            public final ActivityRetainedCImpl activityRetainedCImpl;
            public final ViewModelCImpl viewModelCImpl;
            public final int id;

            public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            // Builds a new view model for the given index on every call.
            @Override
            public Object get() {
                switch (id) {
                    case 0:
                        return new AcquiredVocabularyViewModel(viewModelCImpl.acquiredVocabularyRepository());
                    case 1:
                        return new AdminViewModel(viewModelCImpl.adminRepository(), viewModelCImpl.messageCodeRepository());
                    case 2:
                        return new AnswerQuestionsViewModel(viewModelCImpl.answerQuestionsRepository(), viewModelCImpl.wordsRepository());
                    case 3:
                        // IPStatusRepository is constructed directly with no arguments, so no
                        // other view model shares it. On a new root, this case can build clients
                        // for five services: app, user center, assets, user present and messaging.
                        return new AppInitialViewModel(viewModelCImpl.appInitialRepository(), new IPStatusRepository(), viewModelCImpl.userAssetsRepository(), viewModelCImpl.messagingRepository());
                    case 4:
                        return new AppMainViewModel(viewModelCImpl.appMainRepository());
                    case 5:
                        // provideContext receives the module stored in the singleton component. Cases 17 and
                        // 19 pass it the same way.
                        return new BeautyViewModel(viewModelCImpl.beautyRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
                    case 6:
                        return new BlockViewModel(viewModelCImpl.blockRepository());
                    case 7:
                        return new CaptainCallDetailViewModel(viewModelCImpl.captainCallDetailRepository(), viewModelCImpl.messagingRepository());
                    case 8:
                        return new CaptainCallHistoryViewModel(viewModelCImpl.captainCallHistoryRepository());
                    case 9:
                        // CaptionsEditorViewModel takes no constructor arguments, as do
                        // ClipViewModel, CommentInputViewModel and DialogShareViewModel in cases
                        // 16, 18 and 41. None of them reads anything from the graph.
                        return new CaptionsEditorViewModel();
                    case 10:
                        return new ChatRoomViewModel(viewModelCImpl.chatRoomRepository());
                    case 11:
                        return new ChatShareMediaMoreViewModel(viewModelCImpl.shareMediaRepository());
                    case 12:
                        return new ChatShareMediaViewModel(viewModelCImpl.shareMediaRepository());
                    case 13:
                        // The three repositories read different services: chat room and push
                        // (indexes 15 and 1), crew (18) and user (16).
                        return new ChatTeamSettingViewModel(viewModelCImpl.chatRoomRepository(), viewModelCImpl.crewRepository(), viewModelCImpl.userInfoRepository());
                    case 14:
                        // Four new repositories over five services: chat room and push (indexes 15
                        // and 1), user present (9), live (19) and messaging (10).
                        // messagingRepository also fetches a main API from outside the component.
                        return new ChatTeamViewModel(viewModelCImpl.chatRoomRepository(), viewModelCImpl.userPresentRepository(), viewModelCImpl.liveRepository(), viewModelCImpl.messagingRepository());
                    case 15:
                        return new ChooseIntroVideoViewModel(viewModelCImpl.userProfileRepository(), viewModelCImpl.userInfoRepository());
                    case 16:
                        return new ClipViewModel();
                    case 17:
                        return new CommentFeelingViewModel(viewModelCImpl.userLikeRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
                    case 18:
                        return new CommentInputViewModel();
                    case 19:
                        return new CommentLikeViewModel(viewModelCImpl.userLikeRepository(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
                    case 20:
                        return new ContributeDetailViewModel(viewModelCImpl.translationRepository());
                    case 21:
                        // Worked example: one get makes five helper calls, and commentRepository
                        // adds a UserInfoSettingRepository. That allocates six repository objects
                        // over six services: contribute (23), dialog (20), comment (21), user
                        // (16), translation (22) and media (24).
                        return new ContributeFeedViewModel(viewModelCImpl.contributeRepository(), viewModelCImpl.dialogDetailRepository(), viewModelCImpl.commentRepository(), viewModelCImpl.translationRepository(), viewModelCImpl.commentInteractionRepository());
                    case 22:
                        return new ContributeHistoryViewModel(viewModelCImpl.contributeRepository());
                    case 23:
                        return new ContributeMainViewModel(viewModelCImpl.contributeRepository());
                    case 24:
                        return new ContributeRankingDetailViewModel(viewModelCImpl.contributeRepository());
                    case 25:
                        return new ContributeRankingPatronViewModel(viewModelCImpl.contributeRepository());
                    case 26:
                        return new CrewManagerViewModel(viewModelCImpl.crewRepository());
                    case 27:
                        return new CrewViewModel(viewModelCImpl.crewRepository());
                    case 28:
                        return new DialogCommentViewModel(viewModelCImpl.commentRepository(), viewModelCImpl.commentInteractionRepository());
                    case 29:
                        // Reads three repositories; sessionRepository alone touches two services,
                        // push (index 1) and user (16).
                        return new DialogDetailViewModel(viewModelCImpl.dialogDetailRepository(), viewModelCImpl.dialogInfoRepository(), viewModelCImpl.sessionRepository());
                    case 30:
                        return new DialogEditorViewModel(viewModelCImpl.reviewRepository());
                    case 31:
                        return new DialogReadsRankViewModel(viewModelCImpl.commentRepository());
                    case 32:
                        return new DialogReadsRatingViewModel(viewModelCImpl.commentRepository(), viewModelCImpl.commentInteractionRepository());
                    case 33:
                        return new DialogReadsRecordViewModel(viewModelCImpl.commentRepository());
                    case 34:
                        return new DialogReadsUploadViewModel(viewModelCImpl.commentRepository());
                    case 35:
                        return new DialogReadsViewModel(viewModelCImpl.commentRepository());
                    case 36:
                        // SpeechRepository is made here with no arguments, and recordRepository
                        // adds its own DraftDialogRepository, so this view model shares neither
                        // object. userInfoRepository and userProfileRepository read different
                        // services, indexes 16 and 4.
                        return new DialogRecordViewModel(viewModelCImpl.recordRepository(), viewModelCImpl.dialogCreateRepository(), new SpeechRepository(), viewModelCImpl.userInfoRepository(), viewModelCImpl.userProfileRepository());
                    case 37:
                        return new DialogReviewDetailViewModel(viewModelCImpl.reviewRepository());
                    case 38:
                        return new DialogReviewLockViewModel(viewModelCImpl.reviewRepository());
                    case 39:
                        return new DialogReviewViewModel(viewModelCImpl.reviewRepository());
                    case 40:
                        return new DialogSettingViewModel(viewModelCImpl.dialogSettingRepository());
                    case 41:
                        return new DialogShareViewModel();
                    case 42:
                        return new DialogTransCommentViewModel(viewModelCImpl.commentRepository(), viewModelCImpl.commentInteractionRepository());
                    case 43:
                        return new DialogTransViewModel(viewModelCImpl.translationRepository());
                    case 44:
                        // TranslatorRepository is constructed directly, with no arguments,
                        // alongside dialogCreateRepository.
                        return new DialogUploadViewModel(viewModelCImpl.dialogCreateRepository(), new TranslatorRepository());
                    case 45:
                        // Takes the same three repository kinds, in the same order, as case 29;
                        // each get still builds its own set.
                        return new DialogViewModel(viewModelCImpl.dialogDetailRepository(), viewModelCImpl.dialogInfoRepository(), viewModelCImpl.sessionRepository());
                    case 46:
                        return new DiscoveryFragmentViewModel(viewModelCImpl.discoveryRepository());
                    case 47:
                        return new FeedMainViewModel(viewModelCImpl.sessionRepository());
                    case 48:
                        // captainCallHistoryRepository here wraps the index 14 service, the same
                        // object case 8 reads. feedRepository reads both the feed and dialog
                        // services.
                        return new FeedViewModel(viewModelCImpl.feedRepository(), viewModelCImpl.captainCallHistoryRepository(), viewModelCImpl.userInfoRepository());
                    case 49:
                        return new FeedbackViewModel(viewModelCImpl.feedbackRepository());
                    case 50:
                        // SpeechRepository and TtsRepository are both new for each view model.
                        // Case 93 also makes its own TtsRepository.
                        return new FullLiveViewModel(viewModelCImpl.messagingRepository(), viewModelCImpl.liveRepository(), viewModelCImpl.chatRoomRepository(), new SpeechRepository(), new TtsRepository());
                    case 51:
                        return new HomeShareViewModel(viewModelCImpl.dialogDetailRepository());
                    case 52:
                        // YoutubeRepository is built directly with no arguments; case 94 makes its
                        // own separate one.
                        return new ImportUrlViewModel(new YoutubeRepository());
                    case 53:
                        return new LanguagePatronViewModel(viewModelCImpl.userAssetsRepository());
                    case 54:
                        // AppLocalDataRepository is created directly here, as in cases 57, 70 and
                        // 84, so each of those view models holds its own instance.
                        return new LanguageViewModel(new AppLocalDataRepository(), viewModelCImpl.sessionRepository(), viewModelCImpl.userInfoRepository());
                    case 55:
                        return new LikedUserViewModel(viewModelCImpl.userLikeRepository());
                    case 56:
                        // Worked example: six helper calls, plus the UserInfoSettingRepository
                        // that commentRepository adds, allocate seven repositories per get. They
                        // sit over seven services: feed (28), dialog info (25), push (1), user
                        // (16), comment (21), media (24) and tags (33). The user service is read
                        // twice, by sessionRepository and by the nested userInfoRepository, yet
                        // DoubleCheck returns one instance.
                        return new MediaFeedViewModel(viewModelCImpl.dialogFeedRepository(), viewModelCImpl.dialogInfoRepository(), viewModelCImpl.sessionRepository(), viewModelCImpl.commentRepository(), viewModelCImpl.commentInteractionRepository(), viewModelCImpl.tagsRepository());
                    case 57:
                        return new MessageCodeViewModel(viewModelCImpl.messageCodeRepository(), new AppLocalDataRepository());
                    case 58:
                        return new NotiSubViewModel(viewModelCImpl.noticeRepository(), viewModelCImpl.sessionRepository());
                    case 59:
                        return new NoticeManageViewModel(viewModelCImpl.noticeRepository(), viewModelCImpl.chatRoomRepository(), viewModelCImpl.sessionRepository());
                    case 60:
                        return new PatronsUserViewModel(viewModelCImpl.userLikeRepository());
                    case 61:
                        return new PlayListViewModel(viewModelCImpl.playListRepository());
                    case 62:
                        return new RechargeViewModel(viewModelCImpl.rechargeRepository());
                    case 63:
                        return new ReferralUserShareDialogViewModel(viewModelCImpl.userAssetsRepository());
                    case 64:
                        return new ReferralUserViewModel(viewModelCImpl.userAssetsRepository());
                    case 65:
                        return new ReferralViewModel(viewModelCImpl.userPresentRepository());
                    case 66:
                        return new ReportViewModel(viewModelCImpl.reportRepository());
                    case 67:
                        return new RewardRankViewModel(viewModelCImpl.rewardRankRepository());
                    case 68:
                        return new SearchListViewModel(viewModelCImpl.searchRepository());
                    case 69:
                        return new SearchViewModel(viewModelCImpl.searchRepository());
                    case 70:
                        return new SettingViewModel(viewModelCImpl.userInfoRepository(), new AppLocalDataRepository(), viewModelCImpl.sessionRepository());
                    case 71:
                        return new ShareDialogToChatViewModel(viewModelCImpl.dialogDetailRepository());
                    case 72:
                        return new ShareDialogViewModel(viewModelCImpl.blockRepository());
                    case 73:
                        return new TagDetailViewModel(viewModelCImpl.tagDetailRepository());
                    case 74:
                        return new TagsViewModel(viewModelCImpl.tagsRepository());
                    case 75:
                        return new TopicDialogViewModel(viewModelCImpl.dialogFeedRepository());
                    case 76:
                        // sessionRepository reads the push and user services (indexes 1 and 16),
                        // and userAccountRepository reads user center and assets (4 and 8). The
                        // four services are all distinct.
                        return new UserAccountViewModel(viewModelCImpl.sessionRepository(), viewModelCImpl.userAccountRepository());
                    case 77:
                        return new UserAssetsActionViewModel(viewModelCImpl.userAssetsRepository());
                    case 78:
                        // userTransactionRepository and userAccountRepository both wrap the same
                        // assets service at index 8, each in its own repository object.
                        return new UserAssetsViewModel(viewModelCImpl.userTransactionRepository(), viewModelCImpl.userAccountRepository(), viewModelCImpl.userPresentRepository());
                    case 79:
                        return new UserFollowViewModel(viewModelCImpl.sessionRepository(), viewModelCImpl.userProfileRepository());
                    case 80:
                        return new UserInfoPageViewModel(viewModelCImpl.userProfileRepository(), viewModelCImpl.dialogInfoRepository(), viewModelCImpl.commentInteractionRepository());
                    case 81:
                        return new UserInfoViewModel(viewModelCImpl.sessionRepository(), viewModelCImpl.userInfoRepository(), viewModelCImpl.chatRoomRepository());
                    case 82:
                        // Same three repository kinds, in the same order, as case 86; each get
                        // builds new ones.
                        return new UserLoginViewModel(viewModelCImpl.userAccountRepository(), viewModelCImpl.appInitialRepository(), viewModelCImpl.messagingRepository());
                    case 83:
                        return new UserPatronViewModel(viewModelCImpl.userProfileRepository());
                    case 84:
                        return new UserPrepareViewModel(viewModelCImpl.userInfoRepository(), new AppLocalDataRepository());
                    case 85:
                        return new UserPresentViewModel(viewModelCImpl.userPresentRepository());
                    case 86:
                        return new UserSwitchAccountViewModel(viewModelCImpl.userAccountRepository(), viewModelCImpl.appInitialRepository(), viewModelCImpl.messagingRepository());
                    case 87:
                        return new UserTransactionViewModel(viewModelCImpl.userTransactionRepository());
                    case 88:
                        return new VipDialogViewModel(viewModelCImpl.vipRepository());
                    case 89:
                        return new VisitorsViewModel(viewModelCImpl.visitorRepository());
                    case 90:
                        return new VocabFragmentViewModel(viewModelCImpl.vocabRepository());
                    case 91:
                        return new WebOpenVideoModel(viewModelCImpl.webVideoRepository());
                    case 92:
                        return new WelcomeViewModel(viewModelCImpl.commentRepository());
                    case 93:
                        // TtsRepository is created directly here, separate from the one case 50
                        // makes. wordsRepository reads the words API at index 6.
                        return new WordsViewModel(viewModelCImpl.wordsRepository(), new TtsRepository());
                    case 94:
                        // dialogCreateRepository reads the dialog API at index 20; the
                        // YoutubeRepository is new and shared with no other view model.
                        return new YoutubeClipVideoViewModel(new YoutubeRepository(), viewModelCImpl.dialogCreateRepository());
                    default:
                        // Reached for any id outside 0 to 94, which initialize never passes; the
                        // error carries the bad id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Activity-level component created by ActivityCBuilder.build. Every inject and bind method
     * here has an empty body, so calling one sets nothing on the activity. The methods with bodies
     * hand out a fragment builder and the parts the view model factory needs.
     */
    public static final class ActivityCImpl extends AppActivityC {
        /**
         * Self reference passed to FragmentCBuilder, so fragment components hold this exact
         * activity component.
         */
        public final ActivityCImpl activityCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        public ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public void inject(ReviewListActivity activity) {}

        @Override
        public void injectDiamondList(DiamondListActivity activity) {}

        @Override
        public void inject(SetUserIntroActivity activity) {}

        @Override
        public void onBindReferral(ReferralUserBindActivity activity) {}

        @Override
        public void injectTopicHistoryListActivity(TopicHistoryListActivity activity) {}

        @Override
        public void injectActivity(LiveFullActivity activity) {}

        @Override
        public void injectChatShareMediaActivity(ChatShareMediaActivity activity) {}

        /**
         * Returns a new FragmentCBuilder per call, carrying this component and its two parents;
         * fragment(...) must be called before build().
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        @Override
        public void injectDialogDetailNewActivity(DialogDetailNewActivity activity) {}

        // Keys of all view models that can be injected, in the same order as the view model map.
        public Set getViewModelKeys() {
            // The first six keys are separate arguments and the rest go in the String array,
            // matching Guava's ImmutableSet.of overload. That set keeps insertion order and
            // quietly drops a repeated element, so a duplicated key shrinks the set without any
            // error, unlike the map in ViewModelCImpl.providers(). Adding a view model takes four matching
            // edits: an id in ViewModelCImpl.initialize, a case in its SwitchingProvider, an entry
            // in that map, and a key here.
            return ImmutableSet.of(AcquiredVocabularyViewModelKey.provide(), AdminViewModelKey.provide(), AnswerQuestionsViewModelKey.provide(), AppInitialViewModelKey.provide(), AppMainViewModelKey.provide(), BeautyViewModelKey.provide(),
                    new String[]{BlockViewModelKey.provide(), CaptainCallDetailViewModelKey.provide(), CaptainCallHistoryViewModelKey.provide(), CaptionsEditorViewModelKey.provide(), ChatRoomViewModelKey.provide(), ChatShareMediaMoreViewModelKey.provide(), ChatShareMediaNames.viewModelName(), ChatTeamViewModelNames.getChatTeamSettingViewModelName(), ChatTeamViewModelHolder.getViewModelClassName(), ChooseIntroVideoViewModelKey.provide(), ClipViewModelName.className(),
                    CommentFeelingViewModelProvider.getClassName(), CommentInputViewModelKey.provide(), CommentLikeViewModelKey.provide(), ContributeDetailViewModelKey.provide(), ContributeFeedViewModelKey.provide(), ContributeHistoryViewModelKey.provide(), ContributeViewModelNames.contributeMainViewModelName(), ContributeRankingDetailViewModelKey.provide(), ContributeRankingPatronViewModelKeys.provide(), CrewManagerViewModelKey.provide(), CrewViewModelKey.provide(),
                    DialogCommentViewModelNames.getDialogCommentViewModelName(), DialogDetailViewModelKey.provide(), DialogEditorViewModelKey.provide(), DialogReadsRankViewModelKey.provide(), DialogReadsRatingViewModelKey.provide(), DialogViewModelNames.getViewModelClassName(), DialogReadsUploadViewModelKey.provide(), DialogReadsViewModelKey.provide(), DialogRecordViewModelRef.getClassName(), DialogReviewDetailViewModelKey.provide(), DialogReviewLockViewModelKey.provide(),
                    DialogReviewViewModelKey.provide(), DialogSettingViewModelKey.provide(), DialogShareViewModelKey.provide(), DialogTransCommentViewModelKey.provide(), DialogTransViewModelKey.provide(), DialogUploadViewModelKey.provide(), DialogViewModelKey.provide(), DiscoveryFragmentViewModelKey.provide(), FeedMainViewModelName.getClassName(), FeedViewModelName.getViewModelClassName(), FeedbackViewModelKey.provide(),
                    FullLiveViewModelKey.provide(), HomeShareViewModelKey.provide(), ImportUrlViewModelKey.provide(), LanguagePatronViewModelKey.provide(), LanguageViewModelNames.getViewModelName(), LikedUserViewModelNames.viewModelName(), MediaFeedViewModelKey.provide(), MessageCodeViewModelKey.provide(), NotiSubViewModelKey.provide(), NoticeManageViewModelKey.provide(), PatronsUserViewModelKeys.provide(),
                    PlayListViewModelKey.provide(), RechargeViewModelKey.provide(), ReferralUserShareDialogViewModelKey.provide(), ReferralUserViewModelKey.provide(), ReferralViewModelKey.provide(), ReportViewModelKey.provide(), RankViewModelNames.getViewModelClassName(), SearchListViewModelKey.provide(), SearchViewModelNames.viewModelName(), SettingViewModelNames.viewModelName(), ShareDialogToChatViewModelName.getViewModelClassName(),
                    ShareDialogViewModelNames.viewModelName(), TagDetailViewModelKey.provide(), TagsViewModelKey.provide(), TopicDialogViewModelKey.provide(), UserAccountViewModelKey.provide(), UserAssetsActionViewModelKey.provide(), UserAssetsViewModelName.className(), UserFollowViewModelKey.provide(), UserInfoViewModelName.getViewModelClassName(), UserInfoViewModelName.getClassName(), UserLoginViewModelKey.provide(),
                    UserPatronViewModelKey.provide(), UserPrepareViewModelHolder.getViewModelClassName(), UserPresentViewModelName.className(), UserSwitchAccountViewModelName.getClassName(), ViewModelNames.getViewModelName(), VipDialogViewModelNames.getViewModelClassName(), VisitorsViewModelKey.provide(), VocabFragmentViewModelNames.provideKey(), WebOpenVideoModelKey.provide(), WelcomeViewModelKey.provide(), WordsViewModelKey.provide(),
                    YoutubeClipVideoViewModelKey.provide()});
        }

        @Override
        public void bindActivity(DialogUserListActivity activity) {}

        @Override
        public void injectFeedbackHistoryListActivity(FeedbackHistoryListActivity activity) {}

        @Override
        public void injectChooseNativeLangActivity(ChooseNativeLangActivity activity) {}

        @Override
        public void onSettingDialog(SettingDialogActivity activity) {}

        @Override
        public void injectWonderFulHistory(CaptainCallWonderFulHistoryActivity activity) {}

        @Override
        public void injectWebOpenActivity(WebOpenActivity activity) {}

        @Override
        public void onTranslationHistory(TranslationHistoryActivity activity) {}

        @Override
        public void injectAppMainActivity(AppMainActivity activity) {}

        @Override
        public void onBeautySettingSelected(BeautySettingActivity activity) {}

        @Override
        public void injectCreateDialogRecordActivity(CreateDialogRecordActivity activity) {}

        @Override
        public void injectActivity(ChatTeamActivity activity) {}

        @Override
        public void injectRankingDetailActivity(RankingDetailActivity activity) {}

        @Override
        public void injectTeamManagerActivity(TeamManagerActivity activity) {}

        @Override
        public void injectTranslationDetailActivity(TranslationDetailActivity activity) {}

        @Override
        public void injectCallHistory(CaptainCallHistoryActivity activity) {}

        @Override
        public void bindActivity(ChooseIntroVideoActivity activity) {}

        @Override
        public void injectAssets(AssetsActivity activity) {}

        @Override
        public void injectUserFollowListActivity(UserFollowListActivity activity) {}

        @Override
        public void inject(CaptionsEditorActivity activity) {}

        @Override
        public void injectDialogPatronsListActivity(DialogPatronsListActivity activity) {}

        @Override
        public void injectTranslateContributeActivity(TranslateContributeActivity activity) {}

        /**
         * Builds a new key set and a new ViewModelCBuilder on every call. The builder receives
         * only the root and retained components, not this activity component. No view model case
         * can therefore reach anything scoped to the activity, and view models made for different
         * activities under one retained component get the same parents.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return new DefaultViewModelFactories.InternalFactoryFactory(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public void injectReadAfterRatingActivity(ReadAfterRatingActivity activity) {}

        @Override
        public void inject(SearchListActivity activity) {}

        @Override
        public void injectLanguagePatron(LanguagePatronActivity activity) {}

        @Override
        public void inject(WebActivity activity) {}

        @Override
        public void injectPointList(PointListActivity activity) {}

        @Override
        public void injectCaptainCallDetail(CaptainCallDetailActivity activity) {}

        @Override
        public void injectReferralUserShareDialog(ReferralUserShareDialogActivity activity) {}

        @Override
        public void inject(DialogShareActivity activity) {}

        @Override
        public void inject(ChinaUserInfoActivity activity) {}

        @Override
        public void injectReferralUser(ReferralUserActivity activity) {}

        @Override
        public void onReadAfterUpload(ReadAfterUploadActivity activity) {}

        @Override
        public void injectFeedbackListActivity(FeedbackListActivity activity) {}

        @Override
        public void injectReadAfterActivity(ReadAfterActivity activity) {}

        @Override
        public void injectIssueDialogListActivity(IssueDialogListActivity activity) {}

        @Override
        public void inject(SupportActivity activity) {}

        @Override
        public void injectContributeTaskActivity(ContributeTaskActivity activity) {}

        @Override
        public void inject(SearchActivity activity) {}

        @Override
        public void onCommentUserListSelected(CommentUserListActivity activity) {}

        @Override
        public void inject(RewardRankActivity activity) {}

        @Override
        public void onSettingActivityBound(ChatTeamSettingActivity activity) {}

        @Override
        public void inject(ChinaAccountSecurityActivity activity) {}

        @Override
        public void injectUserPrepareActivity(UserPrepareActivity activity) {}

        @Override
        public void inject(ShareDialogToChatActivity activity) {}

        @Override
        public void injectReport(ReportActivity activity) {}

        @Override
        public void inject(ReviewDetailActivity activity) {}

        @Override
        public void injectTopicDialogListActivity(TopicDialogListActivity activity) {}

        @Override
        public void bindSettings(SettingActivity activity) {}

        @Override
        public void injectReadAfterHistoryListActivity(ReadAfterHistoryListActivity activity) {}

        @Override
        public void injectSettingAvatarActivity(SettingAvatarActivity activity) {}

        @Override
        public void injectChatRoomActivity(ChatRoomActivity activity) {}

        @Override
        public void inject(WebVipActivity activity) {}

        @Override
        public void injectWelcomeActivity(WelcomeActivity activity) {}

        @Override
        public void injectUserPatronListActivity(UserPatronListActivity activity) {}

        @Override
        public void inject(TagsDetailActivity activity) {}

        @Override
        public void injectAcquiredVocabulary(AcquiredVocabularyActivity activity) {}

        @Override
        public void injectYoutubeClipActivity(YoutubeClipActivity activity) {}

        @Override
        public void injectAnswerQuestions(AnswerQuestionsActivity activity) {}

        @Override
        public void onBind(ChinaBindSocialActivity activity) {}

        @Override
        public void injectVisitorActivity(VisitorActivity activity) {}

        @Override
        public void injectRankingPatronActivity(RankingPatronActivity activity) {}

        @Override
        public void injectFeedbackActivity(FeedbackActivity activity) {}

        @Override
        public void injectCrewHistoryActivity(CrewHistoryActivity activity) {}

        @Override
        public void injectLanguageStudyActivity(LanguageStudyActivity activity) {}

        @Override
        public void injectShareActivity(ReadAfterShareActivity activity) {}

        @Override
        public void injectCreateDialogUploadActivity(CreateDialogUploadActivity activity) {}

        @Override
        public void injectActivity(NotiSubActivity activity) {}

        @Override
        public void injectChatShareMediaMoreActivity(ChatShareMediaMoreActivity activity) {}

        @Override
        public void inject(ChinaUserLoginActivity activity) {}

        @Override
        public void injectCommentPatronsListActivity(CommentPatronsListActivity activity) {}

        @Override
        public void injectImportUrlActivity(ImportUrlActivity activity) {}

        @Override
        public void injectLearnDialogListActivity(LearnDialogListActivity activity) {}
    }

    /**
     * Fragment-level component. Its inject and attach methods have empty bodies, so calling them
     * sets nothing on the fragment or sheet.
     */
    public static final class FragmentCImpl extends AppFragmentC {
        public final FragmentCImpl fragmentCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        public FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Delegates to the owning activity component. View models requested from a fragment
         * therefore use the activity's key set and the same root and retained parents, and nothing
         * tied to the fragment reaches them.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectCommentLikesFeelingsBottomSheet(CommentLikesFeelingsBottomSheet sheet) {}

        @Override
        public void injectSettingInfoFragment(SettingInfoFragment fragment) {}

        @Override
        public void injectWordsDetailBottomSheetDialog(WordsDetailBottomSheetDialog dialog) {}

        @Override
        public void injectDiscoveryMainFragment(DiscoveryMainFragment fragment) {}

        @Override
        public void injectPlayListDetailBottomSheetDialog(PlayListDetailBottomSheetDialog dialog) {}

        @Override
        public void injectVocabMainFragment(VocabMainFragment fragment) {}

        @Override
        public void injectBeautyBottomSheetDialog(BeautyBottomSheetDialog dialog) {}

        @Override
        public void injectReportBottomSheetDialog(ReportBottomSheetDialog dialog) {}

        @Override
        public void attachSheet(CommentLikesBottomSheet sheet) {}

        @Override
        public void injectDialogVocabBottomSheet(DialogVocabBottomSheet sheet) {}

        @Override
        public void injectPlayLisFullBottomSheetDialog(PlayLisFullBottomSheetDialog dialog) {}
    }

    /**
     * Collects the two per-view-model inputs; both stay null until set. The builder can be reused:
     * every build makes a new ViewModelCImpl from whatever values were set last.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * checkBuilderRequirement throws IllegalStateException naming the missing class. The
         * handle is checked first, so when both inputs are missing the error names
         * SavedStateHandle, not ViewModelLifecycle.
         */
        @Override
        public AppViewModelC build() {
            // Both values are passed to Preconditions.checkBuilderRequirement with their class before the component is made, so
            // savedStateHandle(handle) and viewModelLifecycle(lifecycle) are meant to be called first.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }

        /**
         * Called from ActivityCImpl.getHiltInternalFactoryFactory with the activity's root and
         * retained components. These become the parents of every ViewModelCImpl this builder
         * makes.
         */
        public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * checkNotNull throws NullPointerException at once on null. A later call replaces the
         * stored handle, and build uses the latest one.
         */
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
            return this;
        }

        /**
         * Same rules as savedStateHandle: null fails immediately, a repeat call overwrites, and
         * build uses the latest value.
         */
        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
            return this;
        }
    }

    /**
     * Carries the three parents fixed at construction plus the fragment, which is the only input
     * build checks.
     */
    public static final class FragmentCBuilder implements FragmentComponentBuilder {
        public Fragment fragment;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * A missing fragment gives IllegalStateException naming Fragment. Each successful build
         * makes a new FragmentCImpl over the same parents.
         */
        @Override
        public AppFragmentC build() {
            // The fragment and Fragment.class go to Preconditions.checkBuilderRequirement before construction, so fragment(fragment) is
            // meant to be called first.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }

        public FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Null fails at once with NullPointerException; a second call replaces the fragment.
         */
        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = (Fragment) Preconditions.checkNotNull(fragment);
            return this;
        }
    }

    /**
     * Carries the root and retained parents plus the activity, which is the only input build
     * checks.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        public Activity activity;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * A missing activity gives IllegalStateException naming Activity. Each successful build
         * makes a new ActivityCImpl that shares this builder's retained component.
         */
        @Override
        public AppActivityC build() {
            // The activity and Activity.class go to Preconditions.checkBuilderRequirement before construction, so activity(activity) is
            // meant to be called first.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }

        public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Null fails at once with NullPointerException; a later call replaces the stored activity.
         */
        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }
    }

    /**
     * Keeps no inputs. Every build makes a new ActivityRetainedCImpl over the one singleton
     * component this builder was created with.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        /**
         * The only state this builder has.
         */
        public final SingletonCImpl singletonCImpl;

        public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        /**
         * No binding of this graph reads the activity's saved state at the retained level, so the
         * holder is not kept.
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            return this;
        }

        /**
         * Takes no input and checks nothing, so it cannot fail on missing values. Two builds give
         * two retained components over the same root and its API services, each with its own
         * lifecycle provider.
         */
        @Override
        public AppActivityRetainedC build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }
}
