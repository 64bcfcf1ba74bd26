package app.breadcrumb

import activity.ActivityDurationCalculator
import activity.transition.TransitionEvent
import activity.transition.TransitionListener
import android.content.Context
import android.util.Log
import app.dao.RecordDao
import app.db.RouteUpdateListener
import app.export.ExportLevel
import app.util.LogTags
import com.bosch.softtec.components.theseus.persistance.TheseusDatabase
import gpx.GpxManager
import location.BreadcrumbTrailRecorder
import location.LocationOptions
import ride.track.BreadcrumbTrail
import ride.track.ResumeChoice
import ride.track.Sample
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * High-level coordinator for starting, stopping and managing the
 * user-facing [BreadcrumbTrail] lifecycle.
 *
 * Responsibilities:
 *  - Start / stop / pause breadcrumb recording
 *  - Persist trails via [TheseusDatabase]
 *  - Delegate import / export of GPX files to [GpxManager]
 *  - Compute activity duration from transition events using
 *    [ActivityDurationCalculator]
 *
 * Starting, stopping and fetching of trails is executed on a single
 * background thread via [ExecutorService].
 *
 * @constructor Creates a new manager instance.
 *
 * @param context Any [Context] instance.
 */
class BreadcrumbTrailManager(context: Context) : Sample {
    /**
     * Appended by transitionListener and read by the recorder's duration lambda. Cleared on the
     * executor when recording starts and when it stops.
     */
    private val transitionEvents: MutableList<TransitionEvent> = mutableListOf()
    private var recorder: BreadcrumbTrailRecorder
    private var database: TheseusDatabase = TheseusDatabase.getValue(context)
    private var exporter: GpxManager
    private val calculator: ActivityDurationCalculator = ActivityDurationCalculator()
    private var currentTrail: BreadcrumbTrail? = null
    private val transitionListener = object : TransitionListener {
        override fun onTransition(transitionEvent: TransitionEvent) {
            Log.d("BreadcrumbTrailManager", transitionEvent.toString())
            transitionEvents.add(transitionEvent)
        }
    }
    private val appContext = context.applicationContext
    private val executor = Executors.newSingleThreadExecutor()

    init {
        // Recomputed on each invocation from every transition event collected since the last start
        // or stop.
        recorder = BreadcrumbTrailRecorder(context) {
            calculator.calculateTimeInVehicle(
                transitionEvents
            )
        }
        exporter = GpxManager(context)
    }

    /**
     * Synchronized method to pause recording and obtain the current [BreadcrumbTrail].
     *
     *
     * @param store Flag to store fetched trail in the Theseus Database.
     * @param callback Callback to run on completion with the obtained [BreadcrumbTrail].
     */
    @Synchronized
    fun fetchTrail(
        store: Boolean,
        callback: ((BreadcrumbTrail) -> Unit)?
    ) {
        // @Synchronized covers only the submit call. The work runs later on the single executor
        // thread, in submission order, after this method returns.
        executor.submit {
            val breadcrumbTrail = recorder.pauseRecording()
            if (store) {
                storeTrail(breadcrumbTrail)
            }
            callback?.invoke(breadcrumbTrail)
            // Set after the callback returns. A startRecording submitted afterwards then uses this
            // paused trail instead of querying storage.
            currentTrail = breadcrumbTrail
        }
    }

    override fun onMotionDetected() {
        recorder.onMotionDetected()
    }

    /**
     * Synchronized method to start a new [BreadcrumbTrail].
     *
     * @param breadcrumbTrailRecordingOptions Options used for the recording.
     * @param pausedBreadcrumbTrailBehavior Action to take with currently paused [BreadcrumbTrail].
     */
    @Synchronized
    fun startRecording(breadcrumbTrailRecordingOptions: LocationOptions, pausedBreadcrumbTrailBehavior: ResumeChoice) {
        executor.submit {
            // Uses the in-memory paused trail and falls back to the latest stored record only when
            // none is held. If both are null, recorder.points is not cleared before recording
            // starts.
            val cur = currentTrail ?: getStorage().latestRecord
            cur?.let {
                    applyPausedBehavior(it, pausedBreadcrumbTrailBehavior)
                    currentTrail = null
            }
            // Events from before this start are dropped, so duration only covers the new
            // recording.
            transitionEvents.clear()
            recorder.startRecording(breadcrumbTrailRecordingOptions)
        }
    }

    private fun applyPausedBehavior(paused: BreadcrumbTrail, behavior: ResumeChoice) {
        // Cleared first, so RESUME continues from exactly the paused breadcrumbs, while DISCARD
        // and STORE leave the recorder empty.
        recorder.points.clear()

        when (behavior) {
            ResumeChoice.RESUME -> {
                recorder.points.addAll(paused.breadcrumbs)
                discardTrail(paused)
            }

            ResumeChoice.DISCARD -> discardTrail(paused)

            ResumeChoice.STORE -> {
                // Flagged as not completed before it is handed to saveTrail.
                paused.completed = false
                saveTrail(paused)
            }
        }
    }

    /**
     * Synchronized method to terminate a running [BreadcrumbTrail].
     *
     * @param storeTrail Whether to store the terminated trail in the Theseus database.
     * @param callback Callback to run on completion with the terminated [BreadcrumbTrail].
     */
    @Synchronized
    fun stopRecording(
        storeTrail: Boolean,
        callback: ((BreadcrumbTrail) -> Unit)?
    ) {
        executor.submit {
            // Must run before the clear at the end of this task, which empties the event list. The
            // result is only logged.
            val timeMoving = calculator.calculateTimeInVehicle(transitionEvents)
            Log.d("BreadcrumbTrailManager", "TotalTimeMoving: ${timeMoving?.totalSeconds()}s")
            val breadcrumbTrail = recorder.stopRecording()
            // A held paused trail goes through discardTrail and is dropped, so the next
            // startRecording cannot reapply it.
            currentTrail?.let { discardTrail(it)}
            currentTrail = null
            if (storeTrail) {
                storeTrail(breadcrumbTrail)
            }
            callback?.invoke(breadcrumbTrail)
            transitionEvents.clear()
        }
    }

    /**
     * Store a new [BreadcrumbTrail].
     *
     * @param breadcrumbTrail to be stored.
     */
    fun storeTrail(breadcrumbTrail: BreadcrumbTrail) {
        // A trail with no breadcrumbs is never written. Callers of fetchTrail and stopRecording
        // still receive it in their callback.
        if (breadcrumbTrail.breadcrumbs.isEmpty()) {
            Log.w(TAG, "Not storing BreadcrumbTrail. BreadcrumbTrail does not contain any Breadcrumbs")
            return
        }
        getStorage().insert(breadcrumbTrail)
    }

    private fun getStorage(): RecordDao = database.getPageDao()

    /**
     * Completely delete an existing [BreadcrumbTrail].
     *
     * @param breadcrumbTrail to be deleted.
     */
    fun discardTrail(breadcrumbTrail: BreadcrumbTrail) {
        getStorage().delete(breadcrumbTrail)
    }

    /**
     * Save an existing [BreadcrumbTrail].
     *
     * @param breadcrumbTrail to be stored.
     */
    fun saveTrail(breadcrumbTrail: BreadcrumbTrail) {
        getStorage().update(breadcrumbTrail)
    }

    /**
     * Export a [BreadcrumbTrail] to a given file.
     *
     * @param breadcrumbTrail to be exported.
     * @param file to save contents at.
     * @param format for control over the level of detail in documents.
     */
    fun exportTrail(
        breadcrumbTrail: BreadcrumbTrail,
        file: File,
        format: ExportLevel = ExportLevel.ONLY_INSENSITIVE_DATA
    ) {
        exporter.export(breadcrumbTrail, file, format)
    }

    /**
     * Obtain a list of all [BreadcrumbTrail] stored in database. Note: Blocks the caller thread.
     *
     * @return List of [BreadcrumbTrail].
     */
    fun getStoredTrails(): List<BreadcrumbTrail> {
        // Runs on the caller's thread, not the executor, so it may not see writes from tasks that
        // are still queued.
        return getStorage().getAllRecords()
    }

    /**
     * Obtain a most recent [BreadcrumbTrail] stored in database, which is marked as in progress.
     *
     * @param pausedBreadcrumbTrailCallback Callback receiving the latest [BreadcrumbTrail], or notified when there is none.
     */
    fun fetchPausedTrail(pausedBreadcrumbTrailCallback: RouteUpdateListener) {
        // Queued behind any earlier start, stop or fetch task, so it sees their storage writes.
        executor.submit {
            val latestTrail = getStorage().latestRecord
            if(latestTrail == null) {
                pausedBreadcrumbTrailCallback.onRouteClear()
            } else {
                pausedBreadcrumbTrailCallback.onRouteUpdate(latestTrail)
            }
        }
    }

    /**
     * Import a [BreadcrumbTrail] from a GPX file.
     *
     * @param gpxFile to be imported.
     * @return Constructed [BreadcrumbTrail], or null when the file cannot be read or parsed.
     */
    fun importTrail(gpxFile: File): BreadcrumbTrail? {
        return exporter.importFile(gpxFile)
    }

    companion object {
        private val TAG = LogTags.tagFor(BreadcrumbTrailManager::class.java)
    }

    /**
     * Status check, if [BreadcrumbTrail] is currently recording.
     *
     * @return True, if [BreadcrumbTrail] is currently recording.
     */

    fun isRecording(): Boolean {
        // Not queued on the executor, so it can return the state from before a start or stop that
        // is still pending.
        return recorder.isRecording()
    }
}
