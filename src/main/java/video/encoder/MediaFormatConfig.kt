/*
 * Holds a fixed set of video encoding settings that is put together through a builder. Every value
 * is held by a notNull delegate, so reading one that was never assigned throws
 * IllegalStateException. The nested builder collects values through chained with* calls. build
 * then copies them into a fresh config through the private setters. The private constructor leaves
 * the builder as the only way to create one.
 */
package video.encoder

import kotlin.properties.Delegates

class MediaFormatConfig private constructor() {
    var mimeType: String by Delegates.notNull()
        private set

    var width: Int by Delegates.notNull()
        private set

    var height: Int by Delegates.notNull()
        private set

    var colorFormat: Int by Delegates.notNull()
        private set

    var bitRate: Int by Delegates.notNull()
        private set

    var frameRate: Int by Delegates.notNull()
        private set

    /**
     * Typed as Any, so any object can be stored here. VideoEncoder hands it on unchanged to the
     * media format options.
     */
    var iFrameInterval: Any by Delegates.notNull()
        private set

    class MediaFormatConfigBuilder {
        private var mimeType: String by Delegates.notNull()
        private var width: Int by Delegates.notNull()
        private var height: Int by Delegates.notNull()
        private var colorFormat: Int by Delegates.notNull()
        private var bitRate: Int by Delegates.notNull()
        private var frameRate: Int by Delegates.notNull()
        private var iFrameInterval: Any by Delegates.notNull()

        /**
         * Reads every builder field, so all seven with* methods must be called first. Leaving one
         * out makes build throw IllegalStateException instead of producing a partly filled config.
         */
        fun build(): MediaFormatConfig {
            val mediaFormatConfig = MediaFormatConfig()
            mediaFormatConfig.colorFormat = colorFormat
            mediaFormatConfig.mimeType = mimeType
            mediaFormatConfig.width = width
            mediaFormatConfig.height = height
            mediaFormatConfig.bitRate = bitRate
            mediaFormatConfig.frameRate = frameRate
            mediaFormatConfig.iFrameInterval = iFrameInterval
            return mediaFormatConfig
        }

        /**
         * Each setter returns the builder for chaining, and calling one twice keeps the last
         * value.
         */
        fun withBitRate(bitRate: Int): MediaFormatConfigBuilder {
            this.bitRate = bitRate
            return this
        }

        fun withColorFormat(colorFormat: Int): MediaFormatConfigBuilder {
            this.colorFormat = colorFormat
            return this
        }

        fun withFrameRate(frameRate: Int): MediaFormatConfigBuilder {
            this.frameRate = frameRate
            return this
        }

        fun withHeight(height: Int): MediaFormatConfigBuilder {
            this.height = height
            return this
        }

        fun withIFrameInterval(iFrameInterval: Any): MediaFormatConfigBuilder {
            this.iFrameInterval = iFrameInterval
            return this
        }

        fun withMimeType(mimeType: String): MediaFormatConfigBuilder {
            this.mimeType = mimeType
            return this
        }

        fun withWidth(width: Int): MediaFormatConfigBuilder {
            this.width = width
            return this
        }
    }
}
