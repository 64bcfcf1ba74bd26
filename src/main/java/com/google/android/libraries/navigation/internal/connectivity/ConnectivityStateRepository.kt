/*
 * Wraps another connectivity source and forwards every ConnectivityStateSource call and property
 * to it unchanged. It also adds two reads of Gservices settings through the application context's
 * content resolver. Both reads report a SecurityException to ErrorReporter and return a fallback
 * value instead of throwing.
 */
package com.google.android.libraries.navigation.internal.connectivity

import android.content.Context
import androidx.lifecycle.LiveData
import com.google.android.libraries.navigation.internal.errors.ErrorReporter
import com.google.android.libraries.navigation.internal.gservices.GservicesReader
import com.google.android.libraries.navigation.internal.logging.Logger

internal class ConnectivityStateRepository(
  applicationContext: Context,
  private val networkState: ConnectivityStateSource
) : ConnectivityStateSource {

  companion object {
    private const val EXPERIMENT_SLOT = "user_location_reporting:experiment:"
    private val enclosingClassKey: Logger = Logger.forEnclosingClass()
  }

  val context: Context = applicationContext
    get() = field

  init {
    ApplicationContextCheck(applicationContext)
  }

  fun getLocationProksConfig(): Int {
    return try {
      // -1 serves both as the default handed to the reader and as the result when access is
      // denied.
      GservicesReader.getInt(context.contentResolver, "location:proks_config", -1)
    } catch (e: SecurityException) {
      ErrorReporter.report(e, "Missing READ_GSERVICES?")
      -1
    }
  }

  fun getUserLocationExperiments(): List<String> {
    return try {
      // Example: the key user_location_reporting:experiment:foo becomes foo. Because replace
      // removes every occurrence of the prefix, not just the leading one, a key containing it
      // twice loses both.
      GservicesReader.getAllWithPrefix(context.contentResolver, EXPERIMENT_SLOT).keys.map { it.replace(EXPERIMENT_SLOT, "") }
    } catch (e: SecurityException) {
      ErrorReporter.report(e, "Missing READ_GSERVICES?")
      emptyList()
    }
  }

  /**
   * These overrides pass straight through, so any null or outdated value comes from the wrapped
   * source.
   */
  override fun getConnectivityStateLiveData(): LiveData<ConnectivityState>? {
    return networkState.getConnectivityStateLiveData()
  }

  override fun getConnectivityState(): ConnectivityState? {
    return networkState.getConnectivityState()
  }

  override fun refresh() {
    return networkState.refresh()
  }

  override val isWifi: Boolean get() {
    return networkState.isWifi
  }
  override val isMetered: Boolean get() {
    return networkState.isMetered
  }
  override val isConnected: Boolean get() {
    return networkState.isConnected
  }
  override val isRoaming: Boolean get() {
    return networkState.isRoaming
  }
  override val isDisplayActive: Boolean get() {
    return networkState.isDisplayActive
  }
}
