package weathericons

import weather2.WeatherIcon

/**
 * The weather code the app keeps for a forecast's icon id.
 */
object WeatherIcons {
    @JvmStatic
    fun getWeatherIconID(weatherIcon: Int): Int = WeatherIcon.sendWeatherInfoToCluster(weatherIcon)
}
