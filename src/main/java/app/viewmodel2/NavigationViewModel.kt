/*
 * Exposes live navigation state to the navigation screen and speaks turn guidance through an
 * injected TextToSpeech engine. Incoming RouteProgress2 and NavInfo values are posted into
 * observable fields, and forever-observers registered at construction turn them into formatted
 * distance, time and arrival strings. Other observers turn the size-mode, recording and remove
 * flags into labels and icons. The view model also builds the NavigationOptions for a navigation
 * session, including off-route, rerouting, milestone and foreground-notification settings. It
 * packs a finished ride's breadcrumb summary into an Intent. Its LiveData values are written with
 * setValue, so the observers and writers run on the main thread.
 */
package app.viewmodel2

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.text.SpannableString
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity

import app.service.callbacks.SaveTripSummaryEndPoint
import app.service.callbacks.SaveTripSummaryStartPoint

import java.util.concurrent.TimeUnit

import app.navigation4.FasterRouteConfiguration
import app.navigation4.MilestoneConfiguration
import app.navigation4.NavigationNotificationProvider
import app.navigation4.NavigationOptions
import app.navigation4.OffRouteConfiguration
import app.navigation4.RouteProgress2
import app.navigation4.TrafficAwareReroutingConfiguration

import preferences.AnalyticsLogger

import app.navigation5.NavigationUtils
import app.navigation5.SpeechProgressListener

import models.Distance
import models.Duration
import models.Interval

import units.DistanceUnit

import ride.track.BreadcrumbTrail

import analytics.AppUtils
import analytics.Logger

import app.trip.formatImperialDistance
import app.trip.formatMetricDistance

import app.settings.ConfigurationPrefManager

import navinfo.NavInfo
import viewmodel.NavigationRootViewModel

/**
 * ViewModel to expose streams for [RouteProgress2] and [NavInfo] to views which are observing.
 */
class NavigationViewModel(application: Application) : AndroidViewModel(application) {
    var routeActive = false
    private var tts: TextToSpeech? = null
    private var speechParams: SpeechProgressListener? = null
    var places: MutableList<Place> = ArrayList<Place>()
    var waypoints: MutableList<Place> = ArrayList<Place>()
    val breadcrumbPlaces: MutableList<Place> = ArrayList<Place>()
    /**
     * Starts at 1 and is not changed or read anywhere in this class.
     */
    var currentWaypointIndex = 1
    var isRecalculating = false
    val isPlaceInfoVisible = MutableLiveData(false)
    var speechMode = 1
    private var panelHeight = 210

    val remainingDistanceText = MutableLiveData<String>()
    val remainingTimeSpan = MutableLiveData<SpannableString>()
    val remainingTimeText = MutableLiveData<String>()
    val remainingDuration = MutableLiveData<String>()

    val nextDistanceText = MutableLiveData<String>()
    val nextTimeSpan = MutableLiveData<SpannableString>()
    val nextDuration = MutableLiveData<String>()

    val navigator = MutableLiveData<Navigator>()

    /**
     * Read once from the persisted "Is_Muted" flag, so the mute state carries over between
     * sessions; toggleMute keeps the flag and this value in step.
     */
    val muted = MutableLiveData(AnalyticsLogger.getInstance().getBoolean(getApplication<Application>().applicationContext,"Is_Muted"))

    val muteIcon = MutableLiveData(if (muted.value == true) R.drawable.ic_nav_audio_mute else R.drawable.ic_nav_audio_unmute)

    val speaking = MutableLiveData(false)

    val destinationName = MutableLiveData<String>()

    private val destinationLabel = MutableLiveData<String>()
    val destinationLabelLive: LiveData<String> get() = destinationLabel

    private val nextWaypointName = MutableLiveData<String>()
    val nextWaypointNameLive: LiveData<String> get() = nextWaypointName

    val sizeMode = MutableLiveData(false)

    /**
     * Kotlin runs property initializers and init blocks in textual order, so each observer block
     * sits after the field it observes. sizeMode already holds false, so observeForever calls
     * updateDestinationLabel right away with the "destination" label.
     */
    init {
        sizeMode.observeForever { nextWaypointMode ->
            updateDestinationLabel(
                application, this, nextWaypointMode
            )
        }
    }

    /**
     * Only stores the engine; speakText does nothing until one is set, and passing null turns
     * speech off again.
     */
    fun setTextToSpeech(textToSpeech: TextToSpeech?) {
        tts = textToSpeech
    }

    fun setSpeechProgressListener(listener: SpeechProgressListener?) {
        speechParams = listener
    }

    /**
     * Builds the phrase from the current step's maneuver instruction and the distance left on that
     * step, formatted in imperial or metric units as AppUtils.isImperialUnit decides. Each part
     * stays empty when its data is missing. The distance text is put directly in front of the
     * instruction.
     */
    fun speakBeforeManeuver(context: Context,routeProgress: RouteProgress2?) {
        if (routeProgress != null) {
            var mRouteInstruction = ""
            var mRouteReDistance = ""

            val instruction = routeProgress.currentLegProgress?.currentStep?.maneuver?.instruction
            if(instruction != null) {
                mRouteInstruction = instruction
                Logger.logVerbose("onBeforeManeuver","Instruction :$mRouteInstruction")
            }

            var remainingDistance: Distance? = null
            val stepProgress = routeProgress.currentLegProgress?.currentStepProgress
            if (stepProgress != null) {
                remainingDistance = stepProgress.remainingDistance
                Logger.logVerbose("onBeforeManeuver","mRouteRemainingDistance :$remainingDistance")
            }
            if(remainingDistance != null) {
                mRouteReDistance = if (AppUtils.isImperialUnit() ) {
                    remainingDistance.formatImperialDistance(context,false)
                } else {
                    remainingDistance.formatMetricDistance(context,false)
                }
                Logger.logVerbose("onBeforeManeuver","RemainingDistance :$mRouteReDistance")
            }

            // Runs even when both parts are empty, so speakText can receive an empty string.
            speakText(mRouteReDistance + mRouteInstruction)
        }
    }

    /**
     * Speaks the route-following template filled with the distance left on the current step. When
     * the step progress is missing, the distance stays empty and nothing is spoken.
     */
    fun speakFollowRoute(context: Context,routeProgress: RouteProgress2?) {
        if (routeProgress != null) {
            var distanceText: CharSequence = ""

            val instruction = routeProgress.currentLegProgress?.currentStepProgress
            if (instruction != null) {
                val distance: String = if (AppUtils.isImperialUnit() ) {
                    instruction.remainingDistance.formatImperialDistance(context,false)
                } else {
                    instruction.remainingDistance.formatMetricDistance(context,false)
                }
                distanceText = distance
            }

            val sLen: Int = distanceText.length
            // An empty distance means there is no step progress to report, so the template is not
            // spoken with a blank distance.
            if (sLen > 0) {
                val string = String.format(
                    context.resources.getString(R.string.navigation_follow_route_x),
                    distanceText
                )
                speakText(string)
            }
        }
    }

    /**
     * Speaks only when muted is explicitly false and an engine is set; a null muted value also
     * keeps speech silent.
     */
    fun speakText(text:String){
        if(muted.value == false && tts != null) {
            try {
                Logger.logVerbose("TTS", "SpeakText $text")
                // QUEUE_FLUSH drops any utterance still queued, so a newer instruction replaces an
                // older one. The utterance id comes from the progress listener, which lets that
                // listener match the engine's callbacks; with no listener the id is null.
                tts?.speak(
                    text,
                    TextToSpeech.QUEUE_FLUSH,
                    Bundle.EMPTY,
                    speechParams?.utteranceId
                )
            } catch (e: Exception) {
                // Any failure from the engine is logged and swallowed, so speech problems never
                // end navigation.
                Logger.logVerbose("TTS", "SpeakText %s: " + e.message + "& Cause:" + e.cause)
            }
        }
    }

    /**
     * Writes the negated flag to storage and then reads it back, so muted always reflects what was
     * persisted. Returns true when audio is now muted. The icon goes through postValue, which
     * delivers it on a later main-thread pass instead of right away.
     */
    fun toggleMute():Boolean{
        AnalyticsLogger.getInstance().putBoolean(getApplication<Application>().applicationContext,"Is_Muted", !muted.value!!)
        muted.value = AnalyticsLogger.getInstance().getBoolean(getApplication<Application>().applicationContext,"Is_Muted")
        val mutedVal = muted.value
        if(mutedVal == true) {
            muteIcon.postValue(R.drawable.ic_nav_audio_mute)
        } else {
            muteIcon.postValue(R.drawable.ic_nav_audio_unmute)
        }
        return mutedVal == true
    }

    /**
     * The current [NavInfo].
     */
    val navStatus = MutableLiveData<NavInfo>()

    /**
     * navStatus starts with no value, so this observer first fires on the first posted NavInfo.
     */
    init {
        navStatus.observeForever { navInfo ->
            updateNavInfo(this, navInfo)
        }
    }

    /**
     * The current [RouteProgress2].
     */
    val routeProgress = MutableLiveData<RouteProgress2>()

    /**
     * Both this observer and the navStatus observer write the remaining-distance and time fields,
     * so whichever source updates last decides what the view shows.
     */
    init {
        routeProgress.observeForever { routeProgress ->
            updateFromRouteProgress(this, routeProgress)
        }
    }

    val recordingPaused = MutableLiveData(false)

    private val recordIcon = MutableLiveData(R.drawable.ic_record_pause)
    val recordIconLive: LiveData<Int> get() = recordIcon
    val recordToggled = MutableLiveData(false)

    /**
     * Fires once at construction with false, which sets the pause icon; a true value switches it
     * to the resume icon.
     */
    init {
        recordToggled.observeForever { recordingPausedVal ->
            updateRecordIcon(this, recordingPausedVal)
        }
    }

    private val removeIcon = MutableLiveData(R.drawable.ic_remove_disable)
    private val removeIconLive: LiveData<Int> get() = removeIcon
    val removeEnabled = MutableLiveData(false)

    /**
     * Fires once at construction with false, which keeps the disabled remove icon until
     * removeEnabled is set to true.
     */
    init {
        removeEnabled.observeForever { removeEnabledVal ->
            updateRemoveIcon(this, removeEnabledVal)
        }
    }



    val tripTitle = MutableLiveData<String>()
    val tripSubtitle = MutableLiveData<String>()

    // Read by the bottom bar, footer and screen bindings; nothing in the screen writes them yet.
    val distanceSpannable = MutableLiveData<SpannableString>()
    val recording = MutableLiveData(false)
    val addWaypointHidden = MutableLiveData(false)
    val startText = MutableLiveData<String>()
    val flagLiveData = MutableLiveData(false)

    /**
     * Delays in seconds passed in this order to MilestoneConfiguration.
     */
    private val delayShort: Long = 10
    private val delayMedium: Long = 70
    private val delayLong: Long = 150

    /**
     * Adds start and end coordinates, total distance in meters, duration in minutes and average
     * speed in km/h, plus the two time strings. It returns the same Intent it was given, and
     * leaves it unchanged when the trail is null. A non-null trail needs a summary, an average
     * speed and at least one breadcrumb.
     */
    fun addTripSummaryExtras(aIntent: Intent, breadcrumbTrail: BreadcrumbTrail?, tripStartTime:String, tripEndTime:String): Intent{
            breadcrumbTrail?.let {

                val summary=breadcrumbTrail.summary!!
                // Seconds are turned into fractional minutes, e.g. 5400 s / 60.0 = 90.0.
                val strDuration=summary.totalDuration.seconds / 60.0
                val strDistance=summary.totalDistance.meters
                val speed= summary.averageSpeed!!.kilometersPerHour

                // The last breadcrumb is taken as the end point and the first as the start point,
                // so a single breadcrumb gives the same point for both.
                val endPoint=SaveTripSummaryEndPoint(breadcrumbTrail.breadcrumbs.last().location.latitude,
                    breadcrumbTrail.breadcrumbs.last().location.longitude)
                val startPoint=SaveTripSummaryStartPoint(breadcrumbTrail.breadcrumbs.first().location.latitude,
                    breadcrumbTrail.breadcrumbs.first().location.longitude)

                aIntent.putExtra("startPoint", startPoint)
                aIntent.putExtra("endPoint", endPoint)

                aIntent.putExtra("BCT_DISTANCE", strDistance)
                aIntent.putExtra("BCT_DURATION", strDuration)
                aIntent.putExtra("BCT_SPEED", speed)

                aIntent.putExtra("TRIP_START_TIME", tripStartTime)
                aIntent.putExtra("TRIP_END_TIME", tripEndTime)

                Log.d("SummaryTest","strDistancev: " + strDistance)
                Log.d("SummaryTest","strDuration: " + strDuration)
                Log.d("SummaryTest","speed: " + speed)
            }
        return aIntent
    }

    /**
     * Builds the [NavigationOptions] used for navigation.
     */
    fun buildNavigationOptions(context: Context, configurationPrefManager: ConfigurationPrefManager, navigationRootFragmentViewModel: NavigationRootViewModel) =
        NavigationOptions.Builder().setOffRouteConfiguration(
            buildOffRouteConfiguration(configurationPrefManager, navigationRootFragmentViewModel)
        ).setMilestoneConfiguration(
            buildMilestoneConfiguration()
        ).setTrafficAwareReroutingConfiguration(
            buildTrafficAwareReroutingConfiguration(navigationRootFragmentViewModel)
        ).setNavigationNotification(
            buildNavigationNotification(context)
        ).build()

    /**
     * The distance and time thresholds come from the user's configuration preferences, read in
     * meters and seconds. The 25 meter value and the directions client are fixed.
     */
    private fun buildOffRouteConfiguration(
        configurationPrefManager: ConfigurationPrefManager, navigationRootFragmentViewModel: NavigationRootViewModel
    ) = OffRouteConfiguration(
        Distance(configurationPrefManager.offDistance, DistanceUnit.METERS),
        navigationRootFragmentViewModel.buildDirectionsClient(),
        Distance(25, DistanceUnit.METERS),
        Duration(configurationPrefManager.offTime.toLong(), TimeUnit.SECONDS)
    )

    /**
     * Uses a 5 minute interval, plus a faster-route setting made of a 10 minute interval and a 10
     * minute duration.
     */
    private fun buildTrafficAwareReroutingConfiguration(navigationRootFragmentViewModel: NavigationRootViewModel) =
        TrafficAwareReroutingConfiguration(
            navigationRootFragmentViewModel.buildDirectionsClient(), Interval(5, TimeUnit.MINUTES),
            FasterRouteConfiguration(Interval(10, TimeUnit.MINUTES), Duration(10, TimeUnit.MINUTES))
        )

    /**
     * Creates the notification channel before returning the provider, so the channel exists
     * whenever the provider's notification is built. Creating a channel whose id already exists
     * does not add a second channel, so repeated calls are harmless.
     */
    private fun buildNavigationNotification(context: Context): NavigationNotificationProvider {
        // Set your activity as the notification pending intent
        val notificationIntent = Intent(context, REHomeActivity::class.java)
        // Marks the launch as coming from the foreground notification so the home activity can
        // tell it apart from a normal start.
        notificationIntent.putExtra("ForegroundNotification", true)
        // FLAG_IMMUTABLE stops the receiver from changing the wrapped intent. Request code 0 means
        // repeated calls match the same PendingIntent.
        val notificationPendingIntent = PendingIntent.getActivity(
            context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )
        // The channel id is the package name, which is the same id ForegroundNotificationProvider
        // passes to NotificationCompat.Builder, so the notification is posted on this channel. Low
        // importance shows it without sound.
        val channel = NotificationChannel(
            context.packageName,
            "RE_Channel",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
            channel
        )
        return ForegroundNotificationProvider(context, context.packageName,
            notificationPendingIntent)
    }

    /**
     * Supplies one fixed notification for navigation's foreground service. The same id is returned
     * on every call, so each post replaces the earlier notification instead of adding another.
     */
    class ForegroundNotificationProvider(
        private val context: Context,
        private val packageName: String,
        private val pendingIntent: PendingIntent) : NavigationNotificationProvider {
        override fun getNotificationId(): Int {
            return 16
        }

        /**
         * Auto-cancel is off, so tapping the notification opens the home activity and leaves the
         * notification in place.
         */
        override fun getNotification(): Notification {
            return NotificationCompat.Builder(context, packageName)
                .setSmallIcon(R.drawable.ic_re_logo_fg)
                .setContentTitle("Example Motors")
                .setContentText(context.getResources().getString(R.string.nav_msg))
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
                .build()
        }

        /**
         * Route progress is ignored here, so the notification text stays the same for the whole
         * session.
         */
        override fun updateRouteProgress(routeProgress: RouteProgress2) {}
    }

    private fun buildMilestoneConfiguration() = MilestoneConfiguration(
        Duration(delayShort, TimeUnit.SECONDS),
        Duration(delayMedium, TimeUnit.SECONDS),
        Duration(delayLong, TimeUnit.SECONDS)
    )

    /**
     * The next-waypoint name is taken from the last entry in places and is left unchanged while
     * places is empty. Next-waypoint mode picks the "next waypoint" label and the taller panel
     * dimension; otherwise the "destination" label and the shorter one are used.
     */
    private fun updateDestinationLabel(
        application: Application, viewModel: NavigationViewModel, nextWaypointMode: Boolean
    ) {
        val context = application.applicationContext
        if (viewModel.places.size > 0) {
            viewModel.nextWaypointName.value = viewModel.places[viewModel.places.size - 1].name
        }

        if (nextWaypointMode) {
            viewModel.destinationLabel.value =
                context.getString(R.string.next_waypoint)
            viewModel.panelHeight = application.applicationContext.resources.getDimensionPixelSize(R.dimen._200sdp)
        } else {
            viewModel.destinationLabel.value =
                context.getString(R.string.destination)
            viewModel.panelHeight = application.applicationContext.resources.getDimensionPixelSize(R.dimen._160sdp)
        }
    }

    /**
     * Formats both the final-destination and the next-destination legs. For the remaining leg it
     * fills the text, span and arrival clock; for the next leg it fills only the span and arrival
     * clock, because the plain next-time text has no field here.
     */
    private fun updateNavInfo(
        viewModel: NavigationViewModel, navInfo: NavInfo
    ) {
        viewModel.remainingDistanceText.value = NavigationUtils.formatDistanceText(navInfo.distanceToFinalDestinationMeters)
        val remTime =
            NavigationUtils.formatDurationSpanned(
                viewModel.getApplication<Application>().applicationContext,
                navInfo.timeToFinalDestinationSeconds
            )
        viewModel.remainingTimeText.value = remTime.text
        viewModel.remainingTimeSpan.value = remTime.spannableText
        viewModel.remainingDuration.value = NavigationUtils.formatArrivalClock(navInfo.timeToFinalDestinationSeconds)

        viewModel.nextDistanceText.value = NavigationUtils.formatDistanceText(navInfo.distanceToNextDestinationMeters)
        val nextTime =
            NavigationUtils.formatDurationSpanned(
                viewModel.getApplication<Application>().applicationContext,
                navInfo.timeToNextDestinationSeconds
            )
        viewModel.nextTimeSpan.value = nextTime.spannableText
        viewModel.nextDuration.value = NavigationUtils.formatArrivalClock(navInfo.timeToNextDestinationSeconds)

        // Becomes null when no navigator is set or the current segment has no destination
        // waypoint.
        viewModel.destinationName.value =
            viewModel.navigator.value?.currentRouteSegment?.destinationWaypoint?.title
    }

    /**
     * Meters and seconds are cut to Int before formatting, so fractions are dropped, e.g. 1234.9 m
     * is formatted as 1234.
     */
    private fun updateFromRouteProgress(
        viewModel: NavigationViewModel, routeProgress: RouteProgress2
    ) {
        viewModel.remainingDistanceText.value = NavigationUtils.formatDistanceText(
            routeProgress.remainingDistance.meters.toInt()
        )
        val time =
            NavigationUtils.formatDurationSpanned(
                viewModel.getApplication<Application>().applicationContext,
                routeProgress.remainingDuration.seconds.toInt()
            )
        viewModel.remainingTimeText.value = time.text
        viewModel.remainingTimeSpan.value = time.spannableText
        viewModel.remainingDuration.value = NavigationUtils.formatArrivalClock(
            routeProgress.remainingDuration.seconds.toInt()
        )
        // Uses the name computed by updateDestinationLabel, not the navigator's waypoint title
        // that updateNavInfo uses.
        viewModel.destinationName.value = viewModel.nextWaypointNameLive.value
    }

    private fun updateRecordIcon(
        viewModel: NavigationViewModel, recordingPausedVal: Boolean
    ) {
        viewModel.recordIcon.value =
            if (recordingPausedVal) R.drawable.ic_record_resume
            else R.drawable.ic_record_pause
    }

    private fun updateRemoveIcon(viewModel: NavigationViewModel, removeEnabledVal: Boolean) {
        if (removeEnabledVal) {
            viewModel.removeIcon.value = R.drawable.ic_remove_enable
        } else {
            viewModel.removeIcon.value = R.drawable.ic_remove_disable
        }
    }
}
