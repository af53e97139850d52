import re
L2='co/torvalix/lib/common/v2/'; U2='co/torvalix/user/v2/'; UC='co/torvalix/user/china/'; L='co/torvalix/lib/common/'
RULES=[
 ('old', r'^co/torvalix/china/(?!FinalApplication|BuildConfig|R\$|ui/LauncherActivity|wxapi/)'),
 ('account', r'^co/torvalix/user/v2/(ui/(welcome|login|prepare|security|assist|material)|viewmodel)/|^co/torvalix/user/china/ui/(login|security)/|^co/torvalix/china/wxapi/|^co/torvalix/lib/common/v2/ui/common/(ChooseNativeLang|WeChatCall|WebOpen)|^co/torvalix/lib/common/v2/repository/user/'),
 ('profile', r'^co/torvalix/user/v2/ui/(info|setting|assets|feedback)/|^co/torvalix/user/china/(ui/info|assist)/|^co/torvalix/lib/common/(web|picture|pay)/|^co/torvalix/lib/common/v2/ui/(fragment/Assets|activity/(AssetsActivity|LimitActivity|preview|video)|referral|dialog/bottom/balance)|^co/torvalix/lib/common/v2/viewmodel/user/'),
 ('messages', r'^co/torvalix/lib/common/v2/(ui/message|assist/message|viewmodel/message)/|^co/torvalix/lib/common/v2/ui/activity/(call/|CallActivity|CaptainCall|SupportActivity|rank/)|^co/torvalix/lib/common/util/(RtcUtils|LiveFullUtils|CrewUtils)'),
 ('contribute', r'^co/torvalix/lib/common/v2/ui/dialog/dialog/(contribute|ranking)/|^o/torvalix/|^co/torvalix/lib/common/v2/ui/activity/(AnswerQuestionsActivity|AcquiredVocabularyActivity|aq/|acquiredvocaburlary/)|^co/torvalix/lib/common/ui/item/'),
 ('creating', r'^co/torvalix/lib/common/v2/ui/dialog/dialog/(create|review)/|^co/torvalix/lib/common/v2/ui/activity/(youtube/|setting/|BeautySettingActivity)|^co/torvalix/lib/common/v2/ui/fragment/|^co/torvalix/lib/common/v2/work/|^co/torvalix/lib/common/beauty/|^co/torvalix/dialog/v2/room/|^co/torvalix/lib/common/v2/viewmodel/(youtube|dialog/viewModel)/'),
 ('watching', r'^co/torvalix/lib/common/v2/ui/dialog/dialog/(feed|detail|assist|read|trans|share|search|users)/|^co/torvalix/lib/common/v2/ui/dialog/bottom/sheet/|^co/torvalix/lib/common/v2/view/dialog/|^co/torvalix/lib/common/v2/paging3/|^co/torvalix/lib/common/v2/viewmodel/dialog/|^co/torvalix/lib/common/v2/repository/dialog/|^co/torvalix/lib/common/v2/ui/share/|^co/torvalix/lib/common/v2/ui/activity/(ReportActivity|TagsDetailActivity)|^co/torvalix/lib/common/media/'),
]
def part(path):
    for name, rx in RULES:
        if re.search(rx, path): return name
    if path.startswith('unnamed/'): return 'unnamed'
    return 'core'
