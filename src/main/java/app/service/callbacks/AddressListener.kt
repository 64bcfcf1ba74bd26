package app.service.callbacks

/**
 * The answer to a reverse-geocoding lookup of the current country.
 */
interface AddressListener {
    fun onCountryCodeFound(result: String?)
    fun onError(errorMessage: String)
}
