/*
 * Mutable media settings with defaults; the bitrate default 50 * 8192 evaluates to 409600.
 */
package app.picture

data class MediaFormat(
    var framerate: Int = 5,
    var iFrameInterval: Any = 1,
    var bitrate: Int = 50 * 8192,
    var frameToSend: Int = 200
)
