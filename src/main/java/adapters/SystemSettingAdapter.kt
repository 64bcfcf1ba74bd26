/*
 * Binds system setting names into rows that show either a reset layout or a list layout with the
 * setting's current value from NavigationSettingsViewModel. onCreateViewHolder inflates
 * item_system_setting, and the holder looks up its views. onBindViewHolder first sets the name and
 * wires taps on the settings layout to the click listener. It then picks the layout and translates
 * the view model's stored codes into display strings. Row names are matched without regard to case
 * against string resources, so the same text decides both the layout and which value appears.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import listeners.ClusterSettingItemClickListener
import app.settings2.NavigationSettingsViewModel

/**
 * The type System setting adapter.
 */
class SystemSettingAdapter(private val infoList: Array<String>,
                           private val onClusterSettingItemClickListener: ClusterSettingItemClickListener, private val viewModel: NavigationSettingsViewModel, private val mContext : Context) :
        RecyclerView.Adapter<SystemSettingAdapter.SystemSettingViewHolder>() {


    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: SystemSettingViewHolder, position: Int) {

        if (infoList.size > position) {


            holder.clusterNameView.text = infoList[position]
            // Reports the row name on tap through the same listener type the cluster settings list
            // uses.
            holder.settingsLayout.setOnClickListener {
                infoList[position]?.let { onClusterSettingItemClickListener.onItemClicked(it) }
            }

            // Both branches set both visibilities, so a recycled holder that last showed the
            // factory reset row gets its list layout back.
            if (infoList[position].equals(mContext.getString(R.string.factory_reset),true)){
                holder.resetLayout.visibility = View.VISIBLE
                holder.listLayout.visibility = View.GONE
            }else{
                holder.resetLayout.visibility = View.GONE
                holder .listLayout.visibility = View.VISIBLE
            }


            if (infoList[position].equals(mContext.getString(R.string.clock),true)){

                // A format value of true selects the hour_format_1 text, and false selects
                // hour_format_12.
                if (viewModel.format){
                    holder.selectedView.text = mContext.getString(R.string.hour_format_1)
                }else{
                    holder.selectedView.text = mContext.getString(R.string.hour_format_12)
                }
            }else if (infoList[position].equals(mContext.getString(R.string.speed_distance),true)){
                // Only "KILOMETER" and "MILES" change the text, and any other returned value
                // leaves selectedView as it was.
                val speedDistance = viewModel.getspeedDistance()
                if (speedDistance == "KILOMETER"){
                    holder.selectedView.text = mContext.getString(R.string.kilo_meter)

                }else if (speedDistance == "MILES"){
                    holder.selectedView.text = mContext.getString(R.string.miles)

                }
            }else if (infoList[position].equals(mContext.getString(R.string.fuel_consumption),true)){

                // Known codes map to localized labels, e.g. "LTR_100KM" shows R.string.l_100. Any
                // other code is shown as the raw stored string.
                when(viewModel.fuelConsumption){
                    "KM_LTR" -> {
                        holder.selectedView.text = mContext.getString(R.string.km_l)

                    }
                    "MPG_UK" -> {

                        holder.selectedView.text = mContext.getString(R.string.mpg)

                    }
                    "MPG_US" -> {
                        holder.selectedView.text = mContext.getString(R.string.mpgus)
                    }
                    "LTR_100KM" -> {
                        holder.selectedView.text = mContext.getString(R.string.l_100)

                    }
                    else -> holder.selectedView.text = viewModel.fuelConsumption
                }
            }else if (infoList[position].equals(mContext.getString(R.string.temperature),true)){

                // As with speed and distance, only "CELCIUS" and "FARENHEIT" are translated, and
                // other values leave the text unchanged.
                val temperature = viewModel.temperature
                if (temperature == "CELCIUS"){
                    holder.selectedView.text = mContext.getString(R.string.celcius)
                }else if (temperature == "FARENHEIT"){
                    holder.selectedView.text = mContext.getString(R.string.farhenite)
                }

            }else if (infoList[position].equals(mContext.getString(R.string.language),true)){

                // The language value is shown exactly as stored, with no mapping to a resource.
                holder.selectedView.text = viewModel.language

            }
        }
    }

    /**
     * On create view holder system setting view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the system setting view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SystemSettingViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_system_setting, parent, false)
        return SystemSettingViewHolder(view)
    }

    /**
     * Gets item count.
     *
     * @return the item count
     */
    override fun getItemCount(): Int {
        return infoList.size
    }

    /**
     * The type System setting view holder.
     *
     * @param itemView the item view
     */
    class SystemSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The Cluster name view.
         */
        val clusterNameView: TextView = itemView.findViewById(R.id.tvClusterName)


        val selectedView: TextView = itemView.findViewById(R.id.tvSelected)


        val settingsLayout: View = itemView.findViewById(R.id.cluster_settings_layout)

        /**
         * resetLayout and listLayout are alternatives, and onBindViewHolder makes exactly one of
         * them visible for each row.
         */
        val resetLayout: ConstraintLayout = itemView.findViewById(R.id.clReset)
        val listLayout: ConstraintLayout = itemView.findViewById(R.id.clList)

    }

}
