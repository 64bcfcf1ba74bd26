/*
 * Holds immutable video encoder settings assembled through a builder. The constructor and every
 * setter are private, so Builder.build is the only way to get a filled instance. Each Builder
 * field is backed by Delegates.notNull or lateinit, so build fails if any with-method was skipped
 * instead of passing a default on.
 */
package media

import kotlin.properties.Delegates

    class MediaFormatOptions private constructor() {
        lateinit var mimeType: String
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
         * Typed Any so callers can pass an Int or a Float; MediaEncoder applies only those two
         * types.
         */
        var iFrameInterval: Any by Delegates.notNull()
            private set

        class Builder {
            private lateinit var mimeType: String
            private var width: Int by Delegates.notNull()
            private var height: Int by Delegates.notNull()
            private var colorFormat: Int by Delegates.notNull()
            private var bitRate: Int by Delegates.notNull()
            private var frameRate: Int by Delegates.notNull()
            private var iFrameInterval: Any by Delegates.notNull()
            /**
             * Each with-method returns the same builder, so calls chain in any order and a
             * repeated call keeps the last value.
             */
            fun withBitRate(bitRate: Int): Builder = apply { this.bitRate = bitRate }
            fun withColorFormat(colorFormat: Int): Builder = apply { this.colorFormat = colorFormat }
            fun withFrameRate(frameRate: Int): Builder = apply { this.frameRate = frameRate }
            fun withHeight(height: Int): Builder = apply { this.height = height }
            fun withIFrameInterval(iFrameInterval: Any): Builder = apply { this.iFrameInterval = iFrameInterval }
            fun withMimeType(mimeType: String): Builder = apply { this.mimeType = mimeType }
            fun withWidth(width: Int): Builder = apply { this.width = width }

            /**
             * Copies every field into a new instance. Reading an unset field here throws
             * IllegalStateException, or UninitializedPropertyAccessException for mimeType.
             */
            fun build() = MediaFormatOptions().also {
                it.colorFormat = colorFormat
                it.mimeType = mimeType
                it.width = width
                it.height = height
                it.bitRate = bitRate
                it.frameRate = frameRate
                it.iFrameInterval = iFrameInterval
            }
        }
    }
