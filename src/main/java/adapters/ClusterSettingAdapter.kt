/*
 * Shows the top-level cluster settings menu. Each label row gets a short value or description, and
 * a click passes the label to ClusterSettingItemClickListener. The riding mode row derives its
 * text from the two ABS flags in NavigationSettingsViewModel, while the appearance, system and
 * information rows show fixed descriptive strings.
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

/**
 * Labels are matched case-insensitively against localized strings. A label that matches none of
 * them shows no value text.
 */
class ClusterSettingAdapter(
    private val clusterList : Array<String>,
    private val onClusterSettingItemClickListener : ClusterSettingItemClickListener,
    private val viewModel: NavigationSettingsViewModel,
    private val mContext: Context
) : RecyclerView.Adapter<ClusterSettingAdapter.ClusterSettingViewHolder>()  {

    class ClusterSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.tvClusterName)
        val valueView: TextView = itemView.findViewById(R.id.tvSelected)
        val layout: View = itemView.findViewById(R.id.cluster_settings_layout)
    }

    override fun onBindViewHolder(holder: ClusterSettingViewHolder, position: Int) {
        // The click listener captures this position and reports the label found there. Every path
        // below assigns valueView, so a recycled holder never keeps text from another label.
        if(clusterList.size > position){
            holder.nameView.text = clusterList[position]
            holder.layout.setOnClickListener {
                clusterList[position]?.let { onClusterSettingItemClickListener.onClusterSettingClick(it) }
            }

            // The four if blocks cover every combination of prefAbs and ecoAbs, so exactly one of
            // them sets the text. prefAbs true with ecoAbs false gives perf_abs, both true gives
            // selection_riding_1, and both false clears the text.
            if(clusterList[position].equals(mContext.getString(R.string.riding_mode),true)){
                if (viewModel.prefAbs && viewModel.ecoAbs) {
                    holder.valueView.text =mContext.getString(R.string.selection_riding_1)
                }
                if (viewModel.prefAbs && !viewModel.ecoAbs) {
                    holder.valueView.text =mContext.getString(R.string.perf_abs)
                }
                if (!viewModel.prefAbs && viewModel.ecoAbs) {
                    holder.valueView.text = mContext.getString(R.string.eco_abs)
                }
                if (!viewModel.prefAbs && !viewModel.ecoAbs) {
                    holder.valueView.text = ""
                }
            }
            else if(clusterList[position].equals(mContext.getString(R.string.appearance_cluster),true)){
                holder.valueView.text = mContext.getString(R.string.app_descc)
            }

            else if(clusterList[position].equals(mContext.getString(R.string.system),true)){
                holder.valueView.text = mContext.getString(R.string.system_info)
            }
            else if(clusterList[position].equals(mContext.getString(R.string.information),true)){
                holder.valueView.text = mContext.getString(R.string.info_descc)
            }
            else holder.valueView.text = ""
        }
    }

    /**
     * Inflates item_cluster_setting without attaching it; the holder then resolves the name, value
     * and clickable layout views once per row view.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterSettingViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cluster_setting, parent, false)
        return ClusterSettingViewHolder(view)
    }

    override fun getItemCount(): Int {
        return clusterList.size
    }
}
