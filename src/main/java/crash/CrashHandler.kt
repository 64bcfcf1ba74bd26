/*
 * Lets the crash package refer to app.crash.CrashHandler by this name.
 */
package crash

typealias CrashHandler = app.crash.CrashHandler
