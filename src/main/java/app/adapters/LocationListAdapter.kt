/*
 * Lists saved locations, with each row showing a name, an address, an optional options icon and a
 * cluster-marker icon. Row taps go to itemClickListener, and options-icon taps go to
 * optionClickListener.showOptionMenu. Cluster-icon taps go to onItemSelected or onItemUnselected
 * on optionClickListener, chosen by the location's isMarkedForCluster flag. The saved-location
 * count is read from RecentRouteLocationManager on every bind and every icon tap, so the icon
 * follows that store, not the size of the list passed in.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemSaveLocationBinding
import app.picture.RecentRouteLocationManager
import app.service.callbacks.OnLocationOptionListener
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location

/**
 * The adapter only reads the list and never changes it. Both listeners are optional.
 * isWayPointAddFlow decides whether the options icon is shown.
 */
class LocationListAdapter(
    private val locations: List<Location>,private val itemClickListener: ItemActionListener<Location>?,private val optionClickListener: OnLocationOptionListener<Location>?,private val context: Context,private val isWayPointAddFlow:Boolean?
) :
    RecyclerView.Adapter<LocationListAdapter.LocationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val binding =
            DataBindingUtil.inflate<ItemSaveLocationBinding>(LayoutInflater.from(parent.context), R.layout.save_location_item, parent, false)
        return LocationViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        with(holder) {
            binding.textName.text = locations[position].name
            binding.textAddress.text = locations[position].address
            binding.root.setOnClickListener { onItemClicked(position, it) }
            // Only an explicit false shows and wires the options icon; true or null leave it
            // untouched here.
            if(isWayPointAddFlow == false) {
                binding.imgOptions.visibility=View.VISIBLE
                binding.imgOptions.setOnClickListener { onOptionClicked(position, it) }
            }
            // Icon choice works as follows. A marked location gets the selected drawable. An
            // unmarked one gets the white variant while fewer than 5 locations are saved, and the
            // plain drawable from 5 on. For example, a count of 3 gives white and a count of 5
            // gives plain.
            if (locations[position].isMarkedForCluster) {
                binding.savedLocForClusterImg.setImageDrawable(context.getDrawable(R.drawable.ic_cluster_bike_selected_saved_location))
            }else{
                val savedLocationCount = RecentRouteLocationManager.getSavedLocationCount(context)
                if (savedLocationCount < 5) {
                    binding.savedLocForClusterImg.setImageDrawable(context.getDrawable(R.drawable.ic_cluter_bike_saved_location_white))
                } else {
                    binding.savedLocForClusterImg.setImageDrawable(context.getDrawable(R.drawable.ic_cluster_bike_saved_location))
                }

            }
            // The holder is passed along so the tap can swap this row's icon at once, without a
            // rebind.
            binding.savedLocForClusterImg.setOnClickListener { onSavedIconClicked(position, holder,it) }
        }
    }

    override fun getItemCount(): Int {
        return locations.size
    }

    private fun onItemClicked(position: Int, view: View) {
        // The position is the one captured when the row was bound.
        itemClickListener?.onItemAction(position, locations[position])
    }

    private fun onOptionClicked(position: Int, view: View) {
        optionClickListener?.showOptionMenu(locations[position])
    }

    private fun onSavedIconClicked(position: Int, holder: LocationViewHolder,it: View) {
        // For an unmarked location, the selected drawable appears only below 5 saved locations,
        // but onItemSelected is called either way. isMarkedForCluster itself is not changed here;
        // the icon and the callbacks are the only effects.
        if (!locations[position].isMarkedForCluster) {
            val savedLocationCount = RecentRouteLocationManager.getSavedLocationCount(context)
            if (savedLocationCount<5)
                holder.binding.savedLocForClusterImg.setImageDrawable(context.getDrawable(R.drawable.ic_cluster_bike_selected_saved_location))
            optionClickListener?.onItemSelected(position, locations[position])
        } else {
            optionClickListener?.onItemUnselected(position,locations[position])
            holder.binding.savedLocForClusterImg.setImageDrawable(context.getDrawable(R.drawable.ic_cluster_bike_saved_location))
        }
    }

    /**
     * Adds nothing beyond the binding kept by BindingViewHolder.
     */
    class LocationViewHolder(itemView: ItemSaveLocationBinding) : BindingViewHolder<ItemSaveLocationBinding>(itemView) {
    }
}
