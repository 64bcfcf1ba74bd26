/*
 * Quality levels, each with the integer bucket value written into URLs.
 */
package image

enum class ImageQuality(val bucket: Int) {
    BEST(0),
    GOOD(1),
    LOWER(2),
    LOW(3)
}
