/*
 * Lists weather conditions as enum constants, each tagged with an integer id, and collapses an id
 * into a small set of codes. The ids are not contiguous: 9, 10, 27 and 28 match no constant. The
 * companion function takes a raw Int rather than an enum constant. An id such as
 * WeatherInfo.weatherIcon can be passed to it directly, with no lookup of the constant first.
 */
package weather2

/**
 * The companion's when compares raw ids against id, not ordinal, because the gaps in the id
 * sequence make ordinals differ from ids.
 */
enum class WeatherIcon(val id: Int) {
    SUNNY(1),
    MOSTLY_SUNNY(2),
    PARTLY_SUNNY(3),
    INTERMITTENT_CLOUDS(4),
    HAZY_SUNSHINE(5),
    MOSTLY_CLOUDY(6),
    CLOUDY(7),
    DREARY(8),
    FOG(11),
    SHOWERS(12),
    MOSTLY_CLOUDY_W_SHOWERS(13),
    PARTLY_SUNNY_W_SHOWERS(14),
    TSTORMS(15),
    MOSTLY_CLOUDY_W_TSTORMS(16),
    PARTLY_SUNNY_W_TSTORMS(17),
    RAIN(18),
    FLURRIES(19),
    MOSTLY_CLOUDY_W_FLURRIES(20),
    PARTLY_SUNNY_W_FLURRIES(21),
    SNOW(22),
    MOSTLY_CLOUDY_W_SNOW(23),
    ICE(24),
    SLEET(25),
    FREEZING_RAIN(26),
    RAIN_AND_SNOW(29),
    HOT(30),
    COLD(31),
    WINDY(32),
    CLEAR(33),
    MOSTLY_CLEAR(34),
    PARTLY_CLOUDY(35),
    INTERMITTENT_CLOUDS_36(36),
    HAZY_MOONLIGHT(37),
    MOSTLY_CLOUDY_38(38),
    PARTLY_CLOUDY_W_SHOWERS(39),
    MOSTLY_CLOUDY_W_SHOWERS_40(40),
    PARTLY_CLOUDY_W_TSTORMS(41),
    MOSTLY_CLOUDY_W_TSTORMS_42(42),
    MOSTLY_CLOUDY_W_FLURRIES_43(43),
    MOSTLY_CLOUDY_W_SNOW_44(44);

    /**
     * Each of the 40 constants appears in exactly one branch below, so branch order does not
     * change any result.
     */
    companion object {
        // Maps a weather icon id to the cluster's weather code (1..5), or -1 if it has none.
        fun sendWeatherInfoToCluster(weatherIcon: Int): Int = when {
            // Cloud, fog and haze ids 6, 7, 8, 11, 35, 36, 37 and 38 give 1; for example, FOG's id
            // 11 returns 1.
            weatherIcon == WeatherIcon.MOSTLY_CLOUDY.id ||
                    weatherIcon == WeatherIcon.CLOUDY.id ||
                    weatherIcon == WeatherIcon.DREARY.id ||
                    weatherIcon == WeatherIcon.FOG.id ||
                    weatherIcon == WeatherIcon.PARTLY_CLOUDY.id ||
                    weatherIcon == WeatherIcon.INTERMITTENT_CLOUDS_36.id ||
                    weatherIcon == WeatherIcon.HAZY_MOONLIGHT.id ||
                    weatherIcon == WeatherIcon.MOSTLY_CLOUDY_38.id -> 1
            // Thunderstorm ids 15, 16, 17, 41 and 42 give 2.
            weatherIcon == WeatherIcon.TSTORMS.id ||
                    weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_TSTORMS.id ||
                    weatherIcon == WeatherIcon.PARTLY_SUNNY_W_TSTORMS.id || weatherIcon == WeatherIcon.PARTLY_CLOUDY_W_TSTORMS.id
                    || weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_TSTORMS_42.id
                    -> 2
            // Shower and rain ids 12, 13, 14, 18, 39 and 40 give 3.
            weatherIcon == WeatherIcon.SHOWERS.id ||
                    weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_SHOWERS.id ||
                    weatherIcon == WeatherIcon.PARTLY_SUNNY_W_SHOWERS.id || weatherIcon == WeatherIcon.RAIN.id ||
                    weatherIcon == WeatherIcon.PARTLY_CLOUDY_W_SHOWERS.id
                    || weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_SHOWERS_40.id
                    -> 3
            // Snow, ice, sleet and freezing-rain ids 22, 23, 24, 25, 26, 29 and 44 give 4.
            weatherIcon == WeatherIcon.SNOW.id || weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_SNOW.id ||
                    weatherIcon == WeatherIcon.ICE.id || weatherIcon == WeatherIcon.SLEET.id ||
                    weatherIcon == WeatherIcon.FREEZING_RAIN.id || weatherIcon == WeatherIcon.RAIN_AND_SNOW.id
                    || weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_SNOW_44.id
                    -> 4
            // Sunny, clear and hot ids 1, 2, 3, 4, 5, 30, 33 and 34 give 5.
            weatherIcon == WeatherIcon.SUNNY.id ||
                    weatherIcon == WeatherIcon.MOSTLY_SUNNY.id ||
                    weatherIcon == WeatherIcon.PARTLY_SUNNY.id || weatherIcon == WeatherIcon.INTERMITTENT_CLOUDS.id ||
                    weatherIcon == WeatherIcon.HAZY_SUNSHINE.id || weatherIcon == WeatherIcon.HOT.id
                    || weatherIcon == WeatherIcon.CLEAR.id || weatherIcon == WeatherIcon.MOSTLY_CLEAR.id
                    -> 5
            // Flurry ids 19, 20, 21 and 43 get no code of their own and return -1, the same value
            // as else.
            weatherIcon == WeatherIcon.FLURRIES.id || weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_FLURRIES.id ||
                    weatherIcon == WeatherIcon.PARTLY_SUNNY_W_FLURRIES.id || weatherIcon == WeatherIcon.MOSTLY_CLOUDY_W_FLURRIES_43.id
                    -> -1

            // COLD (31) and WINDY (32) also return -1. Ids with no constant, such as 9, reach else
            // and return -1 as well.
            weatherIcon == WeatherIcon.COLD.id || weatherIcon == WeatherIcon.WINDY.id -> -1

            else -> -1
        }
    }
}
