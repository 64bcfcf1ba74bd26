/*
 * Retrofit declaration of three GET calls. The key returned by fetchLocationKey goes into the path
 * of the other two, and both of those answer with a JSON array.
 */
package yr

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import weather2.LocationData
import weather2.WeatherInfo

/**
 * The weather proxy: location key for "lat,lon", current conditions and the next 24 hours.
 */
interface WeatherApi {
    /**
     * Retrofit writes each boolean into the query string as true or false.
     */
    @GET("locations/v1/cities/geoposition/search")
    fun fetchLocationKey(
        @Query("q") query: String,
        @Query("language") language: String,
        @Query("details") details: Boolean,
        @Query("toplevel") topLevel: Boolean
    ): Call<LocationData>

    @GET("currentconditions/v1/{locationKey}")
    fun fetchWeatherInfo(@Path("locationKey") locationKey: String, @Query("details") details: Boolean): Call<List<WeatherInfo>>

    @GET("forecasts/v1/hourly/24hour/{locationKey}")
    fun fetchWeatherInfoForNext24hr(@Path("locationKey") locationKey: String, @Query("details") details: Boolean): Call<List<WeatherInfo>>
}
