/*
 * Holds the scheduler drift tolerance, read from a system property once at class initialization so
 * later changes are ignored, and an empty Disposable worker base.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import java.util.concurrent.TimeUnit;

public abstract class SchedulerDriftConfig {

    /**
     * 漂移容差纳秒数
     * @implNote
     * 系统属性 rx2.scheduler.drift-tolerance 定义了容差（分钟）
     * 默认 15 分钟 → 转换为纳秒值
     */
    public static final long DRIFT_TOLERANCE_NANOS =
            TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));

    public static abstract class AbstractWorker implements Disposable {
    }
}
