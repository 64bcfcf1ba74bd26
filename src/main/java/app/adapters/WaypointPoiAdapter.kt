/*
 * Shows curated POIs as route cards, each with a primary button for directions or adding a
 * waypoint and a secondary button for saving or renaming the place. isUpdate picks the primary
 * button's label and icon. checkSavedLocation, keyed by googlePlaceId, decides two things: whether
 * the secondary button reads rename or save, and whether the title shows the saved name or the
 * dealer name. Card taps, primary-button taps and secondary-button taps go to three separate
 * listeners. Each listener gets a null Google result and the CuratedPoi.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AppUtils
import app.binding.RouteCardBindingBase
import app.navigation5.NavigationUtils
import app.picture.RecentRouteLocationManager
import app.places.GooglePoiSearchResult
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import com.galletor.reprime.R
import java.util.Locale
import poi2.CuratedPoi

/**
 * isUpdate affects only the primary button's text and icon. The action sent on a tap is the same
 * in both modes.
 */
class WaypointPoiAdapter(
        private val isUpdate: Boolean,
        private val poiType: String,
        private val poiResults: List<CuratedPoi>,
        private val context: Context,
        private val onPoiItemSelectedListener: OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
        private val buttonClickListener: OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
        private val saveLocationListener: OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>
) : RecyclerView.Adapter<WaypointPoiAdapter.WaypointViewHolder>() {

    companion object {
        private val TAG = WaypointPoiAdapter::class.java.simpleName
    }

    class WaypointViewHolder(binding: RouteCardBindingBase) : BindingViewHolder<RouteCardBindingBase>(binding)

    // Returns whether the place is among the saved locations, and its saved name
    private fun checkSavedLocation(placeID: String?): Pair<Boolean, String> {
        /**
         * The saved list is fetched again for every row bind.
         */
        val savedLocationList = RecentRouteLocationManager.getSavedLocationList(context)

        var found = false
        var savedName = ""

        if(placeID != null) {
            // The scan runs to the end, so the last saved entry with a matching id supplies the
            // name. A null id yields (false, "").
            for(locations in savedLocationList) {
                if(placeID == locations.placeID) {
                    found = true
                    savedName = locations.name
                }
            }
        }

        return Pair(found, savedName)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointViewHolder {
        val binding = DataBindingUtil.inflate<RouteCardBindingBase>(LayoutInflater.from(parent.context),
                R.layout.poi_horizontal_list_item_waypoint,
                parent,
                false)

        return WaypointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: WaypointViewHolder, position: Int) {
        val m = poiResults[position]
        // True shows the get-direction label with the direction icon at the end. False shows the
        // add-waypoint label and icon.
        if(isUpdate) {
            holder.binding.primaryButton.text = context.getString(R.string.get_direction)
            holder.binding.primaryButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,context.getDrawable(R.drawable.ic_get_direction), null)
        } else {
            holder.binding.primaryButton.text = context.getString(R.string.add_waypoint)
            holder.binding.primaryButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,context.getDrawable(R.drawable.ic_addwaypoint), null)
        }

        val pair = checkSavedLocation(m.googlePlaceId)
        val isSaved = pair.first
        val nameStr = pair.second

        if (isSaved) {
            // Uppercasing with Locale.ROOT keeps the result independent of the device language's
            // case rules.
            holder.binding.secondaryButton.text = context.getString(R.string.rename_Location).uppercase(Locale.ROOT)
            holder.binding.textValue.text = nameStr
        } else {
            holder.binding.secondaryButton.text = context.getString(R.string.Save_Location).uppercase(Locale.ROOT)
            holder.binding.textValue.text = m.dealerName
        }

        // The distance is scaled by 1000 and truncated before formatting, so 2.3456 becomes 2345.
        holder.binding.textStatus.text = NavigationUtils.formatDistanceText((m.distance * 1000).toInt())

        val rating = m.googleRating
        // One googleRating drives both the star bar and the numeric text.
        holder.binding.ratingBar.setRating(m.googleRating.toFloat())
        holder.binding.textCount.text = m.googleRating.toString()
        // The comparison ignores case, so "open" or "OPEN" shows "Open". Any other status text
        // shows "Closed".
        if (m.gmbOpenStatus.equals("OPEN", true))
            holder.binding.textLabel.text = "Open"
        else
            holder.binding.textLabel.text = "Closed"
        // The time label is hidden but keeps its space in the layout.
        holder.binding.textTime.visibility = View.INVISIBLE


        // The image address is a fixed host prefix joined directly with primaryImageMobile.
        val url = "https://devcdn.example" + m.primaryImageMobile
        AppUtils.loadImage(context,
                url,
                holder.binding.imageBadge)

        // The title is capitalized the same way as in the list adapter: first letter uppercase,
        // rest lowercase, then localized. An empty poiType leaves it unchanged.
        if (poiType.isNotEmpty()) {
            holder.binding.textTitle.text =
                    AppUtils.localizeText(poiType[0].toString().uppercase(Locale.ROOT) + poiType.substring(1).lowercase(Locale.ROOT),context)
        }

        holder.binding.root.setOnClickListener { onItemClicked(position, m, it) }
        // The primary button calls onDirectionsClicked whether its label says directions or add
        // waypoint; the listener decides which action applies.
        holder.binding.primaryButton.setOnClickListener { onDirectionsClicked(m, it) }
        holder.binding.secondaryButton.setOnClickListener { onSaveClicked(m, it) }
    }

    override fun getItemCount() = poiResults.size

    private fun onItemClicked(position: Int, result: CuratedPoi, view: View) {
        // The false flag with a null Google result marks this as a curated selection.
        onPoiItemSelectedListener.onPoiItemSelected(false, position, null, result)
    }

    private fun onDirectionsClicked(result: CuratedPoi, view: View) {
        buttonClickListener.onPoiButtonClick(null, result)
    }

    private fun onSaveClicked(result: CuratedPoi, view: View) {
        saveLocationListener.onSaveLocation(null, result)
    }
}
