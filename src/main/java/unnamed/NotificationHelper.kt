/*
 * Posts and cancels incoming-call style notifications. showCallNotification builds a high-priority
 * call notification with a full-screen intent, a bundled ringtone, vibration and a large icon
 * fetched by Glide. It registers the channel on Android O and later, posts the notification and
 * returns the manager. showNotificationWithTimeout posts one on a fixed channel id. After 30
 * seconds it cancels that notification and stops ringing and vibration through
 * CaptainRingVibrateUtil.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import co.torvalix.lib.common.v2.R
import com.bumptech.glide.Glide
import java.util.Timer
import java.util.TimerTask

object NotificationHelper {

    fun cancelNotification(context: Context, notifyId: Int) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(notifyId)
    }

    /**
     * 应用于拨打
     *
     * @param channelId
     * @param notifyId
     * @param contextTitle
     * @param contextText
     * @param netImageUrl
     * @param channelName
     * @return
     */
    fun showCallNotification(
        context: Context,
        intent: Intent,
        channelId: String,
        notifyId: Int,
        contextTitle: String,
        contextText: String,
        netImageUrl: String,
        channelName: String = contextTitle
    ): NotificationManager {
        // With request code 0 and FLAG_UPDATE_CURRENT, calls whose intents match reuse one
        // PendingIntent, and the newest extras replace older ones.
        val clickIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val soundUri =
            Uri.parse("android.resource://${context.packageName}/${R.raw.ring_captain_call}")

        // get() blocks until the image has loaded, so this must run off the main thread. If the
        // load fails, the exception propagates and nothing is posted.
        val largeIcon: Bitmap = Glide.with(context).asBitmap()
            .load(netImageUrl)
            .submit()
            .get()


        // The vibration pattern waits 0 ms, vibrates 1000 ms, pauses 1000 ms, then vibrates 1000
        // ms.
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.mipmap.app_logo)
            .setContentTitle(contextTitle)
            .setContentText(contextText)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setFullScreenIntent(clickIntent, true)
            .setVibrate(longArrayOf(0, 1000, 1000, 1000)) // 震动效果
            .setSound(soundUri) // 播放铃声
            .setLargeIcon(largeIcon)
            .setContentIntent(clickIntent)
            .setAutoCancel(true) // 通知在用户点击后自动取消
            .build()

        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O the channel's sound and importance decide how the notification rings, so
        // the sound is set here as well. The builder's sound covers older releases. Creating a
        // channel with an id that already exists does not change its sound or importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.setSound(
                soundUri,
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
            notificationManager.createNotificationChannel(channel)
        }


        notificationManager.notify(notifyId, notification)
        // Returned so the caller can cancel by notifyId later.
        return notificationManager
    }


    /**
     * 应用来电: 30秒无操作自动挂断
     *
     * @param title
     * @param content
     * @param netImageUrl
     * @param notifyId
     */
    fun showNotificationWithTimeout(
        context: Context,
        intent: Intent,
        title: String,
        content: String,
        netImageUrl: String,
        notifyId: Int
    ) {
        // Thirty seconds in milliseconds.
        val timeout = 1000 * 30L

        val notificationManager =
            showCallNotification(
                context,
                intent,
                "channel_id",
                notifyId,
                title,
                content,
                netImageUrl
            )


        // Each call starts its own Timer thread. The finally cancels the Timer so its thread ends
        // even if cancelling the notification or stopping the ring throws.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    notificationManager.cancel(notifyId)
                    CaptainRingVibrateUtil.INSTANCE.stopRingAndVibrate(context)
                } finally {
                    timer.cancel()
                }
            }
        }, timeout)

    }
}
