/*
 * Runs navigation for a route through a bound MapboxNavigationService. startGuidance stores the
 * route and options and requests a bind; when onServiceConnected delivers the service, the code
 * keeps it, checks fine location permission, attaches the base class listener collections and
 * starts navigation. onNavigationStopped undoes this in order: destroy, detach, unbind, clear the
 * route. navigationService and bindRequested together decide whether an unbind is needed.
 */
package app.navigation.service

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.IBinder
import android.util.Log
import androidx.core.content.ContextCompat
import app.engine.AbstractNavigator
import app.navigation4.NavigationOptions
import app.util.LogTags
import com.bosch.softtec.components.midgard.navigation.mapbox.MapboxNavigationService
import com.mapbox.android.telemetry.TelemetryEnabler
import navigation.route.Route

class NavigationServiceConnection(context: Context) : AbstractNavigator(context), ServiceConnection {
    companion object {
        private val TAG = LogTags.tagFor(NavigationServiceConnection::class.java)
    }

    private val appContext: Context = context
    private val emptyParcelable = MarkerParcelable()
    // value set after service connected successfully
    private var navigationService: MapboxNavigationService? = null
    // set once bindService was requested, until unbindService runs
    private var bindRequested = false
    private var route: Route? = null
    private var navigationOptions: NavigationOptions? = null

    /**
     * Inside with(service), the this@NavigationServiceConnection qualifier makes the outer
     * object's collections be passed rather than any same-named member of service.
     */
    private fun attachListeners(service: MapboxNavigationService) {
        with(service) {
            setRouteListeners(navigationListeners)
            setMilestoneListeners(this@NavigationServiceConnection.milestoneListeners)
            setLocationListeners(this@NavigationServiceConnection.routeProgressListeners)
            setRouteEventListeners(trafficListeners)
            setNavigationEventListeners(offRouteListeners)
        }
    }

    /**
     * Nulls every listener slot so the service stops calling into this object after teardown.
     */
    private fun detachListeners(service: MapboxNavigationService) {
        with(service) {
            setRouteListeners(null)
            setMilestoneListeners(null)
            setLocationListeners(null)
            setRouteEventListeners(null)
            setNavigationEventListeners(null)
        }
    }

    /**
     * Only onServiceConnected sets navigationService and only unbindService clears it.
     */
    private fun isBound(): Boolean {
        return navigationService != null
    }

    /**
     * BIND_AUTO_CREATE lets the system create the service if it is not running; the service itself
     * arrives later through onServiceConnected.
     */
    private fun bindService() {
        if (isBound()) return
        val intent = Intent(appContext, MapboxNavigationService::class.java)
        appContext.bindService(intent, this, Context.BIND_AUTO_CREATE)
        bindRequested = true
    }

    private fun unbindService() {
        // A bind that was requested but has not connected yet still counts, so it is released too.
        if (!isBound() && !bindRequested) {
            return
        }
        try {
            appContext.unbindService(this)
        } catch (ise: IllegalArgumentException) {
            Log.w(TAG, "Trying to unbind NavigationService even though it's not bound. Did you call #stopNavigation twice?")
        }

        navigationService = null
        bindRequested = false
    }

    private fun startNavigationService(service: MapboxNavigationService) {
        if (ContextCompat.checkSelfPermission(appContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.w(TAG, "Can't start navigation, because of missing permission: ACCESS_FINE_LOCATION")
            return
        }
        // Missing route or options, for example after onNavigationStopped cleared the route,
        // returns without starting.
        val path = route ?: return
        val options = navigationOptions ?: return

        attachListeners(service)
        service.startNavigation(path, options)
    }

    override fun startGuidance(route: Route, navigationOptions: NavigationOptions) {
        // Disable Mapbox telemetry
        TelemetryEnabler.updateTelemetryState(TelemetryEnabler.State.DISABLED)
        // Stored first because onServiceConnected reads them only when the bind completes.
        this.route = route
        this.navigationOptions = navigationOptions
        bindService()
    }

    override fun onNavigationStopped() {
        // Navigation is destroyed and listeners detached before unbindService, which sets
        // navigationService to null.
        navigationService?.destroyNavigation()
        navigationService?.let { detachListeners(it) }
        unbindService()
        this.route = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // A null binder or one that is not a LocalBinder leaves the connection without a service.
        binder ?: return

        if (binder is MapboxNavigationService.LocalBinder) {
            val service = binder.getService()
            navigationService = service
            startNavigationService(service)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
    }
}
