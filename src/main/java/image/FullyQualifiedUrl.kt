/*
 * Wraps a URL that carries no quality setting; two instances are equal exactly when their URL
 * strings match, and hash by that string alone.
 */
package image

class FullyQualifiedUrl(override val url: String) : RouteProgress2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FullyQualifiedUrl) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "FullyQualifiedUrl(url=$url)"
    }
}
