/*
 * Lists POI categories as rows with a name and, for four named categories, a bike icon showing
 * whether the category is marked for the cluster. Tapping the name sends the location to the item
 * listener and logs a navigation analytics event. Tapping the icon sends it to the update
 * listener. Click handling lives in companion functions that take the adapter explicitly and read
 * its listeners. The adapter never changes isMarkedForCluster itself, so a new icon state appears
 * only after the row is rebound.
 */
package app.adapters

import analytics.AppUtils
import analytics.Logger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PoiClusterBaseBinding
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location

class PoiCategoryAdapter constructor(
    private val list: List<Location>,
    private val ctx: Context,
    private var onItemClickListener: ItemActionListener<Location>?,
    private var onCategoryBikeClickListener: ItemUpdateListener<Location>?
) : RecyclerView.Adapter<PoiCategoryAdapter.PoiCategoryViewHolder>() {

    inner class PoiCategoryViewHolder(val viewDataBinding: PoiClusterBaseBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root){}


    companion object {
        /** Handles a click on the POI name and logs the analytics event */
        private fun onPoiNameClicked(adapter: PoiCategoryAdapter, position: Int, poiName: Location, view: View) {
            // The callback runs before the event is logged. A null listener skips the callback,
            // but the event is still logged.
            adapter.onItemClickListener?.onItemAction(position, poiName)

            // Both eventLabel and quick_access_type carry the location name, and header_title is
            // the fixed value NA. The location type goes only to the verbose log, not into the
            // bundle.
            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Quick Access Location Screen")
            bundle.putString("eventCategory", "k_dash_navigation")
            bundle.putString("eventAction", "location_add_interaction")
            bundle.putString("eventLabel", poiName.name)
            bundle.putString("header_title", "NA")
            Logger.logVerbose("header_title", poiName.locationType.name)
            bundle.putString("click_type", "categories")
            bundle.putString("quick_access_type", poiName.name)
            AppUtils.logEvent("k_dash_navigation", bundle)
        }

        /** Handles a click on the cluster bike icon */
        private fun onBikeIconClicked(adapter: PoiCategoryAdapter, position: Int, poiName: Location, view: View) {

            // With no update listener, a tap on the icon does nothing.
            adapter.onCategoryBikeClickListener?.let { d ->
                d.onItemUpdated(position, poiName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): PoiCategoryViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: PoiClusterBaseBinding = PoiClusterBaseBinding.inflate(inflater, parent, false)
        return PoiCategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PoiCategoryViewHolder, position: Int) {
        val poiItem = list[position]
        // Matching uses the raw name before localization, so Location.name must equal one of these
        // four English strings exactly.
        when (poiItem.name) {
            "Service Center", "Restaurants","Gas Station","Parking" -> {
                holder.viewDataBinding.categoryForClusterImg.visibility = View.VISIBLE
                holder.viewDataBinding.categoryForClusterImg.visibility = View.VISIBLE
                // Shows the selected drawable when the category is marked, and the white one
                // otherwise.
                if (poiItem.isMarkedForCluster) {
                    holder.viewDataBinding.categoryForClusterImg.setImageDrawable(ctx.getDrawable(R.drawable.ic_cluster_bike_selected_saved_location))
                } else {
                    holder.viewDataBinding.categoryForClusterImg.setImageDrawable(
                        ctx.getDrawable(R.drawable.ic_cluter_bike_saved_location_white))
                }
            }
            else -> {
                // INVISIBLE keeps the icon's space so names stay aligned across rows. Its click
                // listener is still set below, but an invisible view receives no touches.
                holder.viewDataBinding.categoryForClusterImg.visibility = View.INVISIBLE
            }
        }
        // Only the displayed text is localized; the click handlers receive the Location itself.
        holder.viewDataBinding.categoryPoiItemName.text = AppUtils.getLocalizedText(poiItem.name, ctx)
        holder.viewDataBinding.categoryPoiItemName.setOnClickListener { view ->
            onPoiNameClicked(this@PoiCategoryAdapter, position, poiItem, view)
        }
        holder.viewDataBinding.categoryForClusterImg.setOnClickListener { view ->
            onBikeIconClicked(this@PoiCategoryAdapter, position, poiItem, view)
        }
    }

    override fun getItemCount(): Int = list.size
}
