package unnamed;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Base of the activity component: one injector per Hilt activity, the view model factory entry
 * point and the fragment component builder entry point.
 */
public abstract class AppActivityC implements ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        AcquiredVocabularyInjector, AnswerQuestionsInjector, AppMainComponent, AssetsInjector,
        BeautySettingListener, CallHistoryInjector, CaptainCallDetailInjector, CaptionsEditorInjector,
        ChatRoomActivityInjector, ChatShareMediaActivityInjector, ChatShareMediaMoreActivityInjector,
        ChatTeamActivity_GeneratedInjector, ChatTeamSettingListener, ChinaAccountSecurityGeneratedInjector,
        ChinaBindSocialListener, ChinaUserInfoGeneratedInjector, ChinaUserLoginGeneratedInjector,
        ChooseNativeLangComponent, CommentPatronsListActivityInjector, CommentUserListCallback,
        ContributeTaskComponent, CrewHistoryActivityInjector, DialogDetailNewActivityInjector,
        DialogPatronsListActivityInjector, DialogShareInjector, DiamondListInjector, FeedbackActivityInjector,
        FeedbackHistoryListComponent, FeedbackListActivityInjector, ImportUrlActivityInjector,
        IntroVideoChooser, IssueDialogListActivityInjector, LanguagePatronInjector,
        LanguageStudyActivityInjector, LearnDialogListActivityInjector, LiveFullActivity_GeneratedInjector,
        NotiSubActivity_GeneratedInjector, PointListInjector, RankingDetailComponent, RankingPatronComponent,
        ReadAfterComponent, ReadAfterHistoryListComponent, ReadAfterRatingComponent, ReadAfterUploadListener,
        RecordActivityComponent, ReferralBindCallback, ReferralUserInjector, ReferralUserShareDialogInjector,
        ReportInjector, ReviewDetailInjector, ReviewListInjector, RewardRankActivityComponent, SearchInjector,
        SearchListInjector, SetUserIntroActivityComponent, SettingActivityCallback,
        SettingAvatarActivityInjector, SettingDialogListener, ShareActivityInjector,
        ShareDialogToChatInjector, SupportActivityComponent, TagsDetailActivityComponent,
        TeamManagerActivityInjector, TopicDialogListActivityInjector, TopicHistoryListComponent,
        TranslateContributeComponent, TranslationDetailActivityInjector, TranslationHistoryCallback,
        UploadActivityComponent, UserFollowListActivityInjector, UserListCallback,
        UserPatronListActivityInjector, UserPrepareActivityInjector, VisitorActivityInjector,
        WebGeneratedInjector, WebOpenComponent, WebVipGeneratedInjector, WelcomeActivityInjector,
        WonderFulHistoryInjector, YoutubeClipActivityInjector {
}
