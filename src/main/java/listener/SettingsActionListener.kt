/*
 * Lets code in package listener use listeners.SettingsActionListener under the short name.
 */
package listener

typealias SettingsActionListener = listeners.SettingsActionListener
