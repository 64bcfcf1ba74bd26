package image

import android.widget.ImageView.ScaleType
import com.google.android.apps.gmm.util.webimageview.BaseWebImageView
import com.google.android.apps.gmm.util.webimageview.b_2
import com.google.android.libraries.navigation.internal.aaf.g_2
import com.google.android.libraries.navigation.internal.aaf.o_2
import com.google.android.libraries.navigation.internal.ahd.bj_2
import com.google.android.libraries.navigation.internal.iy.h_2
import com.google.android.libraries.navigation.internal.ke.d_2

/**
 * The FIFE [url qualifier][BaseWebImageView.c_2] used by [BaseWebImageView].
 */
object SafeFifeUrlQualifier : BaseWebImageView.c_2 {
    private val logger = g_2.a()

    @JvmStatic
    fun qualifyUrl(
        gmmSettings: d_2,
        clientParameters: h_2,
        url: String,
        maxWidth: Int,
        maxHeight: Int,
        type: ScaleType?
    ): RouteProgress2 {
        // Do nothing for non-Fife URLs.
        if (!com.google.android.libraries.navigation.internal.aft.b_2.b(url)) {
            g_2.b.a(
                o_2.a(
                    "com/google/android/apps/gmm/util/webimageview/SafeFifeUrlQualifier",
                    "qualifyUrl", 92, "SafeFifeUrlQualifier.kt"
                )
            ).a("%s is not a FIFE url, returning as is.", url)
            // Non-FIFE URLs get no size, quality or crop parameters.
            return FullyQualifiedUrl(url)
        }
        // Add the size URL parameters
        val builder = b_2.h(url)
            .f(maxWidth, false)
            .d(maxHeight, false)

        val imageQualityParameters = clientParameters.z()
        val qualityBucket =
            bj_2.b_2.a(imageQualityParameters.d) ?: bj_2.b_2.BEST_QUALITY
        val qualityOverride = imageQualityParameters.c

        // The quality bucket is only applied when the override flag is set.
        var imageBucket: ImageQuality? = null
        when (qualityBucket) {
            bj_2.b_2.BEST_QUALITY -> imageBucket = ImageQuality.BEST
            bj_2.b_2.GOOD_QUALITY -> imageBucket = ImageQuality.GOOD
            bj_2.b_2.LOWER_QUALITY -> imageBucket = ImageQuality.LOWER
            bj_2.b_2.LOW_QUALITY -> imageBucket = ImageQuality.LOW
            else -> imageBucket = null
        }
        // Only an enabled override writes the bucket into the URL, and only then does the returned
        // FifeQualifiedUrl carry it, so QualityPolicy reports the quality the URL asks for.
        if (qualityOverride && imageBucket != null) {
            builder.e(imageBucket.bucket, false)
        }

        // Scale types other than FIT_XY, CENTER and CENTER_CROP add no fit or crop flag.
        when (type) {
            ScaleType.FIT_XY -> {
                builder.f(true, false)
            }
            ScaleType.CENTER, ScaleType.CENTER_CROP -> {
                builder.a(true, false)
            }
            else -> {}
        }

        // Build the new FIFE URL.
        return FifeQualifiedUrl(b_2.i(builder, url), if (qualityOverride) imageBucket else null)
    }

    /**
     * Always throws; callers must go through qualifyUrl, which also needs settings and client
     * parameters.
     */
    override fun a(url: String?, maxWidth: Int, maxHeight: Int, type: ScaleType?): String {
        throw UnsupportedOperationException()
    }
}
