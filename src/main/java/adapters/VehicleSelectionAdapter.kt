/*
 * Shows vehicle names with check boxes and caps how many can be selected. Checked state is
 * restored from selectedVehicleList on bind. The running total lives in count, which the caller
 * seeds and the check listener changes. Each toggle reports the vehicle to
 * VehicleSelectionListener, along with whether the limit has been hit.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import uq.VehicleSelectionListener

/**
 * count must start at the number of vehicles already selected, or the cap is reached early or
 * late; for example, maxLimit 3 with two preselected vehicles needs count 2.
 */
class VehicleSelectionAdapter(
    private val vehicleList: Array<String>,
    private val vehicleSelectionListener: VehicleSelectionListener,
    private val selectedVehicleList : ArrayList<String>,
    private val maxLimit : Int,
    private var count : Int
) : RecyclerView.Adapter<VehicleSelectionAdapter.VehicleSelectionViewHolder>() {

    class VehicleSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvName)
        val checkBox: CheckBox = itemView.findViewById(R.id.cbName)
    }

    override fun onBindViewHolder(holder: VehicleSelectionViewHolder, position: Int) {
        if(vehicleList.size > position){
            holder.nameView.text = vehicleList[position]

            // Detaching the listener first keeps the restore of isChecked from running the limit
            // logic and changing count.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = false
            if(selectedVehicleList.size > 0){
                selectedVehicleList.forEach {
                    if(it == vehicleList[position]){
                        holder.checkBox.isChecked = true
                    }
                }
            }

            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                // At the limit a new selection is reverted
                if(count == maxLimit && isChecked){
                    holder.checkBox.isChecked = false
                    vehicleList[position]?.let { vehicleSelectionListener.onVehicleDeselected(it) }
                    vehicleSelectionListener.onLimitStateChanged(true)
                }
                else if(isChecked){
                    // A newly checked box below the limit raises count and clears the limit state.
                    // With maxLimit 3, going from count 2 to 3 allows this check, and the next
                    // check takes the branch above.
                    count++
                    vehicleList[position]?.let { vehicleSelectionListener.onVehicleSelected(it) }
                    vehicleSelectionListener.onLimitStateChanged(false)
                }
                else if(!isChecked){
                    count--
                    holder.checkBox.isChecked = false
                    vehicleList[position]?.let { vehicleSelectionListener.onVehicleDeselected(it) }
                    vehicleSelectionListener.onLimitStateChanged(false)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleSelectionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_vehicle, parent, false)
        return VehicleSelectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return vehicleList.size
    }
}
