/*
 * Binds place search results to horizontal rating cards in a RecyclerView, and marks each result
 * as saved or unsaved by matching its place id against the stored saved-location list. Each bind
 * fills the card with the result's name (or its saved name), distance, open flag, rating, review
 * count and first photo, and logs two analytics events. Clicks go to the three injected listeners:
 * the card goes to the item-selected listener, the primary button to the button listener and the
 * secondary button to the save-location listener. Direction and save clicks also log their own
 * events.
 */
package app.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AppUtils
import app.binding.RatingCardBinding
import app.navigation5.NavigationUtils
import app.picture.CurrentLocation
import app.picture.RecentRouteLocationManager
import app.places.GooglePoiSearchResult
import app.places.PoiSearchResult
import app.places.Photo
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import com.galletor.reprime.places.dummydata.Location
import poi2.CuratedPoi
import java.util.Locale

/**
 * poiType is used both as the analytics quick-access type and, once capitalised, as the card
 * title. currentLocation is used only as the "source" coordinates in the open-screen event.
 */
class PoiListAdapter2(
        private var poiType: String,
        private var poiResults: List<PoiSearchResult>,
        private val ctx: Context,
        private var currentLocation: CurrentLocation,
        private val onPoiItemSelectedListener: OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
        private val buttonClickListener: OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
        private val saveLocBtnListener: OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>
) :
        RecyclerView.Adapter<PoiListAdapter2.PoiViewHolder>() {

    /**
     * Rebinds every view on the card from one result. Views that are written only under a
     * condition keep whatever a recycled card last showed, except dateView and countView, which
     * are reset or hidden here.
     */
    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        // Every entry must be a GooglePoiSearchResult, because the cast throws for any other
        // PoiSearchResult subtype.
        val searchResult = poiResults[position] as GooglePoiSearchResult

        // This reads the saved-location list again on every bind, so a rebind after a save or
        // rename picks up the new name.
        val pair = findSavedLocation(searchResult.placeId)
        val isSaved = pair.first
        val savedName = pair.second

        // This event and the one below are sent on every bind, including rebinds of recycled rows,
        // not only on the first display.
        val quickAccessPoisParams = Bundle()
        quickAccessPoisParams.putString("screenname", "K Dash Quick Access Popup Screen")
        // When disconnected, the device name is sent as "NA" instead of being read from the
        // application.
        if (REApplication.instance().isConnected) {
            quickAccessPoisParams.putString("connection_status", "active")
            quickAccessPoisParams.putString("deviceName", REApplication.instance().deviceName)
        } else {
            quickAccessPoisParams.putString("connection_status", "inactive")
            quickAccessPoisParams.putString("deviceName", "NA")
        }
        // Latitude and longitude are joined with a comma, for example 12.97 and 77.59 give
        // "12.97,77.59".
        quickAccessPoisParams.putString("source", "${currentLocation.latitude},${currentLocation.longitude}")
        quickAccessPoisParams.putString("Journey_time", "NA")
        // A missing distance is reported as "NA".
        quickAccessPoisParams.putString("Journey_kms", searchResult.distance?.let { NavigationUtils.formatDistanceText(it.meters.toInt()) } ?: "NA")
        quickAccessPoisParams.putString("quick_access_type", poiType)
        quickAccessPoisParams.putString("destination", searchResult.poiName)
        AppUtils.trackEvent("openScreen", quickAccessPoisParams)


        val quickAccessPoiBottomParams = Bundle()
        quickAccessPoiBottomParams.putString("screenname", "K Dash Navigation Menu Screen")
        quickAccessPoiBottomParams.putString("eventCategory", "k_dash_navigation")
        quickAccessPoiBottomParams.putString("eventAction", "bottom_quick_access_clicked")
        quickAccessPoiBottomParams.putString("eventLabel", poiType)
        if (REApplication.instance().isConnected) {
            quickAccessPoiBottomParams.putString("connection_status", "active")
        } else if (!REApplication.instance().isConnected) {
            quickAccessPoiBottomParams.putString("connection_status", "inactive")
        }
        quickAccessPoiBottomParams.putString("quick_access_type", poiType)
        AppUtils.trackEvent("k_dash_navigation", quickAccessPoiBottomParams)


        // A saved result shows its stored name and a rename label. For example, a place saved as
        // "Home" shows "Home" and the button text in upper case. An unsaved result shows its
        // search name and a save label.
        if (isSaved) {
            holder.binding.secondaryButton.text = ctx.getString(R.string.rename_Location).uppercase(Locale.ROOT)
            holder.binding.labelView.text = savedName
        } else {
            holder.binding.secondaryButton.text = ctx.getString(R.string.Save_Location).uppercase(Locale.ROOT)
            holder.binding.labelView.text = searchResult.poiName
        }

        // Meters are truncated to an Int before formatting, so 1234.9 m is passed as 1234.
        if (searchResult.distance != null) {
            holder.binding.timeView.text = NavigationUtils.formatDistanceText(searchResult.distance!!.meters.toInt())
        }

        // Cleared first so that a recycled card does not keep an "open" text from a previous
        // result.
        holder.binding.dateView.text = ""
        if (searchResult.openingHrs != null) {
            // Only true writes the "open" text; false or null leaves the view empty.
            if (true == searchResult.openingHrs) {
                holder.binding.dateView.text = ctx.getString(R.string.open)
            }
        }

        // The bar takes the rating as a Float, and the value view shows the same rating's
        // toString, for example 4.5 gives "4.5".
        if (searchResult.rating != null) {
            holder.binding.ratingBar.rating = searchResult.rating!!.toFloat()
            holder.binding.valueView.text = searchResult.rating.toString()
        }

        // A count of 120 is shown as "(120)". When there is no count, INVISIBLE hides the view but
        // keeps its layout space.
        if(searchResult.userRatings != null){
            holder.binding.countView.text = "(${searchResult.userRatings})"
            holder.binding.countView.setVisibility(View.VISIBLE)}
        else{
            holder.binding.countView.setVisibility(View.INVISIBLE);
        }


        // Only the first photo is used. With no photos, nothing is loaded into the thumbnail.
        val list = ArrayList<Photo>(searchResult.photos)
        if (list.size > 0) {
            val photoRef = list[0].photoReference
            // The photo request asks for a max width of 400 and combines the first photo's
            // reference with the configured API key.
            val mapsBaseUrl = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + photoRef + "&key=" + AppUtils.getConfig().apiKey
            AppUtils.loadImage(ctx, mapsBaseUrl, holder.binding.thumbnailImage)
        }

        // The first letter is upper-cased and the rest lower-cased before localising, so
        // "RESTAURANT" or "restaurant" both become "Restaurant".
        if (poiType != null && poiType.isNotEmpty()) {
            holder.binding.titleView.text =
                    AppUtils.localize(
                            poiType[0].toString().uppercase(Locale.ROOT) + poiType.substring(1).lowercase(Locale.ROOT),
                            ctx
                    )
        }

        // The lambda passes the position and isSaved captured at bind time, not values looked up
        // at click time.
        holder.binding.root.setOnClickListener {
            onItemClick(this, position, searchResult, it)
        }

        holder.binding.primaryButton.setOnClickListener {
            onGetDirectionClick(this, searchResult, it)
        }

        holder.binding.secondaryButton.setOnClickListener {
            onSaveLocationClick(isSaved, this, searchResult, it)
        }
    }

    /**
     * The click handlers live in the companion, so each one takes the adapter explicitly to reach
     * its private listeners and poiType.
     */
    companion object {


        private val TAG = PoiListAdapter2::class.java.getSimpleName()

        /**
         * Notifies the button listener before logging two events: a location-interaction event and
         * a destination-entered event labelled with the POI name.
         */
        private fun onGetDirectionClick(adapter: PoiListAdapter2, poiSearchResult: GooglePoiSearchResult, view: View) {

            adapter.buttonClickListener.onPoiButtonClick(poiSearchResult, null)

            val quickAccessPoiBottomParams = Bundle()
            quickAccessPoiBottomParams.putString("screenname", "K Dash Navigation Menu Screen")
            quickAccessPoiBottomParams.putString("eventCategory", "k_dash_navigation")
            quickAccessPoiBottomParams.putString("eventAction", "navigation_location_interaction")
            quickAccessPoiBottomParams.putString("eventLabel", "Get direction")
            if (REApplication.instance().isConnected) {
                quickAccessPoiBottomParams.putString("connection_status", "active")
            } else if (!REApplication.instance().isConnected) {
                quickAccessPoiBottomParams.putString("connection_status", "inactive")
            }
            quickAccessPoiBottomParams.putString("quick_access_type", adapter.poiType)
            quickAccessPoiBottomParams.putString("location_type", "NA")
            quickAccessPoiBottomParams.putString("destination", poiSearchResult.poiName)
            AppUtils.trackEvent("k_dash_navigation", quickAccessPoiBottomParams)

            val quickAccessPoiClickParams = Bundle()
            quickAccessPoiClickParams.putString("screenname", "k_dash_navigation_search_screen")
            quickAccessPoiClickParams.putString("eventCategory", "k_dash_navigation")
            quickAccessPoiClickParams.putString("eventAction", "destination_entered")
            quickAccessPoiClickParams.putString("eventLabel", poiSearchResult.poiName)
            quickAccessPoiClickParams.putString("click_type", "recent_locations")
            if (REApplication.instance().isConnected) {
                quickAccessPoiClickParams.putString("connection_status", "active")
            } else if (!REApplication.instance().isConnected) {
                quickAccessPoiClickParams.putString("connection_status", "inactive")
            }
            AppUtils.trackEvent("k_dash_navigation", quickAccessPoiClickParams)
        }

        /**
         * Logs the interaction before calling the save listener. The label is "Rename" or "Save
         * location", chosen by the isSaved value captured when the row was bound.
         */
        private fun onSaveLocationClick(isSaved: Boolean, adapter: PoiListAdapter2, poiSearchResult: GooglePoiSearchResult, view: View) {

            val quickAccessPoiBottomParams = Bundle()
            quickAccessPoiBottomParams.putString("screenname", "K Dash Navigation Menu Screen")
            quickAccessPoiBottomParams.putString("eventCategory", "k_dash_navigation")
            quickAccessPoiBottomParams.putString("eventAction", "navigation_location_interaction")
            if (isSaved) {
                quickAccessPoiBottomParams.putString("eventLabel", "Rename")
            } else {
                quickAccessPoiBottomParams.putString("eventLabel", "Save location")

            }
            if (REApplication.instance().isConnected) {
                quickAccessPoiBottomParams.putString("connection_status", "active")
            } else if (!REApplication.instance().isConnected) {
                quickAccessPoiBottomParams.putString("connection_status", "inactive")
            }
            quickAccessPoiBottomParams.putString("quick_access_type", adapter.poiType)
            quickAccessPoiBottomParams.putString("location_type", "NA")
            quickAccessPoiBottomParams.putString("destination", poiSearchResult.poiName)
            AppUtils.trackEvent("k_dash_navigation", quickAccessPoiBottomParams)


            // The same listener call handles both saving and renaming; no flag tells the two apart
            // here.
            adapter.saveLocBtnListener.onSaveLocation(poiSearchResult, null)

        }

        /**
         * Reports the selection with false and no second item, together with the bound position
         * and result.
         */
        private fun onItemClick(adapter: PoiListAdapter2, position: Int, poiSearchResult: GooglePoiSearchResult, view: View) {


            adapter.onPoiItemSelectedListener?.onPoiItemSelected(
                    false,
                    position,
                    poiSearchResult,
                    null
            )
        }
    }

    /**
     * The card is inflated with attachToParent set to false, because RecyclerView attaches the
     * view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val binding: RatingCardBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.poi_horizontal_list_item,
                parent,
                false
        )
        return PoiViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return poiResults.size
    }

    /**
     * Scans the whole saved list and returns (true, stored name) on a match. A null placeId or no
     * match returns false with an empty name.
     */
    private fun findSavedLocation(placeId: String?): Pair<Boolean, String>{
        val savedLocationList: ArrayList<Location> = RecentRouteLocationManager.getSavedLocationList(ctx)
        var isSaved = false
        var savedName = ""
        if (placeId != null) {
            // The scan does not stop at the first match, so if two saved entries share a placeId,
            // the last one's name wins.
            savedLocationList.forEach { location ->
                if (placeId == location.placeId) {
                    isSaved = true
                    savedName = location.name
                }
            }
        }

        return Pair(isSaved, savedName)
    }

    class PoiViewHolder(binding: RatingCardBinding) : BindingViewHolder<RatingCardBinding>(binding)


}
