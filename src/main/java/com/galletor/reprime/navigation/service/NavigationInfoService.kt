/*
 * Bound service that receives navigation info bundles from clients over a Messenger and passes
 * them to listeners in the same process. onCreate starts a dedicated HandlerThread and wraps its
 * looper in IncomingHandler. onBind hands out a DelegatingBinder that forwards transactions to the
 * Messenger's binder and also exposes the service instance. Each message with what 7200 is parsed
 * by TurnByTurnManager and always reported as route progress. It is reported as a step change only
 * when the step count drops below the last recorded count. The route, start and stop handlers
 * reset that count, and onCreate must run before onBind because the manager and messenger are
 * lateinit.
 */
package com.galletor.reprime.navigation.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.IBinder.DeathRecipient
import android.os.IInterface
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Parcel
import android.os.Process
import android.os.RemoteException
import android.util.Log
import app.callbacks2.StateListener
import app.callbacks2.ValueListener
import turnbyturn.TurnByTurnManager
import navinfo.NavInfo
import navinfo.RouteStep
import java.io.FileDescriptor
import java.io.PrintWriter

class NavigationInfoService : Service() {

    /**
     * Gets every parsed NavInfo; while null, progress updates are only logged.
     */
    private var routeProgressListener: ValueListener? = null

    private var stepListener: StateListener? = null

    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var turnByTurnManager: TurnByTurnManager

    private lateinit var handlerThread: HandlerThread

    /**
     * Target we publish for clients to send messages to IncomingHandler.
     */
    private lateinit var incomingMessenger: Messenger

    /**
     * Clients talk to the Messenger through this wrapper, and in-process code holding the object
     * can call getService to reach the service directly.
     */
    class DelegatingBinder(
        private val delegate: IBinder,
        private val service: NavigationInfoService
    ) : Binder() {

        fun getService(): NavigationInfoService {
            return service
        }

        /**
         * Forwards code, data, reply and flags unchanged, so the Messenger's handler receives the
         * client's messages.
         */
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            return delegate.transact(code, data, reply, flags)
        }

        /**
         * A RemoteException is only printed, so the caller is not told when linking fails.
         */
        override fun linkToDeath(recipient: DeathRecipient, flags: Int) {
            try {
                delegate.linkToDeath(recipient, flags)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        override fun queryLocalInterface(descriptor: String): IInterface? {
            return delegate.queryLocalInterface(descriptor)
        }

        override fun pingBinder(): Boolean {
            return delegate.pingBinder()
        }

        override fun unlinkToDeath(recipient: DeathRecipient, flags: Int): Boolean {
            return delegate.unlinkToDeath(recipient, flags)
        }

        override fun isBinderAlive(): Boolean {
            return delegate.isBinderAlive
        }

        override fun dump(fd: FileDescriptor, args: Array<String>?) {
            try {
                delegate.dump(fd, args)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        /**
         * This overload calls Binder's own dump rather than the delegate's.
         */
        override fun dump(fd: FileDescriptor, fout: PrintWriter, args: Array<String>?) {
            super.dump(fd, fout, args)
        }

        override fun dumpAsync(fd: FileDescriptor, args: Array<String>?) {
            try {
                delegate.dumpAsync(fd, args)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

    }

    private inner class IncomingHandler(looper: Looper) :
        Handler(looper) {
        override fun handleMessage(msg: Message) {
            Log.v(TAG, "handleMessage: $msg")
            // 7200: message carrying a navigation info bundle
            if (7200 == msg.what) {
                val navInfo: NavInfo = turnByTurnManager.readNavInfoFromBundle(msg.data)
                dispatchRouteProgress(navInfo)
                val stepCount: Int = navInfo.getSteps().size
                // For example, with a last count of 5, a message with 4 steps dispatches the
                // current step and records 4, and a later message with 4 steps dispatches nothing.
                if (stepCount < lastStepCount) {
                    val routeStep: RouteStep? = navInfo.getCurrentStep()
                    // The count is recorded only after a dispatch, so a shrink without a current
                    // step is checked again on the next message.
                    if (routeStep != null) {
                        dispatchStepChanged(routeStep)
                        lastStepCount = stepCount
                    }
                }
            }
        }
    }

    private fun dispatchRouteProgress(navInfo: NavInfo) {
        Log.v(TAG, "onRouteProgressChanged: $navInfo")
        routeProgressListener?.onValueChanged(navInfo)
    }

    private fun dispatchStepChanged(step: RouteStep) {
        Log.d(TAG, "onStepChanged: $step")
        stepListener?.onStateChanged(step)
    }

    fun handleRouteChanged() {
        Log.d(TAG, "onRouteChanged")
        // MAX_VALUE lets the next message that has a current step dispatch it, whatever its step
        // count.
        lastStepCount = Int.MAX_VALUE
    }

    fun handleStartNavigation() {
        Log.d(TAG, "onStartNavigation")
        lastStepCount = Int.MAX_VALUE
    }

    fun handleStopNavigation() {
        Log.d(TAG, "onStopNavigation")
        lastStepCount = Int.MAX_VALUE
    }

    override fun onBind(intent: Intent): IBinder? {
        Log.d(TAG, "onBind $intent")
        // Each bind gets a new wrapper around the same messenger binder and the same service.
        return DelegatingBinder(incomingMessenger.getBinder(), this)
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate")
        turnByTurnManager = TurnByTurnManager.createInstance()
        handlerThread = HandlerThread(
            "NavInfoReceivingService",
            Process.THREAD_PRIORITY_DEFAULT
        )
        handlerThread.start()
        val looper: Looper = handlerThread.getLooper()
        // Messages are handled on the background thread, not the main thread.
        incomingMessenger = Messenger(IncomingHandler(looper))
    }

    override fun onUnbind(intent: Intent): Boolean {
        Log.d(TAG, "onUnbind $intent")
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        // quitSafely lets messages already due finish before the looper stops.
        handlerThread.quitSafely()
        super.onDestroy()
    }

    fun setRouteProgressListener(routeProgressListener: ValueListener?) {
        this.routeProgressListener = routeProgressListener
    }

    fun setStepListener(stepListener: StateListener?) {
        this.stepListener = stepListener
    }

    companion object {
        private val TAG = NavigationInfoService::class.java.simpleName
        /**
         * Held in the companion object, so every instance in the process shares it and onCreate
         * does not reset it.
         */
        private var lastStepCount = Int.MAX_VALUE
    }
}
