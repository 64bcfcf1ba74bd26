/*
 * Lists the information entries of the cluster settings, each a label with a value line, and
 * forwards a tapped label to ClusterSettingItemClickListener. For the notifications entry the
 * value is built from viewModel.notifications. Firmware version and certificates rows get an empty
 * value. Labels are matched to localized strings ignoring case.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import app.settings2.NavigationSettingsViewModel
import uq.ClusterSettingItemClickListener

class ClusterInfoAdapter(
    private val infoList : Array<String>,
    private val onClusterSettingItemClickListener : ClusterSettingItemClickListener,
    private val viewModel: NavigationSettingsViewModel,
    private val mContext: Context
) : RecyclerView.Adapter<ClusterInfoAdapter.ClusterInfoViewHolder>()  {

    class ClusterInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvClusterName)
        val valueView: TextView = itemView.findViewById(R.id.tvSelected)
        val layout: View = itemView.findViewById(R.id.cluster_settings_layout)
    }

    override fun onBindViewHolder(holder: ClusterInfoViewHolder, position: Int) {
        // Guards against positions past the array. The click listener captures this position, so
        // the label reported is the one bound here.
        if(infoList.size > position){
            holder.nameView.text = infoList[position]
            holder.layout.setOnClickListener {
                infoList[position]?.let { onClusterSettingItemClickListener.onClusterSettingClick(it) }
            }

            if(infoList[position].equals(mContext.getString(R.string.info_notification),true)){
                // An empty notification list leaves the value text untouched.
                if (viewModel.notifications.size > 0) {
                    // A single entry replaces the text; several entries are appended to a cleared
                    // view, so a rebind does not repeat them.
                    if (viewModel.notifications.size == 1)
                        holder.valueView.text = viewModel.notifications[0]
                    else {
                        holder.valueView.text = ""
                        // Joins the entries with ", " and no trailing separator, so ["A", "B",
                        // "C"] becomes "A, B, C".
                        for (i in 0 until viewModel.notifications.size) {
                            if (i == viewModel.notifications.size - 1)
                                holder.valueView.append(viewModel.notifications[i])
                            else
                                holder.valueView.append(viewModel.notifications[i] + ", ")
                        }
                    }
                }
            }
            else if(infoList[position].equals(mContext.getString(R.string.firmware_version),true)){
                // Cleared so that a recycled holder shows no value left from another row.
                holder.valueView.text = ""
            }
            else if(infoList[position].equals(mContext.getString(R.string.certificates),true)){
                holder.valueView.text = ""
            }
        }
    }

    /**
     * Uses the same item_cluster_setting layout as ClusterSettingAdapter, so both holders look up
     * the same view ids.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterInfoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cluster_setting, parent, false)
        return ClusterInfoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return infoList.size
    }
}
