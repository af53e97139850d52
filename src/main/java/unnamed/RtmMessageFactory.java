/*
 * Builds JSON strings for RTM call signalling. Each method checks its required arguments for null,
 * wraps a payload in a BaseRtmMessage under a fixed type string, and serialises it with
 * JsonUtils.INSTANCE.toJson2. The accept and call messages carry the whole CallBean, and enqueue
 * carries the WaitList. Cancel, dequeue, noAnswer, reject and stop each wrap a single hash in
 * CallHash; the remaining messages use dedicated beans. buildOnResumeMessage is the only builder
 * that reads session state and writes a log.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import co.torvalix.lib.common.v2.AppGlobals;
import co.torvalix.lib.common.v2.bean.message.AIOption;
import co.torvalix.lib.common.v2.bean.message.BaseRtmMessage;
import co.torvalix.lib.common.v2.bean.message.CallBean;
import co.torvalix.lib.common.v2.bean.message.CallHash;
import co.torvalix.lib.common.v2.bean.message.CallerState;
import co.torvalix.lib.common.v2.bean.message.CallerVipStatus;
import co.torvalix.lib.common.v2.bean.message.Recognize;
import co.torvalix.lib.common.v2.bean.message.UserName;
import co.torvalix.lib.common.v2.bean.message.WaitList;

public final class RtmMessageFactory {
    public static final RtmMessageFactory INSTANCE = new RtmMessageFactory();

    public final String buildAcceptMessage(CallBean callBean) {
        // The null-check message names the parameter "call", so any exception text will say "call"
        // rather than callBean.
        Intrinsics.checkNotNullParameter(callBean, "call");
        BaseRtmMessage<CallBean> outObject = new BaseRtmMessage<>("accept", callBean);
        return JsonUtils.INSTANCE.toJson2(outObject);
    }

    public final String buildAiOptionMessage(String orderHash, int aiOption) {
        Intrinsics.checkNotNullParameter(orderHash, "orderHash");
        // aiOption is passed through as a plain int; no range check is made here.
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("aiOption", new AIOption(orderHash, aiOption)));
    }

    public final String buildCallMessage(CallBean callBean) {
        Intrinsics.checkNotNullParameter(callBean, "call");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("call", callBean));
    }

    public final String buildCallerStateMessage(String orderHash, String callerState, String callingAiWaitingText) {
        Intrinsics.checkNotNullParameter(orderHash, "orderHash");
        Intrinsics.checkNotNullParameter(callerState, "callerState");
        // The check reports this argument as "callingTipsAiWaitingText";
        // buildCallerStateMessageDefault can substitute an empty string for it.
        Intrinsics.checkNotNullParameter(callingAiWaitingText, "callingTipsAiWaitingText");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("callerState", new CallerState(orderHash, callerState, callingAiWaitingText)));
    }

    public final String buildCallerVipStatusMessage(String orderHash, int vipStatus) {
        Intrinsics.checkNotNullParameter(orderHash, "orderHash");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("callerVipStatus", new CallerVipStatus(orderHash, vipStatus)));
    }

    public final String buildCancelMessage(String orderHash) {
        Intrinsics.checkNotNullParameter(orderHash, "orderHash");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("cancel", new CallHash(orderHash)));
    }

    public final String buildDequeueMessage(String callHash) {
        Intrinsics.checkNotNullParameter(callHash, "callHash");
        // Same payload shape as the orderHash builders: the argument name differs, but it is still
        // wrapped in CallHash.
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("dequeue", new CallHash(callHash)));
    }

    public final String buildEnqueueMessage(WaitList wl) {
        // The check reports a null wl under the name "waitList".
        Intrinsics.checkNotNullParameter(wl, "waitList");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("enqueue", wl));
    }

    public final String buildNoAnswerMessage(String orderHash) {
        Intrinsics.checkNotNullParameter(orderHash, "orderHash");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("noAnswer", new CallHash(orderHash)));
    }

    public final String buildOnResumeMessage(String type) {
        Intrinsics.checkNotNullParameter(type, "page");
        // getUserPre() is read once for the hash and again for the name, so both values come from
        // the session at call time.
        String userHash = AppGlobals.Session.getUserPre().getUserHash();
        // type becomes the third UserName argument, and a null type is reported under the name
        // "page".
        UserName userNameBean = new UserName(userHash, AppGlobals.Session.getUserPre().getUserName(), type);
        // Logs at error level under the tag "RtmMessageUtils" on every call; the text depends on
        // UserName.toString.
        ChunkedLogger.error("RtmMessageUtils", "userNameBean " + userNameBean);
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("onResume", userNameBean));
    }

    public final String buildRecognizeMessage(String orderHash, int recognizeId, String recognizeMsg) {
        Intrinsics.checkNotNullParameter(orderHash, "orderHash");
        // recognizeId is not checked, and a null recognizeMsg is reported as "text".
        Intrinsics.checkNotNullParameter(recognizeMsg, "text");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("recognize", new Recognize(orderHash, recognizeId, recognizeMsg)));
    }

    public final String buildRejectMessage(String callHash) {
        Intrinsics.checkNotNullParameter(callHash, "callHash");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("reject", new CallHash(callHash)));
    }

    public final String buildStopMessage(String callHash) {
        Intrinsics.checkNotNullParameter(callHash, "callHash");
        return JsonUtils.INSTANCE.toJson2(new BaseRtmMessage("stop", new CallHash(callHash)));
    }

    /**
     * Mask 4 in i marks the third argument as omitted and replaces it with an empty string, so i =
     * 4 sends "" whatever callingAiWaitingText held. Other bits and obj are ignored.
     */
    public static String buildCallerStateMessageDefault(RtmMessageFactory rtmMessageFactory, String orderHash, String callerState, String callingAiWaitingText, int i, Object obj) {
        if ((i & 4) != 0) {
            callingAiWaitingText = "";
        }
        return rtmMessageFactory.buildCallerStateMessage(orderHash, callerState, callingAiWaitingText);
    }
}
