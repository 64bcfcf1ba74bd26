/*
 * Binds CuratedPoi results into rating rows, showing the saved name when the place matches a saved
 * location and the dealer name otherwise. Distance, rating, open status and a thumbnail come from
 * each result, while the shared poiType string becomes the title of every row. Taps on a row and
 * on its icon go to OnPoiItemSelectedListener with a null Google result and the tapped CuratedPoi.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RatingItemBinding
import analytics.AppUtils
import app.navigation5.NavigationUtils
import app.service.callbacks.OnPoiItemSelectedListener
import com.galletor.reprime.R
import app.places.GooglePoiSearchResult
import app.picture.RecentRouteLocationManager
import poi2.CuratedPoi
import java.util.Locale

class PoiAdapter(
    private var poiType: String,
    private var poiResults: List<CuratedPoi>,
    private val ctx: Context,
    private val onPoiItemSelectedListener: OnPoiItemSelectedListener<GooglePoiSearchResult, CuratedPoi>
) :
    RecyclerView.Adapter<PoiAdapter.PoiViewHolder>() {

    override fun onBindViewHolder(holder: PoiViewHolder, i: Int) {
        val poiResult = poiResults[i]
        var isFavorite = false
        var name = ""
        // The saved list is read from RecentRouteLocationManager on every bind, so a change to
        // saved locations shows the next time the row is bound.
        val savedLocation = findSavedLocation(poiResult.googlePlaceId)
        if (savedLocation.first) {
            isFavorite = savedLocation.first
            name = savedLocation.second
        }
        if (isFavorite) {
            holder.binding.countText.text = name
        } else {
            holder.binding.countText.text = poiResult.dealerName
        }
        // distance is multiplied by 1000 and truncated before formatting, e.g. 2.3456 becomes
        // 2345.
        holder.binding.priceText.text = NavigationUtils.formatDistanceText((poiResult.distance * 1000).toInt())

        holder.binding.ratingBar.rating = poiResult.googleRating.toFloat()
        holder.binding.detailText.text = poiResult.googleRating.toString()

        // Comparison ignores case, so "open" or "Open" also count as open; any other value shows
        // the closed text.
        if (poiResult.gmbOpenStatus.equals("OPEN", true)) {
            holder.binding.statusText.text = ctx.getText(R.string.open)
        } else {
            holder.binding.statusText.text = ctx.getText(R.string.close)
        }
        holder.binding.addressText.visibility = View.INVISIBLE
        var imageUrl = "https://devcdn.example" + poiResult.primaryImageMobile


        AppUtils.loadImage(ctx, imageUrl, holder.binding.thumbnailImage)
        if (poiType.isNotEmpty())
            // Title-cases poiType before localizing it, e.g. "FOOD" becomes "Food". An empty
            // poiType leaves titleText as the recycled holder last had it.
            holder.binding.titleText.text = AppUtils.localizeText(
                poiType[0].toString().uppercase(Locale.ROOT) + poiType.substring(1)
                    .lowercase(
                        Locale.ROOT
                    ), ctx
            )
        // Both click lambdas capture the bind-time position i and are replaced on every bind.
        holder.binding.root.setOnClickListener{onItemClick(i, poiResult, it) }
        holder.binding.iconImage.setOnClickListener{onSaveClick(i, poiResult, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PoiViewHolder {
        val binding = DataBindingUtil.inflate<RatingItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.poi_list_item,
            parent,
            false
        )
        return PoiViewHolder(binding)
    }

    private fun onItemClick(position: Int, viewData: CuratedPoi, view: View) {
        onPoiItemSelectedListener.onPoiItemSelected(true, position, null, viewData)
    }

    private fun onSaveClick(position: Int, viewData: CuratedPoi, view: View) {
        onPoiItemSelectedListener.onPoiSaveClicked(position, null, viewData)
    }

    override fun getItemCount(): Int {
        return poiResults.size
    }

    /**
     * Scans the whole list without stopping at the first match, so when placeIds repeat, the name
     * of the last match wins. A null id always returns (false, "").
     */
    private fun findSavedLocation(savedLocationId: String?): Pair<Boolean, String> {
        var isFavorite = false
        var sName = ""
        val savedLocationList =
            RecentRouteLocationManager.getSavedLocationList(ctx)
        if (savedLocationId != null) {
            for (location in savedLocationList) {
                if (savedLocationId == location.placeId) {
                    isFavorite = true
                    sName = location.name
                }
            }
        }
        return Pair(isFavorite, sName)
    }

    class PoiViewHolder(binding: RatingItemBinding) :
        BindingViewHolder<RatingItemBinding>(binding)

    companion object {
        private val TAG: String = PoiListAdapter::class.java.simpleName
    }
}
