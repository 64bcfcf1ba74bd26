/*
 * Runs as an Android foreground service that sends a status frame to the metadata engine's sender
 * every second and connects the device's active media session to that engine. Each onStartCommand
 * restarts two timers and calls initMusic. The timers are a one-second timer that builds the
 * status payload and a refresh timer that reschedules the service through ServiceStarter. After
 * that, the intent action decides whether the service enters or leaves the foreground. The
 * MediaControllerCompat callback turns playback and metadata changes into hex frames, and the
 * MusicControlListener methods drive the same controller the other way. All frames are built as
 * hex strings and turned into bytes with NavigationUtils.hexToBytes just before they are queued;
 * onDestroy and resetMusic clear the shared controller, token and timers.
 */
package com.galletor.reprime.ui.home.navigation.service

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.media.AudioManager
import android.media.ThumbnailUtils
import android.media.session.MediaSessionManager
import android.os.BatteryManager
import android.os.IBinder
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.base.REBaseActivity
import com.galletor.reprime.ui.home.service.NotificationService

import starter.ServiceStarter

import app.service.callbacks.ServiceCallbacks

import java.util.Timer
import java.util.TimerTask

import app.bluetooth.transport.NavSettingsFrameBuilder

import app.navigation5.NavigationUtils as FrameSender
import app.navigation5.NavigationUtils

import music.MusicControlListener

import analytics.Logger
import analytics.AppUtils

/**
 * Implements MusicControlListener so that, once initMusic registers this instance with
 * REApplication, play, pause, skip and volume requests arrive here and are applied to
 * mediaController.
 */
class REForeGroundService : Service(), MusicControlListener, ServiceCallbacks {

    /**
     * Drives the one-second status frame. It is replaced on every onStartCommand and cancelled in
     * onDestroy.
     */
    private var metadataTimer: Timer? = null
    /**
     * Fires refreshService. It is replaced on every onStartCommand and cancelled in onDestroy.
     */
    private var refreshTimer: Timer? = null
    /**
     * The same id is passed to createChannel and to the notification builder, so the two must stay
     * equal.
     */
    private val CHANNEL_ID = "1111111"
    /**
     * Set by initMusic from the first active session. attachMediaController dereferences it with
     * !!, so it must be non-null before that call.
     */
    private var mediaSessionToken: MediaSessionCompat.Token? = null
    /**
     * Non-null means the callback is registered on it. attachMediaController builds a new
     * controller only while this is null, so resetMusic must clear it before a reattach can
     * happen.
     */
    private var mediaController: MediaControllerCompat? = null
    /**
     * Set only in initMusic and used there to log isMusicActive. The status timer fetches its own
     * AudioManager each tick instead.
     */
    private var audioManager: AudioManager? = null
    /**
     * Filled in startMetadataTimer. Until then, batteryLevel returns 0.
     */
    private var batteryManager: BatteryManager? = null
    /**
     * 2 × 60 × 1000 = 120000 ms before the first refresh.
     */
    private val refreshDelay = 2*60*1000L
    /**
     * 15 × 60 × 1000 = 900000 ms between later refreshes.
     */
    private val refreshInterval = 15*60*1000L
    private val oneMinute = 1*60*1000L
    private val fiveMinutes = 5*60*1000L
    private val oneMinuteDelay = 1*60*1000L
    private val tag = REForeGroundService::class.java.simpleName

    /**
     * Registered in attachMediaController and unregistered in resetMusic and onDestroy. Changes
     * from the session reach the metadata engine only through these overrides.
     */
    private val callback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {

         private var countforITEM = 0

         override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
             super.onMetadataChanged(metadata)
             System.out.println("TestingMusicMusic MetaData Got Changed")
             // Only every second metadata change is forwarded
             countforITEM++
             if (countforITEM < 2) {
                 return
             }
             // Resetting the counter makes the cycle repeat: the 1st change returns early, the 2nd
             // is forwarded, the 3rd returns, the 4th is forwarded. A null metadata still uses up
             // a forwarded slot without sending anything.
             countforITEM = 0
                 // Meta data Callback
             if (metadata!= null){
             sendMetadata(metadata)
             }
         }

         //region PlayBack State Callback
         override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
             super.onPlaybackStateChanged(state)
             // Every playback change queues this fixed frame first. A playing or paused state then
             // adds a second frame; other states such as buffering or stopped send only this one.
             REApplication.getInstance().getMetadataEngine()
                 .queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B314720000517000155"))
             // if musicPlayer is playing
             if (state != null) {
                 if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                     System.out.println("TestingMusicSending Music Play Command")
                     REApplication.getInstance().getMetadataEngine()
                         .queueMessage(
                             NavigationUtils.hexToBytes("0016000200000000020100054B314720000519000155")
                         )
                 }
             }
             // if musicPlayer has been Paused
             if (state != null) {
                 if (state.state == PlaybackStateCompat.STATE_PAUSED) {
                     System.out.println("TestingMusicSending Music Pause Command")
                     REApplication.getInstance().getMetadataEngine()
                         .queueMessage(
                             NavigationUtils.hexToBytes("0016000200000000020100054B3147200005190001AA")
                         )
                 }
             }

         }

         //endregion
     }

    /**
     * Lookup table for toHex. Index dec and 0x0f always falls in 0..15.
     */
    private val hexDigits = charArrayOf('0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F')
    /**
     * sendMetadata stores the media ID of the last item it sent here, not the title. The empty
     * start value matches no real ID.
     */
    private var lastTrackTitle: String? = ""

    //region Timer on Creation Timers

    override fun onBind(intent: Intent?): IBinder? {
        // Returning null means clients cannot bind; the service is only started with intents.
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // Both start methods cancel the previous timer first, so repeated start commands replace
        // the timers rather than stacking them.
        startMetadataTimer()
        startRefreshTimer()

        System.out.println("TestingMusicOnstartCommand called")
        // Runs before the action is checked, so even a stop intent goes through music setup first.
        initMusic()
        intent?.let {
            when (it.action) {
                "ACTION_START_FOREGROUND_SERVICE" -> {
                    startForegroundNotification()
                }
                "ACTION_STOP_FOREGROUND_SERVICE" -> {
                    stopForegroundService()
                }
            }
        }

        // Returns the base Service result, which can let the system restart the service with a
        // null intent. In that case neither action branch runs, but the timers and initMusic still
        // do.
        return super.onStartCommand(intent, flags, startId)
    }

    //endregion

    private fun startMetadataTimer()
    {
        // Fetched here so that batteryLevel, which the timer calls, has a manager from the first
        // tick onward.
        batteryManager =
            this.getSystemService(BATTERY_SERVICE) as BatteryManager
        metadataTimer?.cancel()
        metadataTimer = Timer()
        // Delay 0 and period 1000 ms: the first tick runs at once on the Timer's own thread, then
        // once per second.
        metadataTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val metadataEngine = REApplication.getInstance().getMetadataEngine()
                // With no engine, the whole tick is skipped and nothing is queued.
                if (metadataEngine == null) {
                    Logger.logDebug(tag,"MetadataEngine null")

                } else {
                    var payload = ""
                    var finalData = ""

                    /**Status Frame**/
                    var statusFrame = "06080001"
                    // toHex keeps only the low byte. For example, status 300 (0x12C) becomes "2C":
                    // the first step takes C and shifts to 18, and the second step takes 2.
                    statusFrame += toHex(REApplication.getInstance().getStatusCode(), 2)

                    var musicStatusFrame: String = ""
                    // Despite its name, this frame carries the GPS provider state: "55" when GPS
                    // is enabled, "AA" otherwise.
                    musicStatusFrame = NavSettingsFrameBuilder.requestId4
                    if (isGpsEnabled(applicationContext) == true){
                        musicStatusFrame += "55"
                    }else
                    {
                        musicStatusFrame += "AA"
                    }

                    var BatteryStatusFrame: String = ""
                    BatteryStatusFrame = NavSettingsFrameBuilder.requestId3
                    // The percentage is offset by 100, so 0–100 % becomes 100–200; for example, 85
                    // % passes 185. Before batteryManager exists, the value is 0 + 100.
                    BatteryStatusFrame += NavigationUtils.toHex(batteryLevel() + 100, 2)

                    var ChargingStatusFrame: String = ""
                    ChargingStatusFrame = NavSettingsFrameBuilder.frameA2CodeValue
                    // isCharging also stores the result in REApplication as a side effect.
                    if (isCharging(applicationContext) == true){
                        ChargingStatusFrame += "55"
                    }else
                    {
                        ChargingStatusFrame += "AA"
                    }

                    // Stays null without location permission or when no cell is registered. That
                    // null selects the shorter payload variants below.
                    var NetworkStatusFrame: String? = null
                    val cellSignalLevel = getCellSignalLevel(applicationContext)
                    if (cellSignalLevel != null) {
                        // Any level above 0 maps to "01", and level 0 maps to "00".
                        NetworkStatusFrame = if (cellSignalLevel > 0) {
                            NavSettingsFrameBuilder.requestId1 + "01"
                        } else {
                            NavSettingsFrameBuilder.requestId1 + "00"
                        }
                    }

                    // A fresh AudioManager is fetched on each tick; the audioManager field is not
                    // used here.
                    val audioManager =
                        getSystemService(Context.AUDIO_SERVICE) as AudioManager
                    val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                    val minVolume = audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC)
                    val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                    // One tenth of the stream's range. For example, min 0 and max 15 give 1.5 per
                    // step.
                    val diffVolume = (maxVolume - minVolume) / 10.0f

                    // The branches are tested in order, so a value on a boundary takes the lower
                    // step. With step 1.5: volume 0 gives "…10", volume 3.0 passes the "≤ 3.0"
                    // test and gives "…12", and volume 15 reaches the last branch (13.5 ≤ 15 ≤
                    // 16.5) and gives "…1A". A value that matches no branch leaves the string
                    // empty.
                    var musicvolumeMatchString = ""
                    //region Music Volume Command
                    if (volume <= diffVolume * 0) {
                        musicvolumeMatchString += "054C000110"
                    } else if (volume <= diffVolume * 1 && diffVolume * 0 <= volume) {
                        musicvolumeMatchString += "054C000111"
                    } else if (volume <= diffVolume * 2 && diffVolume * 1 <= volume) {
                        musicvolumeMatchString += "054C000112"
                    } else if (volume <= diffVolume * 3 && diffVolume * 2 <= volume) {
                        musicvolumeMatchString += "054C000113"
                    } else if (volume <= diffVolume * 4 && diffVolume * 3 <= volume) {
                        musicvolumeMatchString += "054C000114"
                    } else if (volume <= diffVolume * 5 && diffVolume * 4 <= volume) {
                        musicvolumeMatchString += "054C000115"
                    } else if (volume <= diffVolume * 6 && diffVolume * 5 <= volume) {
                        musicvolumeMatchString += "054C000116"
                    } else if (volume <= diffVolume * 7 && diffVolume * 6 <= volume) {
                        musicvolumeMatchString += "054C000117"
                    } else if (volume <= diffVolume * 8 && diffVolume * 7 <= volume) {
                        musicvolumeMatchString += "054C000118"
                    } else if (volume <= diffVolume * 9 && diffVolume * 8 <= volume) {
                        musicvolumeMatchString += "054C000119"
                    } else if (volume <= diffVolume * 11 && diffVolume * 9 <= volume) {
                        musicvolumeMatchString += "054C00011A"
                    }
                    //endregion

                    // region Calculating Volume
                    val volumeM = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL).toFloat()
                    // The voice-call stream uses the same ten-step ladder with its own range,
                    // producing the second volume frame.
                    val minVolumeviviovoicevoice = audioManager.getStreamMinVolume(AudioManager.STREAM_VOICE_CALL)
                    val maxVolumevoice = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                    val diffVolumevoice = (maxVolumevoice - minVolumeviviovoicevoice) / 10.0f
                    //endregion

                    //region Voice call Volume COmmand
                    var volumeMatchString = ""
                    if (volumeM <= diffVolumevoice * 0) {
                        volumeMatchString += "051B000110"
                    } else if (volumeM <= diffVolumevoice * 1 && diffVolumevoice * 0 <= volumeM) {
                        volumeMatchString += "051B000111"
                    } else if (volumeM <= diffVolumevoice * 2 && diffVolumevoice * 1 <= volumeM) {
                        volumeMatchString += "051B000112"
                    } else if (volumeM <= diffVolumevoice * 3 && diffVolumevoice * 2 <= volumeM) {
                        volumeMatchString += "051B000113"
                    } else if (volumeM <= diffVolumevoice * 4 && diffVolumevoice * 3 <= volumeM) {
                        volumeMatchString += "051B000114"
                    } else if (volumeM <= diffVolumevoice * 5 && diffVolumevoice * 4 <= volumeM) {
                        volumeMatchString += "051B000115"
                    } else if (volumeM <= diffVolumevoice * 6 && diffVolumevoice * 5 <= volumeM) {
                        volumeMatchString += "051B000116"
                    } else if (volumeM <= diffVolumevoice * 7 && diffVolumevoice * 6 <= volumeM) {
                        volumeMatchString += "051B000117"
                    } else if (volumeM <= diffVolumevoice * 8 && diffVolumevoice * 7 <= volumeM) {
                        volumeMatchString += "051B000118"
                    } else if (volumeM <= diffVolumevoice * 9 && diffVolumevoice * 8 <= volumeM) {
                        volumeMatchString += "051B000119"
                    } else if (volumeM <= diffVolumevoice * 11 && diffVolumevoice * 9 <= volumeM) {
                        volumeMatchString += "051B00011A"
                    }
                    // endregion

                    // region Distance Command
                    val distanceMatchString = "052D0002" + NavigationUtils.toHex(
                        Math.round(REApplication.getInstance().getDistance()),
                        4
                    )

                    // Defaults to two frames. An ongoing call is checked first and wins over an
                    // incoming one; only the first frame changes, and the second stays the same in
                    // every case.
                    var incomingCallStatus = "0521000132"
                    incomingCallStatus += "054D000132"

                    var calldata = ""

                    if (REApplication.getInstance().isCallOngoing()) {
                        incomingCallStatus = "052100010A"
                        incomingCallStatus += "054D000132"
                    } else if (REApplication.getInstance().isIncomingCall()) {
                        incomingCallStatus = "0521000114"
                        incomingCallStatus += "054D000132"
                    }
                    // Active call number frame
                    val caller = REApplication.getInstance().activeCallNumber
                    // The caller frame is sent only while a call is incoming and not yet ongoing.
                    // It goes out as a separate message before the status payload, and it repeats
                    // on every tick while the phone rings.
                    if (caller != null && caller.length > 0) {
                        if (REApplication.getInstance().isIncomingCall()) {

                            if (!REApplication.getInstance().isCallOngoing()) {
                                var number: String? = caller

                                // The number is cut to 19 characters before the "00" terminator is
                                // added. hexLength is the byte count of the terminated string,
                                // hex.length / 2.
                                if (number!!.length > 19) {
                                    number = number.substring(0, 19)
                                }
                                var hex = NavigationUtils.stringToHex(number)
                                hex += "00"
                                val hexLength = NavigationUtils.toHex(hex.length/2, 4)
                                val callformation = "000200000000020100054B314720000522"+hexLength+hex
                                // The leading four-digit length counts the body bytes plus 2. For
                                // example, a 60-character body is 30 bytes, so the length field
                                // holds 32.
                                val finallength = NavigationUtils.toHex(callformation.length/2+2,4)+ callformation
                                calldata = finallength
                                println("Testing Active Call Number$calldata")
                                // Call and status frames go through getFotaSender, while the music
                                // frames elsewhere in this class go straight to
                                // metadataEngine.queueMessage.
                                val frameSender = metadataEngine.getFotaSender()
                                if (frameSender != null) {
                                    calldata?.let {
                                        frameSender.queueMessage(
                                            FrameSender.hexToBytes(
                                                it
                                            )
                                        )
                                    }
                                }
                            }

                        }
                    }
                    // There are four variants, chosen by whether a network frame exists and
                    // whether the connection status equals 200. A status other than 200 adds the
                    // frame "06100001" plus the status byte. The two leading header fields in each
                    // variant are literals and are not computed from the payload's length.
                    if (NetworkStatusFrame == null) {
                        if (REApplication.getInstance().getConnectionStatus() == 200) {
                            payload += "003F"
                            payload += "0009"
                            payload += "00000000020100054B31472000"
                            payload += statusFrame
                            payload += musicStatusFrame
                            payload += BatteryStatusFrame
                            payload += ChargingStatusFrame
                            payload += musicvolumeMatchString
                            payload += distanceMatchString
                            payload += volumeMatchString
                            payload += incomingCallStatus

                            // finalData always equals the assembled payload; the empty reset
                            // beforehand has no effect on the result.
                            finalData = ""
                            finalData += payload

                        } else {
                            payload += "0044"
                            payload += "000A"
                            payload += "00000000020100054B31472000"
                            payload += statusFrame
                            var connectionFrameStatus = ""
                            connectionFrameStatus = "06100001"
                            connectionFrameStatus += toHex(REApplication.getInstance().getConnectionStatus(), 2)
                            payload += connectionFrameStatus
                            payload += musicStatusFrame
                            payload += BatteryStatusFrame
                            payload += ChargingStatusFrame
                            payload += musicvolumeMatchString
                            payload += distanceMatchString
                            payload += volumeMatchString
                            payload += incomingCallStatus
                            finalData = payload
                        }
                    }
                    else {
                        if (REApplication.getInstance().getConnectionStatus() == 200) {
                            payload += "0044"
                            payload += "000A"
                            payload += "00000000020100054B31472000"
                            payload += statusFrame
                            payload += musicStatusFrame
                            payload += BatteryStatusFrame
                            payload += ChargingStatusFrame
                            payload += NetworkStatusFrame
                            payload += musicvolumeMatchString
                            payload += distanceMatchString
                            payload += volumeMatchString
                            payload += incomingCallStatus
                            finalData += payload

                        }
                        else {
                            payload += "0049"
                            payload += "000B"
                            payload += "00000000020100054B31472000"
                            payload += statusFrame
                            var connectionFrameStatus = ""
                            connectionFrameStatus = "06100001"
                            connectionFrameStatus += toHex(REApplication.getInstance().getConnectionStatus(), 2)
                            payload += connectionFrameStatus
                            payload += musicStatusFrame
                            payload += BatteryStatusFrame
                            payload += ChargingStatusFrame
                            payload += NetworkStatusFrame
                            payload += musicvolumeMatchString
                            payload += distanceMatchString
                            payload += volumeMatchString
                            payload += incomingCallStatus
                            finalData = payload
                        }
                    }
                    // When the sender is null, this tick's payload is dropped without retry; the
                    // next tick builds a new one.
                    val frameSender = metadataEngine.getFotaSender()
                    if (frameSender != null) {
                        frameSender.queueMessage(
                            FrameSender.hexToBytes(
                                finalData
                            )
                        )
                    }
                }
            }
        }, 0, 1000)
    }

    /**
     * The first refresh comes 2 minutes after start, then every 15 minutes, until onDestroy
     * cancels the timer.
     */
    private fun startRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = Timer()
        refreshTimer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                refreshService()
            }
        }, refreshDelay, refreshInterval)
    }

    //region Create Channel

    private fun createChannel() {
        // IMPORTANCE_LOW keeps the ongoing notification silent. Creating a channel whose id
        // already exists does not make a second channel, so calling this on every start is fine.
        val notificationChannel = NotificationChannel(
            CHANNEL_ID,
            "REForeground Service Channel", NotificationManager.IMPORTANCE_LOW
        )
        val manager = getSystemService(
            NotificationManager::class.java
        )
        manager!!.createNotificationChannel(notificationChannel)
    }

    //endregion

    //region Refresh Service

    private fun refreshService() {
        // Asks ServiceStarter for this service's start time and schedules a start intent at that
        // time.
        val serviceStartTime = ServiceStarter.getInstance().getStartTime(this)
        ServiceStarter.getInstance().scheduleStart(ServiceStarter.getInstance().getStartIntent(this), serviceStartTime)
    }


    //endregion

    //region Start Foreground Notification after creating Channel

    private fun startForegroundNotification() {

        createChannel()
        // The channel must exist before this builder is used, which is why createChannel runs
        // first.
        val notification = Notification.Builder(this, CHANNEL_ID)
            .setContentText("RE Service is running")
            .setContentTitle("Service enabled")
            .setAutoCancel(false)
            .setOnlyAlertOnce(true)
            .setSmallIcon(R.mipmap.ic_launcher_round).build()
        // Notification id 1000 puts the service in the foreground. The service then registers
        // itself with REApplication, and stopForegroundService and onDestroy clear that
        // registration.
        startForeground(1000, notification)
        REApplication.getInstance().setForegroundService(this)

    }

    //endregion

    //region Stop Foreground Service
    private fun stopForegroundService() {
        // true removes the notification together with the foreground state.
        stopForeground(true)
        stopSelf()
        REApplication.getInstance().setForegroundService(null)
    }
    //endregion

    //region Override of Ondestroy
    override fun onDestroy() {

        System.out.println("TestingOnDestroyed Called")
        // The teardown order matters. Timers are cancelled so no tick runs after destruction, the
        // callback is unregistered before the controller reference is dropped, and REApplication's
        // listener and service references are cleared last.
        stopForeground(true)
        stopSelf()
        if (metadataTimer != null) {
            metadataTimer!!.cancel()
        }
        metadataTimer = null
        if (refreshTimer != null) {
            refreshTimer!!.cancel()
        }
        refreshTimer= null
        mediaController?.unregisterCallback(callback)
        mediaController = null
        mediaSessionToken = null
        REApplication.getInstance().setMusicControlListener(null)
        REApplication.getInstance().setForegroundService(null)
        super.onDestroy()
    }
    //endregion

    //region functions required for Body of Timer

    fun batteryLevel(): Int {
        // Reads the capacity percentage and also stores it in REApplication on every call. It
        // returns 0 before startMetadataTimer has set batteryManager.
        if (batteryManager != null) {
            var level = batteryManager!!.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            Log.d("BatteryTest", ": $level")
            REApplication.getInstance().setBatteryLevel(level)
            return level
        }
        return 0
    }

    /**
     * Fills digits from right to left, taking the low four bits each time and then shifting right
     * by 4. Only the low 4 × length bits survive: toHex(255, 2) gives "FF", and toHex(4660, 2),
     * which is 0x1234, gives "34". Because shr keeps the sign, -1 gives "FF".
     */
    fun toHex(dec: Int, length: Int): String {
        val stringBuilder = StringBuilder(length)
        stringBuilder.setLength(length)
        var dec = dec
        for (i in length - 1 downTo 0) {
            stringBuilder.setCharAt(i, hexDigits[dec and 0x0f])
            dec = dec shr 4
        }
        return stringBuilder.toString()
    }

    //endregion

    //region Music Interface Callbacks
    override fun onMusicEventReceived() {
        // A music event from elsewhere triggers a full teardown and reattach through resetMusic.
        System.out.println("TestingMusicMusic event recieved from REbaseActivity")
        resetMusic()
    }

    /**
     * Nothing happens when no controller is attached or when it has no playback state.
     */
    override fun togglePlayPause() {

        // Currently playing Music Condition
        if (mediaController != null) {
            if (mediaController!!.playbackState != null) {
                // Any state other than playing, such as paused, stopped or buffering, sends play.
                if (mediaController!!.playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                    System.out.println("TestingMusicPausingMusic")
                    mediaController!!.transportControls.pause()
                } else {
                    System.out.println("TestingMusicPlayingMusic")
                    mediaController!!.transportControls.play()
                }
            }
        } else {
            System.out.println("TestingMusicController is null")
        }
    }

    /**
     * Does nothing when no controller is attached.
     */
    override fun playNext() {
        System.out.println("TestingMusicPlayingNextMusic")
        val mediaControllerCompat = mediaController
        if (mediaControllerCompat != null) {
            val controls = mediaControllerCompat.transportControls
            if (controls != null) {
                controls.skipToNext()
            }
        }
    }

    /**
     * MediaSessionManager.getActiveSessions throws SecurityException unless this package is an
     * enabled notification listener, so initMusic checks this first.
     */
    private fun isNotificationListenerEnabled(context: Context): Boolean {
        val enabledNotificationListeners = NotificationManagerCompat.getEnabledListenerPackages(context)
        return enabledNotificationListeners.contains(context.packageName)
    }

    fun initMusic(){
        System.out.println("TestingMusicInitMusic Called")

        // Outside an infotainment connection with a connected cluster, nothing is set up and
        // mediaController stays null. The music listener methods then have no effect.
        if(REApplication.getInstance().getConnectionType() == REApplication.ConnectionType.INFOTAINMENT && AppUtils.isClusterConnected()){

            System.out.println("TestingMusicNow Connected to Cluster")

            // Registering this instance lets REApplication route control requests to
            // togglePlayPause, playNext and the other listener methods.
            REApplication.getInstance().setMusicControlListener(this)

            audioManager =
                (this.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)!!

            if(! audioManager!!.isMusicActive){
                System.out.println("TestingMusicNo Music is playing")
            }else{
                System.out.println("TestingMusicMusic is playing")
            }
            if(isNotificationListenerEnabled(this)){
                System.out.println("TestingMusicNotification has  been Enabled")
                val mediaSessionManager = this
                    .getSystemService(MEDIA_SESSION_SERVICE) as MediaSessionManager
                val controllerCallback = this
                // The ComponentName must name the notification listener service,
                // NotificationService, for getActiveSessions to accept it.
                val controllers = mediaSessionManager.getActiveSessions(
                    ComponentName(
                        controllerCallback,
                        NotificationService::class.java
                    )
                )
                // Only the first session in the returned list is used; all other sessions are
                // ignored.
                if (controllers.size > 0) {
                    mediaSessionToken =
                        MediaSessionCompat.Token.fromToken(controllers[0].sessionToken)
                    System.out.println("TestingMusicMusic active=0016000200000000020100054B314720000517000155")
                } else {
                    System.out.println("TestingMusicMusic not active1=0016000200000000020100054B3147200005170001AA")
                    REApplication.getInstance().getMetadataEngine()
                        .queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B3147200005170001AA"))
                }

                // The token is not cleared in this method, so a token from an earlier call keeps
                // this branch true even when no session is active now. attachMediaController then
                // does nothing if a controller already exists.
                if (mediaSessionToken != null) {
                    attachMediaController()
                }else{
                    System.out.println("TestingMusicMusic not active2=0016000200000000020100054B3147200005170001AA")
                    REApplication.getInstance().getMetadataEngine()
                        .queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B3147200005170001AA"))
                }


            }else{
                System.out.println("TestingMusicNotification has not been Enabled")
            }

        }
    }

    /**
     * Unregisters the callback before dropping the controller and clears the token. This lets the
     * initMusic call at the end build a new controller for whichever session is current.
     */
    fun resetMusic(){
        if(mediaController != null){
            mediaController?.unregisterCallback(callback)
        }
        mediaController = null
        mediaSessionToken = null
        audioManager = null
        REApplication.getInstance().setMusicControlListener(null)
        initMusic()
    }

    /**
     * Does nothing when no controller is attached.
     */
    override fun playPrevious() {
        System.out.println("TestingMusicPlayingPreviousMusic")
        val mediaControllerCompat = mediaController
        if (mediaControllerCompat != null) {
            val controls = mediaControllerCompat.transportControls
            controls?.skipToPrevious()
        }
    }

    /**
     * Adjusts the session's own volume and shows the system volume UI.
     */
    override fun increaseVolume() {
        System.out.println("TestingMusicIncreasingMusicVolume")
        val mediaControllerCompat = mediaController
        if (mediaControllerCompat != null) {
            mediaControllerCompat.adjustVolume(AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI)
        }
    }

    /**
     * Does nothing when no controller is attached; otherwise lowers the session's volume and shows
     * the system volume UI.
     */
    override fun decreaseVolume() {
        System.out.println("TestingMusicDecreasingMusicVolume")
        val mediaControllerCompat = mediaController
        if (mediaControllerCompat != null) {
            mediaControllerCompat.adjustVolume(AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI)
        }
    }

    /**
     * Flow: read the three strings; send "not active" if all are empty; skip repeats; shrink the
     * album art; normalize the text; send the text frame; then send either the art flag plus the
     * art, or the no-art flag.
     */
    fun sendMetadata(mediaMetadata: MediaMetadataCompat?) {
        var artist: String? = null
        var albumTitle: String? = null
        var trackTitle: String? = null
        if (mediaMetadata != null) {
            trackTitle = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE)
            artist = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST)
            albumTitle = mediaMetadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM)
        }

        System.out.println("MediaData ----------------------------------------------------")
        System.out.println("MediaData  = "+mediaMetadata?.description?.mediaId+ " / " +
                mediaMetadata?.description?.title+" / "+
                mediaMetadata?.description?.subtitle);

        // A null mediaMetadata makes all three strings null, so this return also guarantees that
        // mediaMetadata is non-null below.
        if (trackTitle == null && artist == null && albumTitle == null) {
            System.out.println("TestingMusicSending Music Not Active Command")
            REApplication.getInstance().getMetadataEngine()
                .queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B3147200005170001AA"))
            return
        }

        // region if last track is same as the Current Played Track
        val currentItemId = mediaMetadata?.description?.mediaId
        // A repeat needs the same media ID (compared ignoring case) and a title equal to
        // REApplication's current title. A null media ID never counts as a repeat.
        if (currentItemId != null && currentItemId.equals(lastTrackTitle, true) && trackTitle != null
            && REApplication.getInstance().getCurrentTrackTitle() == trackTitle) {
            System.out.println("MediaDataSame")
            return
        }
        // region Compression of Album Art
        var songCover =
            mediaMetadata!!.getBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART)
        // Scales the art to 75 × 75. A null art bitmap stays null and leads to the no-art frame
        // below.
        songCover = ThumbnailUtils.extractThumbnail(songCover, 75, 75)
        // endregion
        System.out.println("MediaDataNew Different item")
        System.out.println("MediaData ****************************************************")

        // Both markers are updated before sending, so the item counts as sent even if the sending
        // below throws.
        REApplication.getInstance().setCurrentTrackTitle(trackTitle)
        lastTrackTitle = currentItemId
        // endregion
        // region To remove sending blank garbage data
        var adv = mediaMetadata.getLong("android.media.metadata.ADVERTISEMENT").toString()
        // Three outcomes. An advert shows album "Advertisement" with empty title and artist. An
        // empty title shows "Now Playing" with the other fields empty. Otherwise each field is cut
        // to 19 characters, and an empty or null album or artist becomes "".
        if (TextUtils.isEmpty(trackTitle) || adv != "0") {
            if (adv != "0") {
                albumTitle = "Advertisement"
                trackTitle = ""
                artist = ""
            } else {
                trackTitle = "Now Playing"
                artist = ""
                albumTitle = ""
            }

        } else {
            if(trackTitle!!.length > 19){
            trackTitle = trackTitle.substring(0, 19)
        }
            if(!TextUtils.isEmpty(albumTitle)) {
            if (albumTitle!!.length > 19) {
                albumTitle = albumTitle.substring(0, 19)
            }
        }
        else{
            albumTitle = ""
        }
            if(!TextUtils.isEmpty(artist)) {
            if (artist!!.length > 19) {
                artist = artist.substring(0, 19)
            }
        }
            else{
                artist = ""
            }
        }
        //endregion


        println("sendMusicMetaData$albumTitle")
        // The three fields are joined with "00" separators, then wrapped twice. The inner length
        // is the bytes of the joined fields. The outer prefix is the bytes of str1 plus 2. For
        // example, a 40-character str makes str1 30 + 4 + 4 + 40 = 78 characters, so 39 bytes, and
        // the prefix holds 41.
        try {
            var str = ""
            str += NavigationUtils.stringToHex(albumTitle)
            str += "00"
            str += NavigationUtils.stringToHex(trackTitle)
            str += "00"
            str += NavigationUtils.stringToHex(artist)

            var str1 = ""
            str1 += "000200000000020100054B31472000"
            str1 += "050D"
            str1 += NavigationUtils.toHex(str.length / 2, 4)
            str1 += str


            var str2 = ""
            str2 = NavigationUtils.toHex(str1.length / 2 + 2, 4)
            str2 += str1

            Logger.logVerbose("TestingMusic", str2)
            REApplication.getInstance().getMetadataEngine()
                .queueMessage(NavigationUtils.hexToBytes(str2))
            // A flag frame announces the art before REBaseActivity.sendAlbumArt. The bitmap is
            // recycled as soon as that call returns.
            if (songCover != null) {
                REApplication.getInstance().getMetadataEngine()
                    .queueMessage(
                        NavigationUtils.hexToBytes("0016000200000000020100054B314720000558000155")
                    )
                REBaseActivity.sendAlbumArt(
                    songCover, this
                )
                songCover.recycle()
            }
            else{
                REApplication.getInstance().getMetadataEngine()
                    .queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B3147200005580001AA"))
            }
        } catch (e: IllegalStateException) {
            Logger.logVerbose("IllegalStateException", e.toString())
            var str = ""
            str += NavigationUtils.stringToHex("NowPlaying")
            str += "00"
            str += NavigationUtils.stringToHex("")
            str += "00"
            str += NavigationUtils.stringToHex("")

            var str1 = ""
            str1 += "000200000000020100054B31472000"
            str1 += "050D"
            str1 += NavigationUtils.toHex(str.length / 2, 4)
            str1 += str

            var str2 = ""
            str2 = NavigationUtils.toHex(str1.length / 2 + 2, 4)
            str2 += str1

            REApplication.getInstance().getMetadataEngine()
                .queueMessage(NavigationUtils.hexToBytes(str2))
        }
    }

    /**
     * Builds a controller only when none exists. It needs a non-null token, queues the active
     * frame, then sends the current metadata directly, so this first send skips the callback's
     * every-second counter.
     */
    fun attachMediaController() {

        if (mediaController == null) {
            System.out.println("TestingMusicSettingMediaController")
            mediaController = MediaControllerCompat(this, mediaSessionToken!!)
            mediaController?.registerCallback(callback) //Media Controller callback which handles Play/Pause/MetaData etc
            REApplication.getInstance().getMetadataEngine()
                .queueMessage(NavigationUtils.hexToBytes("0016000200000000020100054B314720000517000155"))

            sendMetadata(mediaController?.metadata)
        }
    }

    //endregion

    companion object {
        // Signal level of the registered cell, or null without location permission
        @SuppressLint("MissingPermission")
        @Throws(SecurityException::class)
        fun getCellSignalLevel(mContext: Context): Int? {
            val result =
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)
            if (result == PackageManager.PERMISSION_GRANTED) {
                var description: String? = null
                val telephonyManager =
                    mContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                val allCellInfo = telephonyManager.allCellInfo
                if (allCellInfo != null) {
                    for (cellInfo in allCellInfo) {
                        if (cellInfo.isRegistered) {
                            if (cellInfo is CellInfoWcdma) {
                                val wcdma = cellInfo.cellSignalStrength
                                // level goes between 0 and 4
                                description = wcdma.level.toString()
                            } else if (cellInfo is CellInfoGsm) {
                                val gsm = cellInfo.cellSignalStrength
                                // 2G
                                // level goes between 0 and 4
                                description = gsm.level.toString()
                            } else if (cellInfo is CellInfoLte) {
                                val lte = cellInfo.cellSignalStrength
                                // level goes between 0 and 4
                                description = lte.level.toString()
                            } else if (cellInfo is CellInfoCdma) {
                                val cdma = cellInfo.cellSignalStrength
                                // level goes between 0 and 4
                                description = cdma.level.toString()
                            }
                        }
                    }
                }
                // When several cells are registered, the last one in the list wins. With
                // permission granted but no registered cell, the result is also null.
                return description?.toInt()
            }
            return null
        }

        //region GPS is ON OFF  or not
        fun isGpsEnabled(context: Context): Boolean {
            // Reports only whether the GPS provider is enabled; it does not check whether a
            // location fix exists.
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }
        //endregion

        //region Charging Status Check
        fun isCharging(mContext: Context): Boolean {
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            // Registering a null receiver returns the sticky battery intent without subscribing. A
            // full battery also counts as charging, and the result is stored in REApplication.
            val batteryStatus : Intent = mContext.registerReceiver(null, intentFilter)!!
            val status: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            val isCharging: Boolean = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL

            val chargePlug: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)

            REApplication.getInstance().setCharging(isCharging)
            return isCharging

        }
        //endregion
    }
}
