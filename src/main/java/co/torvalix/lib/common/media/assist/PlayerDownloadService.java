/*
 * ExoPlayer DownloadService that uses the DownloadManager held by MediaPlayerManager and also
 * listens to it. The service registers itself as a listener on creation, and again each time its
 * manager is requested. It unregisters before the base class tears down. Progress notifications
 * come from MediaPlayerManager's notification helper. Scheduling is delegated to a
 * JobScheduler-backed PlatformScheduler. Every listener callback only logs a warning, and some
 * then defer to the interface's default.
 */
package co.torvalix.lib.common.media.assist;

import kotlin.jvm.internal.Intrinsics;

import android.app.Notification;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.offline.DownloadService;
import com.google.android.exoplayer2.scheduler.PlatformScheduler;
import com.google.android.exoplayer2.scheduler.Requirements;

import java.util.List;
import unnamed.MediaPlayerManager;
import unnamed.ChunkedLogger;

/**
 * ExoPlayer download service that also listens to the shared MediaPlayerManager download manager.
 */
@StabilityInferred(parameters = 0)
public final class PlayerDownloadService extends DownloadService implements DownloadManager.Listener {

    /**
     * With no foreground notification id, the service is not started in the
     * foreground.
     */
    public PlayerDownloadService() {
        super(DownloadService.FOREGROUND_NOTIFICATION_ID_NONE);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration comes after super.onCreate so that the base service is set up before
        // callbacks arrive.
        MediaPlayerManager.INSTANCE.getDownloadManager().addListener(this);
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so that no callback reaches a service that is being
        // torn down.
        MediaPlayerManager.INSTANCE.getDownloadManager().removeListener(this);
        super.onDestroy();
    }

    @Override
    public DownloadManager getDownloadManager() {
        DownloadManager downloadManager = MediaPlayerManager.INSTANCE.getDownloadManager();
        // Adds this service as a listener on every call, in addition to the registration in
        // onCreate.
        downloadManager.addListener(this);
        return downloadManager;
    }

    @Override
    public Notification getForegroundNotification(List downloads, int notMetRequirements) {
        Intrinsics.checkNotNullParameter(downloads, "downloads");
        // Builds the progress notification with small icon resource 0, no content intent and no
        // message, so only the download list shapes its content.
        Notification notification = MediaPlayerManager.INSTANCE.getDownloadNotificationHelper().buildProgressNotification(this, 0, null, null, downloads);
        Intrinsics.checkNotNullExpressionValue(notification, "PlayerMediaManager.getDo…null, downloads\n        )");
        return notification;
    }

    @Override
    public PlatformScheduler getScheduler() {
        // Job id 1 identifies the scheduled job to JobScheduler, so no other job in the app may
        // use the same id.
        return new PlatformScheduler(this, 1);
    }

    @Override
    public void onDownloadChanged(DownloadManager downloadManager, Download download, Exception exception) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(download, "download");
        // Only logs; the download state itself is not inspected.
        ChunkedLogger.warnDefaultTag("DownloadService -> onDownloadChanged");
    }

    @Override
    public void onDownloadRemoved(DownloadManager downloadManager, Download download) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(download, "download");
        ChunkedLogger.warnDefaultTag("DownloadService -> onDownloadRemoved");
    }

    @Override
    public void onDownloadsPausedChanged(DownloadManager downloadManager, boolean downloadsPaused) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        ChunkedLogger.warnDefaultTag("DownloadService -> onDownloadsPausedChanged");
        // After logging, the interface default runs with the same arguments.
        DownloadManager.Listener.super.onDownloadsPausedChanged(downloadManager, downloadsPaused);
    }

    @Override
    public void onIdle(DownloadManager downloadManager) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        // Only logs; nothing else happens when the manager goes idle.
        ChunkedLogger.warnDefaultTag("DownloadService -> onIdle");
    }

    @Override
    public void onInitialized(DownloadManager downloadManager) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        ChunkedLogger.warnDefaultTag("DownloadService -> onInitialized");
        // After logging, the interface default runs.
        DownloadManager.Listener.super.onInitialized(downloadManager);
    }

    @Override
    public void onRequirementsStateChanged(DownloadManager downloadManager, Requirements requirements, int stopReason) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        Intrinsics.checkNotNullParameter(requirements, "requirements");
        ChunkedLogger.warnDefaultTag("DownloadService -> onRequirementsStateChanged");
        // Logs, then passes the requirements and stop reason on to the interface default
        // unchanged.
        DownloadManager.Listener.super.onRequirementsStateChanged(downloadManager, requirements, stopReason);
    }

    @Override
    public void onWaitingForRequirementsChanged(DownloadManager downloadManager, boolean waitingForRequirements) {
        Intrinsics.checkNotNullParameter(downloadManager, "downloadManager");
        ChunkedLogger.warnDefaultTag("DownloadService -> onWaitingForRequirementsChanged");
        // Logs, then defers to the interface default with the same flag.
        DownloadManager.Listener.super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements);
    }
}
