/*
 * Shows place search results as rating cards, treating every entry as a GooglePoiSearchResult.
 * Each bind runs checkSavedLocation on the place id to choose the title text. It then fills in
 * distance, open state, rating, rating count, a thumbnail and a category title derived from
 * poiType. Row taps and save-icon taps both go to onPoiItemSelectedListener with the Google result
 * and a null CuratedPoi.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AppUtils
import app.binding.RatingItemBinding
import app.picture.RecentRouteLocationManager
import app.places.GooglePoiSearchResult
import app.places.PoiSearchResult
import app.places.Photo
import app.service.callbacks.OnPoiItemSelectedListener
import com.galletor.reprime.R
import androidx.core.content.ContextCompat
import java.util.Locale
import poi2.CuratedPoi

/**
 * Every entry in poiResults must be a GooglePoiSearchResult, because onBindViewHolder casts each
 * one.
 */
class PoiListAdapter(
        private val poiType: String,
        private val poiResults: List<PoiSearchResult>,
        private val context: Context,
        private val onPoiItemSelectedListener: OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>,
) :
        RecyclerView.Adapter<PoiListAdapter.PoiViewHolder>() {
    companion object {
        private val TAG = PoiListAdapter::class.java.simpleName
    }

    class PoiViewHolder(itemView: RatingItemBinding) : BindingViewHolder<RatingItemBinding>(itemView)

    // Returns whether the place is among the saved locations, and its saved name
    private fun checkSavedLocation(placeID: String?): Pair<Boolean, String> {
        /**
         * The saved list is fetched again on every call, which means once per row bind.
         */
        val savedLocationList = RecentRouteLocationManager.getSavedLocationList(context)
        var found = false
        var savedName = ""
        if (placeID != null) {
            // The loop does not stop at the first hit, so when several saved entries share the id,
            // the last one's name is returned. A null placeID yields (false, "").
            for(locations in savedLocationList) {
                if(placeID == locations.placeID) {
                    found = true
                    savedName = locations.name
                }
            }
        }
        return Pair(found, savedName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {

        val binding = DataBindingUtil.inflate<RatingItemBinding>(LayoutInflater.from(parent.context),
                R.layout.poi_list_item,
                parent,
                false)

        return PoiViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PoiViewHolder, position: Int) {
        // This cast throws ClassCastException for any other PoiSearchResult subtype.
        val m = poiResults[position] as GooglePoiSearchResult

        val pair = checkSavedLocation(m.placeId)
        val isSaved = pair.first
        val nameStr = pair.second

        // Places the user has saved show their saved name instead of the POI's own name.
        if (isSaved) {
            holder.binding.countText.text = nameStr
        } else {
            holder.binding.countText.text = m.poiName
        }
        // The distance is formatted from meters by AppUtils.formatDistance and set only when
        // present.
        m.distance?.let { holder.binding.dateText.text = AppUtils.formatDistance(it.meters) }
        // The status stays blank unless the place is known to be open
        if (m.openingHrs == true)
            // Both null and false count as not open.
            holder.binding.statusText.text = "Open"
        else
            holder.binding.statusText.text = ""

        // One rating value drives both the star bar and the numeric text.
        m.rating?.let {
            holder.binding.ratingBar.rating = it.toFloat()
            holder.binding.detailText.text = m.rating.toString()
        }

        // The count is wrapped in parentheses, so 120 shows as "(120)". When the count is missing,
        // the view is hidden with INVISIBLE and still takes up its space.
        m.userRatings?.let { holder.binding.addressText.text = "($it)"; holder.binding.addressText.visibility = View.VISIBLE } ?: run { holder.binding.addressText.visibility = View.INVISIBLE }

        // Only the first photo is used.
        val photoList = ArrayList<Photo>(m.photos);
        if(photoList.size > 0) {
            // The photo request asks for a maximum width of 400 and combines the first photo's
            // reference with the key from AppUtils.getApiConfig().
            val url = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" +
                    photoList[0].photoReference + "&key=" + AppUtils.getApiConfig().getAPIKey()
            AppUtils.loadImage(context,
                    url,
                    holder.binding.thumbnailImage)
        } else
            holder.binding.thumbnailImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.no_image_found));

        // The title is formed by uppercasing the first character and lowercasing the rest, then
        // localizing. For example, "fuel STATION" becomes "Fuel station". An empty poiType leaves
        // the title as it was.
        if (poiType.isNotEmpty()) {
            holder.binding.titleText.text =
                    AppUtils.localizeText(poiType[0].toString().uppercase(Locale.ROOT) + poiType.substring(1).lowercase(Locale.ROOT),context)
        }

        holder.binding.root.setOnClickListener { onItemClicked(position, m, it) }
        holder.binding.iconImage.setOnClickListener { onSaveClicked(position, m, it) }
    }

    override fun getItemCount() = poiResults.size

    private fun onItemClicked(position: Int, result: GooglePoiSearchResult, view: View) {
        // The true flag together with a non-null Google result and a null curated POI marks this
        // as a Google-sourced selection.
        onPoiItemSelectedListener.onPoiItemSelected(true, position, result, null)
    }

    private fun onSaveClicked(position: Int, result: GooglePoiSearchResult, view: View) {
        onPoiItemSelectedListener.onPoiSaveClicked(position, result, null)
    }
}
