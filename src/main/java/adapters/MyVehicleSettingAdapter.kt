/*
 * Shows notification items as rows with a title and a checkbox, and checks each row whose key
 * appears in selectedVehicleList. onCreateViewHolder inflates item_my_vehicle, and the holder
 * finds the two views. onBindViewHolder sets the title and restores the check state. It then
 * attaches a listener that reports the toggled item and logs an analytics event. The adapter only
 * reads selectedVehicleList.
 */
package adapters

import analytics.AppUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import listeners.MyVehicleSettingItemListener
import models.NotificationItem

/**
 * The type My vehicle notification setting adapter.
 */
class MyVehicleSettingAdapter(private val vehicleList: Array<NotificationItem?>, private val onMyVehicleSettingItemListener: MyVehicleSettingItemListener
                ,private val selectedVehicleList: ArrayList<String>) :
        RecyclerView.Adapter<MyVehicleSettingAdapter.VehicleViewHolder>() {


    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: VehicleViewHolder, position: Int) {

        if (vehicleList.size > position) {

            // The non-null assertion throws NullPointerException if this slot of vehicleList is
            // null.
            holder.nameView.text = vehicleList[position]!!.title


            // Clears the old listener before isChecked changes. A recycled holder still carries
            // the previous row's listener, which would otherwise fire and report a toggle the user
            // never made.
            holder.checkBox.setOnCheckedChangeListener(null)
            // Starts unchecked and turns on only when some entry in selectedVehicleList equals
            // this item's key, so an empty list leaves it unchecked.
            holder.checkBox.isChecked = false
            if (selectedVehicleList.size > 0){
                for (item in selectedVehicleList){
                    if (item == vehicleList[position]!!.key){
                        holder.checkBox.isChecked = true

                    }
                }
            }

            // This is attached after the state is restored, so only user toggles reach it. Each
            // toggle, on or off, calls onVehicleSelected with the same item.
            holder.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                vehicleList[position]?.let {
                    onMyVehicleSettingItemListener.onVehicleSelected(it)

                    // Maps the item key to the event action, e.g. "MESSAGES" gives "Messages". An
                    // unknown key gives an empty action.
                    val label = when(it.key) {
                        "VEHICLE_ALERTS" -> "Vehicle Check Alert"
                        "CONTEXT_ALERTS" -> "Contextual Alerts"
                        "INCOMING_CALL" -> "Incoming Call"
                        "MESSAGES" -> "Messages"
                        "WEATHER_ALERTS" -> "Weather Alerts"
                        else -> ""
                    }

                    val bundle = Bundle()
                    bundle.putString("eventCategory", "Setting_Options_Selection")
                    bundle.putString("eventAction", label)
                    // The label records the new state, e.g. unticking Incoming Call logs action
                    // "Incoming Call" with label "unchecked".
                    if (isChecked)
                        bundle.putString("eventLabel", "checked")
                    else
                        bundle.putString("eventLabel", "unchecked")
                    bundle.putString("header_title", "Notification Settings")
                    bundle.putString("previous_screen_type", "General")
                    AppUtils.logEvent("Setting_Options_Selection", bundle)

                }
            }

        }
    }

    /**
     * On create view holder my vehicle view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the my vehicle view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_my_vehicle, parent, false)
        return VehicleViewHolder(view)
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    override fun getItemCount(): Int {
        return vehicleList.size
    }


    /**
     * The type My vehicle view holder.
     *
     * @param itemView the item view
     */
    class VehicleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The Name view.
         */
        val nameView: TextView = itemView.findViewById(R.id.tvName)

        val checkBox: CheckBox = itemView.findViewById(R.id.cbName)
    }
}
