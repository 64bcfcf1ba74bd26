/*
 * Decodes an encoded polyline into LatLng points, each character carrying five bits of a
 * zigzag-encoded latitude or longitude delta in units of 1e-5 degrees.
 */
package app.directions2

import models.LatLng

class PolylineDecoder {
    fun decode(encodedPath: String): List<LatLng> {
        val len = encodedPath.length
        val path: MutableList<LatLng> = ArrayList(len / 2)
        var index = 0
        var lat = 0
        var lng = 0
        while (index < len) {
            var result = 1
            var shift = 0
            var b: Int
            do {
                b = encodedPath[index++].code - 64
                result += b shl shift
                shift += 5
            } while (b >= 0x1F)
            // An odd result is negative: 3 gives inv(1) = -2, while 4 gives 2. Starting at 1 and
            // subtracting 64 cancels each carried continuation bit.
            lat += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            result = 1
            shift = 0
            do {
                b = encodedPath[index++].code - 64
                result += b shl shift
                shift += 5
            } while (b >= 0x1F)
            lng += if (result and 1 != 0) (result shr 1).inv() else (result shr 1)
            path.add(LatLng(lat * 1e-05, lng * 1e-05))
        }
        return path
    }
}
