/*
 * Carries the locale for a nearby search and can only be built through the nested builder, because
 * the constructor is private. Equality and hashing depend on the locale alone, so two options
 * objects with the same locale are interchangeable as map keys.
 */
package app.places

import java.util.Locale
import java.util.Objects

class NearbySearchOptions private constructor() {
    lateinit var searchLocale: Locale
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NearbySearchOptions

        return if (searchLocale != other.searchLocale) false else true
    }

    override fun hashCode(): Int {
        return Objects.hash(searchLocale)
    }

    override fun toString(): String {
        return "SearchOptions(" +
                "searchLocale=${searchLocale})"
    }

    class NearbySearchOptionsBuilder {
        /**
         * Defaults to the device locale as read when the builder is created, so build() always
         * sets the lateinit field before the instance escapes.
         */
        private var searchLocale: Locale = Locale.getDefault()

        fun setSearchLocale(searchLocale: Locale): NearbySearchOptionsBuilder {
            this.searchLocale = searchLocale
            return this
        }

        fun build(): NearbySearchOptions {
            val searchOptions = NearbySearchOptions()
            searchOptions.searchLocale = searchLocale
            return searchOptions
        }
    }
}
