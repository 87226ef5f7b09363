/*
 * Pauses, resumes or cancels downloads run by MyDownloadService in response to action strings sent
 * to this service, and keeps a low-priority foreground notification while downloads are paused.
 * onStartCommand dispatches on the action extra: a pause variant stores the request id, title and
 * text, pauses all downloads, then builds the notification from those stored fields. The
 * notification's buttons are PendingIntents back to this same service, carrying the cancel or play
 * action with the stored request id. A no-internet pause also registers a connectivity receiver,
 * which resumes downloads and stops the service once a suitable network returns.
 */
package ua.lormelor.lormelor.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.offline.DownloadService

import ua.lormelor.lormelor.R
import ua.lormelor.lormelor.fragments.profile.ProfileSettignsFragment

import app.state.AppUtils

import logging.Logger

class DownloadActionService : Service() {
    /**
     * Shared by createChannel and the notification builder, so the notification is posted to the
     * channel created just before it.
     */
    private val CHANNEL_ID = "pause_channel_id"

    private var contentTitle = "lormelor"
    private var bigText = ""

    /**
     * Set on each pause command. It selects the icon and the message, and decides whether the play
     * button is offered.
     */
    private var noInternet = false

    /**
     * Stays empty until a pause command supplies an id. It is copied into both notification
     * intents so cancel can name the download to remove.
     */
    private var requestId = ""

    /**
     * Lets stopNetworkMonitor skip unregistering when this instance never registered the receiver.
     */
    private var receiverRegistered = false

    private val networkReceiver = NetworkReceiver()

    companion object {}

    override fun onBind(p0: Intent?): IBinder? = null

    override fun onCreate() {
        Logger.log("onCrate")
        super.onCreate()
    }

    override fun onDestroy() {
        Logger.log("onDestroy")
        stopNetworkMonitor()
        super.onDestroy()
    }

    /**
     * Runs on connectivity broadcasts only while registered, which happens only after a
     * no-internet pause.
     */
    inner class NetworkReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            val onlyWifi = ProfileSettignsFragment.isWifiOnly(this@DownloadActionService)

            val wifiEnabled = AppUtils.isWifiConnected(this@DownloadActionService)

            val connected = AppUtils.isNetworkAvailable(this@DownloadActionService)

            // Example: with Wi-Fi-only on, a mobile connection gives connected true and
            // wifiEnabled false, so the result is false and downloads stay paused.
            val networkAvailable = if (onlyWifi) {
                wifiEnabled && connected
            } else {
                connected
            }

            Logger.log("onReceiver: networkAvailable $networkAvailable; onlyWifi $onlyWifi; wifiEnabled $wifiEnabled; connected $connected")

            if (networkAvailable) {
                DownloadService.sendResumeDownloads(
                    this@DownloadActionService,
                    MyDownloadService::class.java,
                    false
                )
                // Stopping the service leads to onDestroy, which unregisters this receiver.
                stopSelf()
            }
        }
    }

    private fun createChannel() {
        // Notification channels exist only from API 26. On older versions no channel is created
        // and the channel id has no effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val id = CHANNEL_ID
            // The user-visible name of the channel.
            val name: CharSequence = getString(R.string.download_channel_name)
            // The user-visible description of the channel.
            val description = getString(R.string.download_channel_description)
            // Minimum importance keeps the paused state unobtrusive. PRIORITY_MIN below does the
            // same on versions before channels.
            val importance = NotificationManager.IMPORTANCE_MIN
            val mChannel = NotificationChannel(id, name, importance)

            // Configure the notification channel.
            mChannel.description = description

            val mNotificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mChannel)
        }
    }

    private fun buildNotification(): Notification {
        // region Notification Builder
        createChannel()

        val intent = Intent(this, DownloadActionService::class.java)

        intent.putExtra("lormelor_acton_extra", "lormelor_extra_play_play")
        intent.putExtra("lormelor_extra_request_id", requestId)

        // Request codes 201 and 202 keep the two PendingIntents apart. Both target the same
        // service, and extras do not make intents distinct when a PendingIntent is matched.
        val pIntent = PendingIntent.getService(
            this,
            201,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )

        val intentClose = Intent(this, DownloadActionService::class.java)

        intentClose.putExtra("lormelor_acton_extra", "lormelor_exptra_cancel")
        intentClose.putExtra("lormelor_extra_request_id", requestId)


        val pIntentClose = PendingIntent.getService(
            this,
            202,
            intentClose,
            PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(this, CHANNEL_ID).apply {
            setSmallIcon(
                if (noInternet)
                    R.drawable.ic_no_internet
                else
                    R.drawable.ic_pause
            )
            setContentTitle(
                contentTitle
            )
            setStyle(
                NotificationCompat.BigTextStyle().bigText(
                    if (noInternet)
                        getString(R.string.no_internet_pause_message)
                    else
                        bigText
                )
            )
            priority = NotificationCompat.PRIORITY_MIN
            setAutoCancel(false)

            addAction(
                R.drawable.ic_outline_dnd_forwardslash_24,
                getString(R.string.pause_notification_cancel),
                pIntentClose
            )

            // Without a network there is no manual resume. The receiver resumes downloads once the
            // network returns.
            if (!noInternet) {
                addAction(
                    R.drawable.ic_slider_play,
                    getString(R.string.continue_play),
                    pIntent
                )
            }
        }

        return builder.build()
        // endregion
    }

    private fun startNetworkMonitor() {
        // Connectivity changes, including the state at registration time, are delivered to
        // networkReceiver.
        val filter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        AppUtils.registerReceiverCompat(this, networkReceiver, filter)
        receiverRegistered = true
    }

    private fun stopNetworkMonitor() {
        if (!receiverRegistered) return
        AppUtils.unregisterReceiverSafely(this, networkReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.log("action ${intent?.getStringExtra("lormelor_acton_extra")}")

        // A null intent, a missing extra or an unknown action does nothing and falls through to
        // the default result.
        intent?.getStringExtra("lormelor_acton_extra")?.let { str ->
            when (str) {
                "lormelor_exptra_cancel" -> {
                    Logger.log("cancel")
                    // Without a request id nothing is removed, but the service still stops.
                    intent.getStringExtra("lormelor_extra_request_id")
                        ?.let { reqId ->
                            Logger.log("requestID $reqId")
                            DownloadService.sendRemoveDownload(
                                this,
                                MyDownloadService::class.java,
                                reqId,
                                false
                            )
                        }

                    stopSelf()
                }

                "lormelor_extra_no_inet",
                "lormelor_extra_play_pause"
                -> {
                    Logger.log("pause")
                    // A pause without a request id stops the service right away, because the elvis
                    // operator runs stopSelf when let yields null.
                    intent.getStringExtra("lormelor_extra_request_id")
                        ?.let { reqId ->
                            requestId = reqId
                            contentTitle =
                                intent.getStringExtra("lormelor_extra_content_title") ?: "lormelor"
                            bigText = intent.getStringExtra("lormelor_extra_big_text") ?: ""

                            Logger.log("pause: contentTitle $contentTitle, bigText $bigText")

                            DownloadService.sendPauseDownloads(
                                this,
                                MyDownloadService::class.java,
                                false
                            )

                            val no_internet = str == "lormelor_extra_no_inet"

                            if (no_internet) {
                                startNetworkMonitor()
                            }

                            // Must be set before buildNotification, which reads it for the icon,
                            // the text and the play action.
                            noInternet = no_internet

                            // The fixed id 10002 means a repeated pause replaces the same
                            // notification instead of adding another.
                            startForeground(
                                10002,
                                buildNotification()
                            )
                        } ?: stopSelf()
                }
                "lormelor_extra_play_play" -> {
                    Logger.log("play")
                    // Resumes every download, not only the one named by the request id.
                    DownloadService.sendResumeDownloads(
                        this,
                        MyDownloadService::class.java,
                        false
                    )

                    stopSelf()
                }
            }
        }
        // Returns the default Service result for every action, including ones that already called
        // stopSelf.
        return super.onStartCommand(intent, flags, startId)
    }
}
