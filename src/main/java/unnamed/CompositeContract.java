/*
 * Gathers a long list of injector, listener, callback and component interfaces, plus
 * ViewModelFactories.ActivityEntryPoint, ComponentAccessors.Accessor and InjectorMarker, into one
 * abstract type with an empty body. A concrete subclass must implement every abstract method of
 * all these interfaces at once, so that one object can be passed wherever any of them is expected.
 * Adding or removing an interface here changes what that subclass has to implement. Where two
 * interfaces declare the same method signature, a single implementation serves both.
 */
package unnamed;

public abstract class CompositeContract implements AccountInjector, AudioPlayerInjector, AvatarInjector, BeautySettingListener, CallInjector, CallHistoryInjector, CameraInjector, RecordInjector, SettingsInjector, SplashInjector, StudyInjector, ReviewInjector, SettingDialogListener, LessonInjector, WalletInjector, ChooseNativeLangComponent, WebOpenComponent, ContributeTaskComponent,
        FeedbackHistoryListComponent, ReadAfterHistoryListComponent, TopicHistoryListComponent, TranslateContributeComponent, TranslationHistoryCallback, CourseInjector, CropInjector, DiscoverInjector, LanguageInjector, LoginInjector, TopicInjector, AlbumInjector, PreviewInjector, ProfileInjector, PublishInjector, ReadAfterInjector, ReadAfterUploadListener, ChatInjector, ReportInjector, ResetPasswordInjector, SearchInjector, SearchListInjector, DetailInjector,
        ShareActivityInjector, SignUpInjector, TeacherInjector, CommentInjector, CommentUserListCallback, DraftInjector, UserListCallback, ChatGroupInjector, ChatMessageInjector, ChatRoomInjector, ChatTeamSettingListener, IntroVideoChooser, CountryInjector, TaskInjector, ChatTeamInjector, MainInjector, NoticeInjector, WebGeneratedInjector, WebVipGeneratedInjector, ChinaUserInfoGeneratedInjector, ChinaUserLoginGeneratedInjector, ChinaAccountSecurityGeneratedInjector, ChinaBindSocialListener, EditProfileInjector,
        LanguagePatronInjector, PhotoInjector, ReferralInjector, ReferralBindCallback, ReferralListInjector, FeedbackInjector, FollowInjector, TranslateInjector, UserInfoInjector, VocabInjector, VideoInjector, LiveInjector, SettingActivityCallback, SettingLanguageInjector, VipInjector, ActivityCenterInjector, ViewModelFactories.ActivityEntryPoint, ComponentAccessors.Accessor, InjectorMarker {
}
