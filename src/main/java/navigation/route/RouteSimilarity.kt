/*
 * Pairs two float scores, one for the whole route and one for the upcoming part. Only the
 * whole-route score is public, while equals, hashCode and toString use both.
 */
package navigation.route

class RouteSimilarity(
    val wholeRouteSimilarity: Float,
    private val upcomingRoutePartSimilarity: Float
) {

    /**
     * Compares the floats with primitive !=. A NaN score therefore never equals another instance,
     * and only the identity check can match it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteSimilarity) return false

        if (wholeRouteSimilarity != other.wholeRouteSimilarity) return false
        if (upcomingRoutePartSimilarity != other.upcomingRoutePartSimilarity) return false

        return true
    }

    override fun hashCode(): Int {
        var result = wholeRouteSimilarity.hashCode()
        result = 31 * result + upcomingRoutePartSimilarity.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteSimilarity(wholeRouteSimilarity=$wholeRouteSimilarity, upcomingRoutePartSimilarity=$upcomingRoutePartSimilarity)"
    }

}
