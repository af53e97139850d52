/*
 * Mutable snapshot of a recording's state: a status code, an output path, cancel and
 * interval-warning flags, a tick time and a progress value. Only status is taken by the
 * constructor. Every other field starts at a default and is updated through its own setter, so one
 * instance can be changed field by field.
 */
package co.torvalix.lib.common.v2.bean.dialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.compose.runtime.internal.StabilityInferred;


@StabilityInferred(parameters = 0)
public final class ReadAfterRecordChangeData {
    public static final int $stable = 8;
    /**
     * Set to an empty string by the constructor, so it stays non-null until setRecordOutPath
     * stores null.
     */
    private String recordOutPath;

    private int status;
    private boolean recordCancelFlag;
    private boolean recordIntervalTimeWarn;
    private long recordTickTime;
    private int recordProgress;

    /**
     * Passes mask 1, so status starts at -1 rather than the 0 given here; that 0 is discarded.
     */
    public ReadAfterRecordChangeData() {
        this(0, 1, null);
    }

    public ReadAfterRecordChangeData(int status) {
        this.status = status;
        this.recordOutPath = "";
    }

    /**
     * Bit 1 of i replaces status with -1. The other fields keep Java defaults: false for both
     * flags and zero for tick time and progress.
     */
    public ReadAfterRecordChangeData(int status, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? -1 : status);
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final boolean getRecordCancelFlag() {
        return this.recordCancelFlag;
    }

    public final void setRecordCancelFlag(boolean recordCancelFlag) {
        this.recordCancelFlag = recordCancelFlag;
    }

    public final boolean getRecordIntervalTimeWarn() {
        return this.recordIntervalTimeWarn;
    }

    public final void setRecordIntervalTimeWarn(boolean recordIntervalTimeWarn) {
        this.recordIntervalTimeWarn = recordIntervalTimeWarn;
    }

    public final String getRecordOutPath() {
        return this.recordOutPath;
    }

    public final void setRecordOutPath(String recordOutPath) {
        this.recordOutPath = recordOutPath;
    }

    public final long getRecordTickTime() {
        return this.recordTickTime;
    }

    public final void setRecordTickTime(long recordTickTime) {
        this.recordTickTime = recordTickTime;
    }

    public final int getRecordProgress() {
        return this.recordProgress;
    }

    public final void setRecordProgress(int recordProgress) {
        this.recordProgress = recordProgress;
    }
}
