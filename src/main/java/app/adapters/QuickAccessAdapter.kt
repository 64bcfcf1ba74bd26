/*
 * Shows Location items as toggleable labels whose background marks whether each item is selected,
 * and reports taps to an optional listener. onBindViewHolder sets the label text and background
 * from the item. It then installs a tap handler that flips the item's isSelected flag, sends an
 * analytics event through AppUtils.trackEvent and calls onItemAction. Selection state lives on the
 * Location objects themselves. A tap that would add a selection is refused with onCancel when
 * RecentRouteLocationManager reports five or more selected items.
 */
package app.adapters

import analytics.AppUtils
import analytics.Logger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuickAccessChildBinding
import app.picture.RecentRouteLocationManager
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import java.util.Locale

class QuickAccessAdapter(
    private val list: List<Location>,
    private val ctx: Context,
    private var onItemClickListener: ItemActionListener<Location>?
) : RecyclerView.Adapter<QuickAccessAdapter.QuickAccessViewHolder>() {

    private companion object {
        @Deprecated("")
        private val TAG = QuickAccessAdapter::class.java.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickAccessViewHolder {
        // Inflated against the parent without attaching it, so the row takes the RecyclerView's
        // layout params.
        val binding = QuickAccessChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return QuickAccessViewHolder(binding)
    }

    override fun onBindViewHolder(holder: QuickAccessViewHolder, position: Int) {
        val poiName = list[position]
        Logger.logDebug("retype", poiName.locationType.name)
        // A type containing "LOCALITY" keeps its raw name; any other type, including a null one,
        // has its name localized.
        if (poiName.type.orEmpty().contains("LOCALITY")) {
            holder.binding.label.text = poiName.name
        } else {
            holder.binding.label.text = AppUtils.localizeName(poiName.name, ctx)
        }
        // The background is set on each bind so that a recycled row does not keep the previous
        // item's look.
        if (poiName.isSelected) {
            holder.binding.label.setBackgroundResource(R.drawable.poi_selected_bg)
        } else {
            holder.binding.label.setBackgroundResource(R.drawable.poi_unselected_bg)
        }
        holder.binding.label.setOnClickListener {
            // Below five selected items, a tap toggles the item either way. At five or more, a tap
            // can only deselect: with a count of 5, tapping a selected label clears it and
            // notifies the listener without an analytics event, while tapping an unselected one
            // changes nothing and calls onCancel.
            if (RecentRouteLocationManager.getSelectedPoiCount(ctx) < 5) {
                if (poiName.isSelected) {
                    holder.binding.label.setBackgroundResource(R.drawable.poi_unselected_bg)
                    // This changes the Location in the list, so the state survives a rebind of
                    // this row.
                    poiName.isSelected = false
                    val screen_page = Bundle()
                    screen_page.putString("screenname", "K Dash Quick Access Location Screen")
                    screen_page.putString("eventCategory", "k_dash_navigation")
                    screen_page.putString("eventAction", "quick_access_location_interaction")
                    // The suffix _remove or _add tells the two toggle directions apart; only the
                    // add event also carries header_title.
                    screen_page.putString("eventLabel", poiName.name + "_remove")
                    screen_page.putString("position", position.toString())
                    screen_page.putString("quick_access_type", poiName.type?.lowercase(Locale.getDefault()))
                    AppUtils.trackEvent("k_dash_navigation", screen_page)
                } else {
                    holder.binding.label.setBackgroundResource(R.drawable.poi_selected_bg)
                    poiName.isSelected = true
                    val screen_page = Bundle()
                    screen_page.putString("screenname", "K Dash Quick Access Location Screen")
                    screen_page.putString("eventCategory", "k_dash_navigation")
                    screen_page.putString("eventAction", "quick_access_location_interaction")
                    screen_page.putString("eventLabel", poiName.name + "_add")
                    screen_page.putString("position", position.toString())
                    screen_page.putString("header_title", "NA")
                    screen_page.putString("quick_access_type", poiName.type?.lowercase(Locale.getDefault()))
                    AppUtils.trackEvent("k_dash_navigation", screen_page)
                }
                // Called after isSelected has changed, so the listener sees the item's new state;
                // position is the one captured at bind time.
                onItemClickListener?.onItemAction(position, poiName)
            } else if (poiName.isSelected) {
                holder.binding.label.setBackgroundResource(R.drawable.poi_unselected_bg)
                poiName.isSelected = false
                onItemClickListener?.onItemAction(position, poiName)
            } else {
                onItemClickListener?.onCancel()
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Keeps the binding itself instead of extending BindingViewHolder.
     */
    inner class QuickAccessViewHolder(binding: QuickAccessChildBinding) : RecyclerView.ViewHolder(binding.root) {
        val binding: QuickAccessChildBinding

        init {
            this.binding = binding
        }
    }
}
