/*
 * Shows vehicle names with check boxes whose checked state is restored from selectedVehicleList on
 * each bind. Any toggle is reported to AppSelectionListener with the vehicle name. The adapter
 * only reads selectedVehicleList and never adds to or removes from it.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import uq.AppSelectionListener

class VehicleListAdapter(
    private val vehicleList: Array<String>,
    private val appSelectionListener: AppSelectionListener,
    private val selectedVehicleList : ArrayList<String>

) : RecyclerView.Adapter<VehicleListAdapter.VehicleListViewHolder>()  {

    class VehicleListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvName)
        val checkBox: CheckBox = itemView.findViewById(R.id.cbName)
    }

    override fun onBindViewHolder(holder: VehicleListViewHolder, position: Int) {
        if(vehicleList.size > position){
            holder.nameView.text = vehicleList[position]

            // The listener is removed before isChecked is set, so restoring state on a recycled
            // holder does not report a change.
            holder.checkBox.setOnCheckedChangeListener(null)
            holder.checkBox.isChecked = false
            // A row is checked when its name equals any entry; for example, "Bike" is checked if
            // the list holds "Bike".
            if(selectedVehicleList.size > 0){
                selectedVehicleList.forEach {
                    if(it == vehicleList[position]){
                        holder.checkBox.isChecked = true
                    }
                }
            }

            // Reported on every change, checked or not
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                vehicleList[position]?.let { appSelectionListener.onAppSelected(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleListViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_vehicle, parent, false)
        return VehicleListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return vehicleList.size
    }

}
