/*
 * Drives building a shareable video from a LocalDialogShareData held in LiveData. prepareBuild
 * stores the data and runs the subclass's startBuild. startMergeBuild then merges the first clip
 * and the optional last clip with FfmpegFilterBuilder on a background dispatcher, while a
 * countdown timer advances tickTimePosition. prepareBuild must run before anything reads
 * buildData, and markBuilding must run before startMergeBuild does any work.
 */
package co.torvalix.lib.common.v2.viewmodel.dialog.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import co.torvalix.lib.common.v2.bean.dialog.LocalDialogShareData
import co.torvalix.lib.common.v2.bean.dialog.LocalShareFileData
import co.torvalix.lib.common.v2.tryCatch
import co.torvalix.lib.common.v2.util.FileUtil
import co.torvalix.lib.common.v2.viewmodel.common.BaseNetViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.FfmpegFilterBuilder
import unnamed.Logger2
import unnamed.TickCountDownTimer

abstract class ShareBuildViewModel : BaseNetViewModel() {
    companion object {
        /**
         * The timer lasts 10 seconds and ticks every 1000 ms, so a merge gets at most about ten
         * tick increments.
         */
        const val COUNT_DOWN_TIME = 1000L * 10
        const val COUNT_DOWN_INTERVAL_TIME = 1000L
    }

    private var mergeJob: Job? = null
    private val TAG: String = "ShareBuildViewModel"
    val buildData: LocalDialogShareData
        get() = buildDataLive.value!!
    private val buildDataLive = MutableLiveData<LocalDialogShareData>()
    val buildDataObservable: LiveData<LocalDialogShareData> = buildDataLive

    private val buildingLive = MutableLiveData<Boolean>().apply { value = false }
    val buildingObservable: LiveData<Boolean> = buildingLive

    private val countDownTimer = TickCountDownTimer(COUNT_DOWN_TIME, COUNT_DOWN_INTERVAL_TIME)

    init {
        // Advance the tick position only while a merge is running
        countDownTimer.setListener(object : TickCountDownTimer.Listener {
            override fun onTick(millisUntilFinished: Long) {
                // Ticks only count while status is 2, the status set for the duration of a merge.
                if (buildData.status != 2)
                    return
                buildData.tickTimePosition = buildData.tickTimePosition + 1
                buildDataLive.value = buildData
            }
        })
    }

    fun prepareBuild(buildData: LocalDialogShareData) {
        buildDataLive.value = buildData
        // Status becomes 1 only after startBuild returns; the second block sets -2 for the failure
        // path.
        tryCatch({
            startBuild()
            updateBuildStatus(1)
        }, {
            updateBuildStatus(-2)
        })
    }

    fun startMergeBuild() {
        // Does nothing unless markBuilding has been called.
        if (buildingLive.value != true) {
            return
        }
        // Prevents a second concurrent merge.
        if (mergeJob?.isActive == true) {
            return
        }
        if (!isReadyToMerge()) {
            updateBuildStatus(-3)
            return
        }

        // Written inside the child job and read only after join, so the final status sees the
        // merge result.
        var buildFinishStatus = false
        val sharePath = buildData.sharePath
        tryCatch {
            FileUtil.deleteFile(sharePath)
        }
        // A seconds timestamp such as 1700000000 gives taskDir + "share_1700000000.mp4"; taskDir
        // is concatenated directly, so it must end with a separator.
        val time = System.currentTimeMillis() / 1000
        buildData.sharePath = buildData.taskDir + "share_" + time + ".mp4"
        buildData.tickTimePosition = 0
        updateBuildStatus(2)

        viewModelScope.launch {
            if (countDownTimer.isRunning)
                countDownTimer.cancel()
            countDownTimer.start()
            mergeJob = launch {
                try {
                    withContext(AppDispatchers.getDefaultDispatcher()) {
                        val list = ArrayList<LocalShareFileData>()
                        list.add(buildData.firstData)
                        buildData.lastData?.let {
                            list.add(it)
                        }

                        buildFinishStatus = FfmpegFilterBuilder(list)
                            .build(buildData.sharePath, getMergeMode())
                    }
                } catch (e: Throwable) {
                    // Rethrown so cancelAndJoin really ends the job as cancelled; other errors
                    // become a failed merge.
                    if (e is CancellationException) throw e
                    e.printStackTrace()
                    Logger2.error(TAG, "e.message = " + e.message)
                    buildFinishStatus = false
                }
            }
            mergeJob?.join()
            if (countDownTimer.isRunning)
                countDownTimer.cancel()
            updateBuildStatus(if (buildFinishStatus) 3 else -3)
        }
    }

    /**
     * 手动更新合成状态
     */
    fun updateBuildStatus(status: Int, post: Boolean = false) {
        // Pass post = true from background threads; the default setValue path must run on the main
        // thread.
        buildData.status = status
        if (post) {
            buildDataLive.postValue(buildData)
        } else {
            buildDataLive.value = buildData
        }
    }

    fun cancelMergeBuild() {
        // Cancelling only acts during a merge; afterwards the tick count is reset and status stays
        // 2.
        if (buildData.status != 2)
            return
        viewModelScope.launch {
            if (mergeJob?.isActive == true) {
                mergeJob?.let {
                    it.cancelAndJoin()
                }
            }
            if (countDownTimer.isRunning)
                countDownTimer.cancel()
            buildData.tickTimePosition = 0
            updateBuildStatus(2)
        }
    }

    fun markBuilding() {
        buildingLive.value = true
    }

    /**
     * Invoked by prepareBuild; isReadyToMerge gates startMergeBuild, and getMergeMode is passed to
     * the builder.
     */
    abstract fun startBuild()

    abstract fun isReadyToMerge(): Boolean

    abstract fun getMergeMode(): Int

}
