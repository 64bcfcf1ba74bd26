/*
 * Fetches weather data through Retrofit and reports every outcome to one WeatherCallback. A caller
 * usually first resolves a latitude and longitude to a location key with requestLocationKey, then
 * asks for a forecast with that key. The base URL comes from AppUtils at construction time, and
 * requests go through the shared HTTP client factory. The latest location call and the latest
 * 24-hour forecast call are stored, so cancelRequests can stop them and their failure handlers
 * stay silent once cancelled.
 */
package weather

import android.content.Context
import analytics.AppUtils
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import java.text.MessageFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import rk.HttpClientFactory
import weather2.LocationData
import weather2.WeatherInfo
import yr.WeatherApi

class WeatherRepository(
        context: Context,
        private val listener: WeatherCallback
) {

    /**
     * Keeps the application context, which is used only to format string resources.
     */
    private val context: Context = context.applicationContext
    private val weatherApi: WeatherApi
    private val gson = GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
            .create()

    /**
     * Each new request overwrites these fields, so only the latest location and 24-hour calls can
     * be cancelled.
     */
    private var locationCall: Call<LocationData>? = null
    private var forecastCall: Call<List<WeatherInfo>>? = null

    init {
        // The base URL is read once here, so a later change to tbtURL does not affect this
        // instance.
        val url = AppUtils.getInstance().tbtURL + "weather/weather/"

        val retrofit = Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(HttpClientFactory.create(REApplication.getInstance(), true))
                .build()

        weatherApi = retrofit.create(WeatherApi::class.java)
    }

    /**
     * Fetches weather information for the specified location key.
     *
     * @param locationKey ID for a specific location.
     */
    fun fetchForecast(locationKey: String) {
        // This call is not stored, so cancelRequests does not reach it, and its failure is
        // reported even after a cancel.
        weatherApi.fetchWeatherInfo(locationKey = locationKey, details = true).enqueue(object : Callback<List<WeatherInfo>> {
            override fun onResponse(call: Call<List<WeatherInfo>>, response: Response<List<WeatherInfo>>) {
                if (response.isSuccessful && response.body() != null) {
                    listener.onForecastLoaded(response)
                } else {
                    // A non-2xx status or an empty body is reported as the HTTP status message.
                    listener.onError(response.message())
                }
            }

            override fun onFailure(call: Call<List<WeatherInfo>>, t: Throwable) {
                listener.onError(t.message.toString())
            }
        })
    }

    /**
     * Weather info for next 24 hours
     * @param locationKey Current location key
     */
    fun fetchForecastNext24h(locationKey: String) {
        forecastCall = weatherApi.fetchWeatherInfoForNext24hr(locationKey = locationKey, details = true)
        forecastCall?.enqueue(object : Callback<List<WeatherInfo>> {
            override fun onResponse(call: Call<List<WeatherInfo>>, response: Response<List<WeatherInfo>>) {
                if (response.isSuccessful && response.body() != null) {
                    listener.onForecastLoaded(response)
                } else {
                    listener.onError(response.message())
                }
            }

            override fun onFailure(call: Call<List<WeatherInfo>>, t: Throwable) {
                // Cancelling through cancelRequests lands here, and that case is suppressed so it
                // is not shown as an error.
                if (!call.isCanceled) {
                    listener.onError(t.message.toString())
                }
            }
        })
    }


    /**
     * Fetches information for the location with the specified latitude and longitude pair.
     * @param latitude The latitude part of the location key
     * @param longitude The longitude part of the location key
     */
    fun requestLocationKey(latitude: Double, longitude: Double) {
        // The coordinates are placed into a string resource template to build the lookup query.
        // The language and the two flags are fixed for every lookup.
        val query = context.getString(R.string.query_location, latitude.toString(), longitude.toString())
        locationCall = weatherApi.fetchLocationKey(query, "en-us", true, true)
        locationCall?.enqueue(object : Callback<LocationData> {
            override fun onResponse(call: Call<LocationData>, response: Response<LocationData>) {
                if (response.isSuccessful && response.body() != null) {
                    listener.onLocationKeyLoaded(response)
                } else {
                    listener.onError(response.message())
                }
            }

            override fun onFailure(call: Call<LocationData>, t: Throwable) {
                if (!call.isCanceled) {
                    listener.onError(t.message.toString())
                }
            }
        })
    }

    /**
     * Only calls that have been started are cancelled. A null field is skipped.
     */
    fun cancelRequests() {
        locationCall?.cancel()
        forecastCall?.cancel()
    }

    /**
     * Get the weather icon URL for the particular Icon passed from WeatherInfo object.
     * @param weatherIcon Weather Icon Id received as part of the WeatherInfo object.
     */
    fun getWeatherIconUrl(weatherIcon: Int?): String {
        val url = AppUtils.getInstance().tbtURL + "/weather/weather/developers/Media/Default/WeatherIcons/{0}-s.png"
        // Icon ids from 1 to 8 are zero-padded to two digits, so 5 becomes "05-s.png" while 12
        // stays "12-s.png".
        return if (weatherIcon != null && (weatherIcon in 1..8)) {
            MessageFormat.format(url, "0$weatherIcon")
        } else MessageFormat.format(url, weatherIcon)
    }

}
