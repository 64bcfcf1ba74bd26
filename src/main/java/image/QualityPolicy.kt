/*
 * Reduced quality means a FifeQualifiedUrl with a below-BEST override; other URLs never count.
 */
package image

object QualityPolicy {
    @JvmStatic
    fun isQualityReduced(url: RouteProgress2): Boolean {
        if (url !is FifeQualifiedUrl) {
            return false
        }

        return ReducedQualityCheck.isReduced(url.qualityOverride)
    }
}
