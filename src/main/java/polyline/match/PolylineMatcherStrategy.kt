/*
 * Compares two polylines in both directions. bidirectionalDifferences first checks that stepLength
 * agrees for both argument orders. It then runs match(a, b) and match(b, a) as two concurrent
 * async jobs and waits for both. Their differences are joined and wrapped, with the inputs and the
 * step length, into one result.
 */
package polyline.match

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import models.LatLng

fun PolylineMatcher.checkStepLengths(a: List<LatLng>, b: List<LatLng>) {
    val stepLength1 = stepLength(a, b)
    val stepLength2 = stepLength(b, a)
    // check throws IllegalStateException when the two step lengths differ.
    check(stepLength1 == stepLength2) { "Different StepLengths were used, make sure when implementing PolylineMatcher interface, that stepLength from match(a, b) == match(b, a)" }
}


fun PolylineMatcher.bidirectionalDifferences(
        a: List<LatLng>,
        b: List<LatLng>,
        threshold: Double
): PolylineMatcherResult {

    checkStepLengths(a, b)

    val result = mutableListOf<PolylineMatcherResult>()
    val timeA = System.currentTimeMillis()
    // Both directions are matched in parallel on the global scope
    val diffAToB = GlobalScope.async { match(a, b, threshold) }
    val diffBToA = GlobalScope.async { match(b, a, threshold) }
    // Blocks the calling thread until both jobs finish; the A-to-B result is added first.
    runBlocking {
        result.add(diffAToB.await())
        result.add(diffBToA.await())
    }
    val timeB = System.currentTimeMillis()
    val TAG = PolylineMatcher.LogTag.getTag()

    // Differences from both directions are appended without removing duplicates.
    val allDiffs: MutableList<LatLng> = mutableListOf()
    result.forEach {
        allDiffs.addAll(it.differences)
    }

    // Reading only (a, b) is enough because checkStepLengths already showed both orders agree.
    val usedStepLength = stepLength(a, b)
    return PolylineMatcherResult(a, b, usedStepLength, allDiffs)
}
