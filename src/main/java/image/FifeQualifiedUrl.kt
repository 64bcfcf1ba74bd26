/*
 * Pairs an image URL with the optional quality it requests; instances compare, hash and print by
 * both values.
 */
package image

class FifeQualifiedUrl(override val url: String, val qualityOverride: ImageQuality?) :
    RouteProgress2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FifeQualifiedUrl) return false

        if (url != other.url) return false
        if (qualityOverride != other.qualityOverride) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A 31-multiplier combination in which a null override contributes 0.
        result = 31 * result + (qualityOverride?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FifeQualifiedUrl(url=$url, qualityOverride=$qualityOverride)"
    }
}
