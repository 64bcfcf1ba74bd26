/*
 * Sealed root joining MainDispatcher with QuickAccessBinding for Android dispatchers.
 */
package dispatch.android

import dispatch.MainDispatcher
import dispatch.QuickAccessBinding

sealed class DispatcherBase : MainDispatcher(), QuickAccessBinding
