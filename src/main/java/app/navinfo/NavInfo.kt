/*
 * Lets navinfo.NavInfo be used under the app.navinfo package name.
 */
package app.navinfo

typealias NavInfo = navinfo.NavInfo
