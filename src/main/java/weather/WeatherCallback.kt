/*
 * Receives WeatherRepository results: forecast or location-key responses that carry a body, or
 * else an error message.
 */
package weather

import retrofit2.Response
import weather2.LocationData
import weather2.WeatherInfo

interface WeatherCallback {
    fun onForecastLoaded(response: Response<List<WeatherInfo>>)
    fun onLocationKeyLoaded(response: Response<LocationData>)
    fun onError(message: String)
}
