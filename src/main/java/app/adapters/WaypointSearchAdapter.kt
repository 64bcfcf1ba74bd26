/*
 * Shows Google place search results as cards with distance, open state, rating, photo and two
 * action buttons. The isUpdate flag chooses whether the primary button reads get direction or add
 * waypoint, but either way it calls the same button listener. The secondary button reads rename or
 * save, depending on whether the place id appears in the saved location list, and calls the save
 * listener. Tapping the card calls the item-selected listener with the position. Every result is
 * cast to GooglePoiSearchResult, so the list must hold only that subtype.
 */
package app.adapters

import analytics.AppUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RouteCardBindingBase
import app.navigation5.NavigationUtils
import app.picture.RecentRouteLocationManager
import app.places.GooglePoiSearchResult
import app.places.Photo
import app.places.PoiSearchResult
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import poi2.CuratedPoi
import java.util.Locale

/******************************************************************************************************************
• A Adapter which exposes list of Google Poi
• Shows Result lists with touch actions
• Integrate of Get direction, Add waypoint, Save location
******************************************************************************************************************/
class WaypointSearchAdapter constructor(
    private var isUpdate: Boolean,
    private var poiType: String,
    private var poiResults: List<PoiSearchResult>,
    private val ctx: Context,
    private val onPoiItemSelectedListener: OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
    private val buttonClickListener: OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
    private val saveLocBtnListener: OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>
) : RecyclerView.Adapter<WaypointSearchAdapter.WaypointViewHolder>() {

    class WaypointViewHolder(binding: RouteCardBindingBase) : BindingViewHolder<RouteCardBindingBase>(binding)
    /**
     * Loads and scans the full saved list on each bind, even when placeId is null. Null or
     * unmatched ids return false and an empty name. If several entries match, the last one
     * supplies the name; for example, an id matched by an entry named Home gives true and Home.
     */
    private fun findSavedLocation(placeId: String?): Pair<Boolean, String> {
        var isSaved = false
        var locationName = ""
        val savedLocationList = RecentRouteLocationManager.getSavedLocationList(ctx)
        placeId?.let{id ->
            for (location in savedLocationList) {
                if (id == location.placeId) {
                    isSaved = true
                    locationName = location.name
                }
            }
        }
        return Pair(isSaved, locationName)
    }

    /******************************************************************************************************************
     ViewHolder elements Event Listeners
    ******************************************************************************************************************/
    companion object {
        private val TAG = WaypointSearchAdapter::class.java.simpleName

        private fun onRootClicked(
            adapter: WaypointSearchAdapter,
            position: Int,
            searchResult: GooglePoiSearchResult,
            view: View
        ) {
            // Passes false and a null second item, because this adapter only carries Google
            // results.
            adapter.onPoiItemSelectedListener?.onPoiItemSelected(false, position, searchResult, null)
        }
        private fun onAddWaypointClicked(
            adapter: WaypointSearchAdapter,
            searchResult: GooglePoiSearchResult,
            view: View
        ) {
            // Called whatever isUpdate is. Only the button's label differs, so the listener must
            // decide what the click means.
            adapter.buttonClickListener.onPoiButtonClick(searchResult, null)
        }
        private fun onSaveClicked(
            adapter: WaypointSearchAdapter,
            searchResult: GooglePoiSearchResult,
            view: View
        ) {
            // The same listener handles both save and rename, whichever label the button shows.
            adapter.saveLocBtnListener.onSaveLocation(searchResult, null)
        }
    }

    override fun onBindViewHolder(holder: WaypointViewHolder, position: Int) {
        // Throws ClassCastException for any other PoiSearchResult subtype.
        val searchResult = poiResults[position] as GooglePoiSearchResult
        when (isUpdate) {
            true -> {
                holder.binding.primaryButton.text = ctx.getString(R.string.get_direction)
                holder.binding.primaryButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ctx.getDrawable(R.drawable.ic_get_direction),
                    null
                )
            }

            else -> {
                holder.binding.primaryButton.text = ctx.getString(R.string.add_waypoint)
                holder.binding.primaryButton.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    ctx.getDrawable(R.drawable.ic_addwaypoint),
                    null
                )
            }
        }
        // When the place is saved, its saved name replaces poiName in the card's text and the
        // button offers rename.
        val (isSaved, locationName) = findSavedLocation(searchResult.placeId)
        when (isSaved) {
            true ->{
                holder.binding.secondaryButton.setText(ctx.getString(R.string.rename_Location).uppercase())
                holder.binding.textValue.setText(locationName)
            }
            else -> {
                holder.binding.secondaryButton.setText(ctx.getString(R.string.Save_Location).uppercase())
                holder.binding.textValue.setText(searchResult.poiName)
            }
        }
        searchResult.distance?.let {
            // Meters are truncated to an Int before formatting. A missing distance clears the text
            // so a recycled card shows none.
            holder.binding.textStatus.text = NavigationUtils.formatDistanceText(it.meters.toInt())
        } ?: run { holder.binding.textStatus.text = "" }
        // Only a true flag sets the label; false or null clear it.
        searchResult.openingHrs?.let { isOpen ->
            holder.binding.textLabel.text = if (isOpen) "Open" else ""
        } ?: run { holder.binding.textLabel.text = "" }
        // The rating appears both as stars and as text. A missing rating resets both to 0 and
        // empty, so recycled rows do not keep old values.
        searchResult.rating?.let {
            holder.binding.ratingBar.rating = it.toFloat()
            holder.binding.textCount.text = it.toString()
        } ?: run {
            holder.binding.ratingBar.rating = 0f
            holder.binding.textCount.text = ""
        }
        // For example, 120 ratings shows as (120). A missing count hides the view with INVISIBLE,
        // which keeps its layout space.
        searchResult.userRatings?.let {
            holder.binding.textTime.visibility = View.VISIBLE
            holder.binding.textTime.text = "(" + it.toString() + ")"
        }?:run{
            holder.binding.textTime.visibility = View.INVISIBLE
        }
        // Only the first photo's reference is used, to build a Places photo URL capped at 400 px
        // wide with the configured API key. With no photos the image is cleared, so a recycled
        // card does not keep an old picture.
        val photos: MutableList<Photo> = ArrayList(searchResult.photos)
        if (photos.size > 0) {
            val url: String =
                "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" +
                    photos[0].photoReference + "&key=" + AppUtils.getConfig().getAPIKey()
            AppUtils.loadImage(ctx, url, holder.binding.imageBadge)
        } else {
            holder.binding.imageBadge.setImageDrawable(null)
        }
        // For example, RESTAURANT becomes Restaurant before localization. An empty poiType leaves
        // the title as the recycled view had it.
        if (poiType.length > 0) {
            holder.binding.textTitle.text =
                AppUtils.getLocalizedText(
                    poiType[0].uppercase() + poiType.substring(1).lowercase(
                        Locale.ROOT
                    ), ctx
                )// capitalize the first letter
        }

        // All three click lambdas capture this bind's position and result.
        holder.binding.root.setOnClickListener { view ->
            onRootClicked(
                this@WaypointSearchAdapter,
                position,
                searchResult,
                view
            )
        }
        holder.binding.primaryButton.setOnClickListener { view ->
            onAddWaypointClicked(
                this@WaypointSearchAdapter,
                searchResult,
                view
            )
        }
        holder.binding.secondaryButton.setOnClickListener { view ->
            onSaveClicked(
                this@WaypointSearchAdapter,
                searchResult,
                view
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // The binding generated for poi_horizontal_list_item_waypoint must be
        // RouteCardBindingBase, or this generic inflate fails.
        val binding: RouteCardBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.poi_horizontal_list_item_waypoint, parent, false)
        return WaypointViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return poiResults.size
    }
}
