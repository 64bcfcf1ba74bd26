/*
 * Shows via waypoints as checkbox rows so the user can mark several and remove them together.
 * Checking a box writes isSelected straight into the waypoint objects and reports the whole list
 * to the listener. removeCheckedWaypoints then deletes every selected item from that same mutable
 * list. The list passed in is changed in place, so the caller's reference sees the removals, and
 * this class issues no notify calls afterwards.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding
import app.picture.Waypoint2
import com.galletor.reprime.R

/******************************************************************************************************************
• Adapter which exposes the list of Via Waypoint;
• Shows the waypoints with binary checkbox component
******************************************************************************************************************/

class WaypointRemoveAdapter  constructor(
    private val waypoints: MutableList<Waypoint2>,
    private val listener: OnWaypointsChangedListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the adapter's own backing list, not a copy, each time it is called.
     */
    interface OnWaypointsChangedListener {
        fun onWaypointsChanged(filteredList: MutableList<Waypoint2>)
    }

    /**
     * Selection state lives in the waypoint's isSelected field, not in a set kept by the adapter.
     */
    private fun isChecked(waypoint: Waypoint2): Boolean {
        return waypoint.isSelected
    }

    /**
     * Example: with waypoints A, B and C where only B is selected, the list becomes A and C, and
     * the same list object is returned.
     */
    fun removeCheckedWaypoints(): MutableList<Waypoint2> {
        waypoints.removeIf{isChecked(it)}
        return waypoints
    }

    inner class RemoveWaypointViewHolder(private val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(bindingAdapterPosition: Int) {
            binding.checkBox.setVisibility(View.VISIBLE);
            binding.checkBox.text = waypoints[bindingAdapterPosition].waypoint
            // Every bind reports the list, so onWaypointsChanged also fires when rows scroll into
            // view, not only when a box changes.
            listener.onWaypointsChanged(waypoints)
            // The listener is set before isChecked is restored. Restoring a recycled box can
            // therefore trigger onCheckChanged, which writes back the same isSelected value and
            // notifies the listener again.
            binding.checkBox.setOnCheckedChangeListener{ button, z ->
                onCheckChanged(this@WaypointRemoveAdapter, bindingAdapterPosition, button, z)
            }
            binding.checkBox.isChecked = waypoints[bindingAdapterPosition].isSelected
        }

        private fun onCheckChanged(
            adapter: WaypointRemoveAdapter,
            position: Int,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            val filteredList: MutableList<Waypoint2> = adapter.waypoints
            // Indexes with the position captured at bind time.
            val active = filteredList[position]
            active.isSelected = isChecked
            adapter.listener.onWaypointsChanged(filteredList)
        }
    }   // end of inner class ViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CheckBoxBinding =
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_remove_waypoint, parent, false)

        return RemoveWaypointViewHolder(binding)
    }

    override fun getItemCount(): Int = waypoints.size

    /**
     * The cast holds because onCreateViewHolder only ever returns RemoveWaypointViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RemoveWaypointViewHolder).bind(position)
    }
}
