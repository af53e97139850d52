/*
 * Request for an action on a message. It adds the action parameters and two trace values to the
 * pos value handled by AppCheckPointRequest. Every field is set once in the constructor. The
 * tracer is a boxed Integer, so it can be null where an int field could not.
 */
package co.torvalix.lib.common.v2.bean.message;

import androidx.compose.runtime.internal.StabilityInferred;

import co.torvalix.lib.common.v2.bean.common.AppCheckPointRequest;
import co.torvalix.lib.common.v2.bean.common.NoticeActionData;

/**
 * 消息操作基础请求
 *
 * <p>继承应用检查点请求，添加消息操作相关参数和追踪信息
 *
 */
@StabilityInferred(parameters = 0)
public final class MessageActionNetPointRequest extends AppCheckPointRequest {

    public static final int $stable = 8;

    /**
     * 消息操作参数
     */
    private final NoticeActionData params;

    /**
     * 请求追踪器
     */
    private final Integer tracer;

    /**
     * 请求追踪哈希
     */
    private final String traceHash;

    public final NoticeActionData getParams() {
        return this.params;
    }

    public final String getTraceHash() {
        return this.traceHash;
    }

    public final Integer getTracer() {
        return this.tracer;
    }

    public MessageActionNetPointRequest(String pos, NoticeActionData params,  Integer tracer,  String traceHash) {
        super(pos);
        this.params = params;
        this.tracer = tracer;
        this.traceHash = traceHash;
    }

}
