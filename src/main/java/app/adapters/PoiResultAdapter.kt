/*
 * Shows curated points of interest as rating cards, labelling each row with its saved-location
 * name or, when it is not saved, its dealer name. onBindViewHolder checks the saved list for every
 * row and fills in the distance, rating, open state, image and title. It routes the three taps to
 * the selection, button and save listeners, passing null in place of a Google result each time.
 */
package app.adapters

import analytics.AppUtils
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingCardBinding
import app.picture.RecentRouteLocationManager
import app.navigation5.NavigationUtils
import app.places.GooglePoiSearchResult
import app.service.callbacks.OnPoiButtonClickListener
import app.service.callbacks.OnPoiItemSelectedListener
import app.service.callbacks.OnSaveLocationListener
import com.galletor.reprime.R
import poi2.CuratedPoi
import java.util.Locale

class PoiResultAdapter(private var poiType:String,private var poiResults: List<CuratedPoi>,
                       private val context: Context,private val poiItemSelectedListener: OnPoiItemSelectedListener<GooglePoiSearchResult,CuratedPoi>,
                       private val buttonClickListener: OnPoiButtonClickListener<GooglePoiSearchResult, CuratedPoi>,
                       private val saveLocationListener: OnSaveLocationListener<GooglePoiSearchResult, CuratedPoi>) :
    RecyclerView.Adapter<PoiResultAdapter.PoiViewHolder>() {
    private companion object {
        @Deprecated(message = "Not used")
        @Suppress("unused")
        private val TAG = PoiResultAdapter::class.java.simpleName
    }

    class PoiViewHolder(binding: RatingCardBinding) : BindingViewHolder<RatingCardBinding>(binding)

    /**
     * Reads the saved list on every call and matches by place id; the last match wins, and a null
     * id returns false without scanning.
     */
    private fun findSavedLocation(placeId: String?): Pair<Boolean, String?> {
        val savedLocationList = RecentRouteLocationManager.getSavedLocationList(context)
        var name = ""
        var isSaved = false
        placeId?.let {
            savedLocationList.forEach {
                if (placeId == it.placeId) {
                    isSaved = true
                    name = it.name
                }
            }
        }

        return Pair(isSaved, name)
    }

    override fun onBindViewHolder(holder: PoiViewHolder, index: Int) {
        val poi = poiResults[index]
        val pair=findSavedLocation(poi.googlePlaceId)
        // A saved place offers the rename action and shows its saved name instead of the dealer
        // name.
        if(pair.first)
        {
            holder.binding.secondaryButton.text= context.getString(R.string.rename_Location).uppercase()

            holder.binding.labelView.text =pair.second
        }else {
            holder.binding.secondaryButton.text= context.getString(R.string.Save_Location).uppercase()
            holder.binding.labelView.text =poi.dealerName
        }

        // The distance is scaled by 1000 and truncated before formatting, so 1.2345 becomes 1234.
        holder.binding.timeView.text =
            NavigationUtils.formatDistanceText((poi.distance * 1000).toInt())

        poi.googleRating
        holder.binding.ratingBar.rating = poi.googleRating.toFloat()
        holder.binding.valueView.text = poi.googleRating.toString()

        // The check ignores case, and any status other than OPEN shows Closed.
        if (poi.gmbOpenStatus.equals("OPEN", true)) {
            holder.binding.dateView.text = "Open"

        } else {
            holder.binding.dateView.text = "Closed"

        }

        holder.binding.countView.visibility = View.INVISIBLE
        // The image path from the poi is appended to a fixed host.
        val photoUrl="https://devcdn.example"+poi.primaryImageMobile

        AppUtils.loadImage(context,photoUrl, holder.binding.thumbnailImage)
        // An empty type is skipped because poiType[0] would throw; otherwise the first letter is
        // upper-cased and the rest lower-cased, so FUEL becomes Fuel.
        if(poiType.isNotEmpty()){
            holder.binding.titleView.text = AppUtils.formatText(poiType[0].toString().uppercase(Locale.ROOT) + poiType.substring(1).lowercase(Locale.ROOT),context)
        }

        // Listeners are set again on every bind, so a recycled card never keeps an earlier row's
        // poi or index.
        holder.binding.root.setOnClickListener {
            onPoiClick(index, poi, it)
        }
        holder.binding.primaryButton.setOnClickListener {
            onButtonClick(poi, it)
        }
        holder.binding.secondaryButton.setOnClickListener {
            onSaveLocationClick(poi, it)
        }




    }

    private fun onPoiClick(index:Int,place: CuratedPoi, view: View) {
        // Forwards the row index and the curated poi with a false flag, leaving the Google result
        // empty.
        poiItemSelectedListener.onPoiItemSelected(false,index,null,place)
    }
    private fun onButtonClick(place: CuratedPoi, view: View) {
        this.buttonClickListener.onPoiButtonClick(null, place)
    }
    private fun onSaveLocationClick(place: CuratedPoi, view: View) {
        saveLocationListener.onSaveLocation(null, place)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The view is inflated without attaching it, since RecyclerView adds it to the parent
        // itself.
        return DataBindingUtil.inflate<RatingCardBinding>(
            inflater,
            R.layout.poi_horizontal_list_item,
            parent,
            false
        ).let {
            PoiViewHolder(
                it
            )
        }
    }

    override fun getItemCount(): Int {
        return poiResults.size
    }


}
