/*
 * Lists the stops of a route. Position 0 is a start row showing the weather stored under the key
 * "yourLocation". Every later position is a stop row showing places[i] with its name, its weather
 * and, when allowed, a distance and a time. Weather comes from placesWeatherInfo keyed by place
 * id, and icons are loaded by Glide from URLs built in weatherIconUrl. setSelectedPosition greys
 * the start title and the stops before the selected one, and each change rebinds every row.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfoRowBinding
import app.binding.RouteItemBinding3
import app.navigation5.NavigationUtils
import analytics.AppUtils
import com.bumptech.glide.Glide
import com.google.android.libraries.navigation.Navigator
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import java.text.MessageFormat
import kotlin.math.roundToInt
import navigation.route.Route
import resources.DrawableLoader
import weather2.WeatherInfo

/**
 * When route is given, its single total distance and duration appear on every stop row. Without
 * it, the navigator's per-leg list is used.
 */
class RouteDetailsAdapter(
    private val context: Context,
    private val navigator: Navigator?,
    private val places: List<Place>,
    private val placesWeatherInfo: HashMap<String, WeatherInfo>,
    private val route: Route? = null,
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 0 means nothing greyed. A value n greys the start title when n > 0, and every non-final stop
     * whose index is below n.
     */
    private var selectedPosition = 0

    /**
     * Prefers the rounded metric value. Otherwise it converts the other value, e.g. 68.0 gives (68
     * - 32) / 1.8 = 20.0, shown as 20. roundToInt throws IllegalArgumentException for NaN, and the
     * catches turn that into an empty label.
     */
    private fun bindEndWeather(binding: InfoRowBinding, place: Place) {
        if (placesWeatherInfo[place.id]?.temperature?.metric?.value != null) {
            try {
                if (placesWeatherInfo[place.id]?.temperature?.metric?.value != null) {
                    val doubleVal = placesWeatherInfo[place.id]?.temperature?.metric?.value
                    val roundedValue = doubleVal!!.roundToInt()
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.labelText.text = AppUtils.formatTemperature(roundedValue)
                }
            } catch (e: IllegalArgumentException) {
                binding.labelText.text = ""
                println(e.message)
            }
        } else {
            try {
                // No metric value: convert the Fahrenheit temperature to Celsius
                val metricTemp = placesWeatherInfo[place.id]?.temperature?.let { (it.value - 32) / 1.8 }
                val roundedValue = metricTemp?.let { it.roundToInt() }
                if (roundedValue != null) {
                    binding.contentLayout.visibility = View.VISIBLE
                    binding.labelText.text = AppUtils.formatTemperature(roundedValue)
                } else {
                    // With no weather entry at all, the content layout is hidden rather than
                    // removed, so the row keeps its height.
                    binding.contentLayout.visibility = View.INVISIBLE
                }
            } catch (e: IllegalArgumentException) {
                binding.labelText.text = ""
            }
        }
        // The icon load runs even without a weather entry, in which case weatherIconUrl receives
        // null.
        val weatherIcon = placesWeatherInfo[place.id]?.weatherIcon
        Glide.with(context).load(weatherIconUrl(weatherIcon)).into(binding.arrowIcon)

    }

    /**
     * Follows the same rules as bindEndWeather, but for the fixed key "yourLocation", and it shows
     * or hides rootLayout.
     */
    private fun bindStartWeather(binding: RouteItemBinding3) {
        if (placesWeatherInfo["yourLocation"]?.temperature?.metric?.value != null) {
            try {
                val doubleVal = placesWeatherInfo["yourLocation"]?.temperature?.metric?.value
                val roundedValue = doubleVal!!.roundToInt()
                binding.rootLayout.visibility = View.VISIBLE
                binding.subtitleText.text = AppUtils.formatTemperature(roundedValue)
            } catch (e: IllegalArgumentException) {
                println(e.message)
            }

        } else {
            try {
                // No metric value: convert the Fahrenheit temperature to Celsius
                val metricTemp = placesWeatherInfo["yourLocation"]?.temperature?.let { (it.value - 32) / 1.8 }
                val roundedValue = metricTemp?.let { it.roundToInt() }

                if (roundedValue != null) {
                    binding.rootLayout.visibility = View.VISIBLE
                    binding.subtitleText.text = AppUtils.formatTemperature(roundedValue)
                } else {
                    binding.rootLayout.visibility = View.INVISIBLE
                }
            } catch (e: IllegalArgumentException) {
                println(e.message)
                binding.subtitleText.text = ""
            }

        }
        val weatherIcon = placesWeatherInfo["yourLocation"]?.weatherIcon
        Glide.with(context).load(weatherIconUrl(weatherIcon)).into(binding.arrowImage)
    }

    /**
     * The view type from getItemViewType decides the cast: position 0 gets a StartViewHolder and
     * every other position an EndViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder.itemViewType == TYPE_END) {
            (holder as EndViewHolder).bind(i)
        } else {
            (holder as StartViewHolder).bind()
        }
    }

    /**
     * getItemViewType returns only the two constants, so the throwing branch is reached only if
     * the two drift apart.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_START -> {
                val binding: RouteItemBinding3 = DataBindingUtil.inflate(
                    inflater, R.layout.layout_routedetails_item_start, parent, false
                )
                StartViewHolder(binding)
            }
            TYPE_END -> {
                val binding: InfoRowBinding = DataBindingUtil.inflate(
                    inflater, R.layout.layout_routedetails_item_end, parent, false
                )
                EndViewHolder(binding)
            }
            else -> throw IllegalStateException("Unhandled viewType: $viewType")
        }
    }

    inner class StartViewHolder(private val binding: RouteItemBinding3) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured at construction so a recycled holder can return to its original colors after a
         * grey bind.
         */
        private val defaultTitleColor = binding.titleText.textColors

        fun bind() {

            if(  selectedPosition > 0 ) {
                binding.titleText.setTextColor(context.getColor(R.color.text_color_grey))
            } else {
                binding.titleText.setTextColor(defaultTitleColor)
            }
            bindStartWeather(binding)
        }
    }

    inner class EndViewHolder(private val binding: InfoRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val defaultValueColor = binding.valueText.textColors
        /**
         * Saved for the same reason, because binding the final stop hides leftIcon.
         */
        private val defaultLeftIconVisibility = binding.leftIcon.visibility

        fun bind(i: Int) {
            val place = places[i]
            binding.valueText.text = place.name
            bindEndWeather(binding, place)
            // Distance and time are skipped when there is no navigator, while guidance runs, or
            // when the app-wide hideTimeAndDistance flag is set. This branch only hides the
            // divider.
            if (navigator == null || navigator.isGuidanceRunning || REApplication.getInstance().hideTimeAndDistance) {
                binding.divider.visibility = View.GONE
            } else if(route != null){
                // Example: 1234.6 meters rounds to 1235 before formatting, and the duration's
                // seconds are truncated by toInt.
                binding.titleText.text = NavigationUtils.formatDistanceText(route.distance.meters.roundToInt())
                binding.detailText.text = NavigationUtils.formatDuration(route.duration.seconds.toInt())
            } else {
                val timeAndDistanceList = navigator.timeAndDistanceList
                // Stop i reads leg i - 1, so this list needs at least places.size - 1 entries, or
                // the last stops index past its end.
                if (timeAndDistanceList != null && !timeAndDistanceList.isEmpty()) {
                    // Position 0 is the start item, so stop i uses leg i - 1
                    binding.titleText.text =
                        NavigationUtils.formatDistanceText(timeAndDistanceList[i - 1].meters)
                    binding.detailText.text =
                        NavigationUtils.formatDuration(timeAndDistanceList[i - 1].seconds)
                }
            }



            // Resets the color first so a recycled row does not keep the grey from an earlier
            // bind. Only non-final stops can be greyed below.
            binding.valueText.setTextColor(defaultValueColor)
            // The last place gets the red marker and no left icon. Every other stop gets the empty
            // dot and its original leftIcon visibility back.
            if (i == places.size - 1) {
                val end = DrawableLoader.getDrawable(context, R.drawable.ic_location_red_marker)
                binding.iconImage.setImageDrawable(end)
                binding.leftIcon.visibility = View.GONE
            } else {
                val dot = DrawableLoader.getDrawable(context, R.drawable.ic_location_round_empty)
                binding.iconImage.setImageDrawable(dot)
                binding.leftIcon.visibility = defaultLeftIconVisibility
                // Example: with selectedPosition 3, stops 1 and 2 turn grey, and stop 3 onward
                // keep the default color.
                if(i <  selectedPosition) {
                    binding.valueText.setTextColor(context.getColor(R.color.text_color_grey))
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return places.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_START
        } else {
            TYPE_END
        }
    }


    /**
     * Example: icon 7 falls in 1..8 and gives "07-s.png", while icon 12 gives "12-s.png". A null
     * icon is outside the range, so MessageFormat writes "null" into the name.
     */
    fun weatherIconUrl(weatherIcon: Int?): String {
        val validRange = 1..8
        // Single-digit icon numbers are zero-padded
        val weatherIconUrl: String = if (weatherIcon in validRange) {
            MessageFormat.format(
                "https://apidev.accuweather.com/developers/Media/Default/WeatherIcons/{0}-s.png",
                "0$weatherIcon"
            )
        } else {
            MessageFormat.format(
                "https://apidev.accuweather.com/developers/Media/Default/WeatherIcons/{0}-s.png",
                weatherIcon
            )
        }
        return weatherIconUrl
    }

    companion object {
        private const val TYPE_START = 1
        private const val TYPE_END = 2
    }

    /**
     * Rebinds every row, because the start title and any earlier stop may change color.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }
}
