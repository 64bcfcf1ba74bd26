/*
 * Any quality but BEST counts as reduced; null does not.
 */
package image

object ReducedQualityCheck {
    fun isReduced(quality: ImageQuality?): Boolean {
        return quality == ImageQuality.GOOD ||
        quality == ImageQuality.LOWER ||
        quality == ImageQuality.LOW
    }
}
