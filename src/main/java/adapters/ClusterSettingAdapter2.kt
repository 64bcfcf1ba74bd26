/*
 * Binds an array of setting names into RecyclerView rows that show the name and, for some names, a
 * summary value from the view model. onCreateViewHolder inflates item_cluster_setting, and the
 * holder looks up its three views once. onBindViewHolder then fills them for each position. The
 * row name, compared without regard to case against string resources, decides which summary is
 * shown. A tap on the settings layout passes the name to the click listener.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import listeners.ClusterSettingItemClickListener
import app.settings2.NavigationSettingsViewModel

/**
 * The type Cluster setting adapter.
 */
class ClusterSettingAdapter2(private val infoList: Array<String>,
                             private val onClusterSettingItemClickListener: ClusterSettingItemClickListener, private val viewModel: NavigationSettingsViewModel, private val mContext : Context) :
        RecyclerView.Adapter<ClusterSettingAdapter2.ClusterSettingViewHolder>() {


    /**
     * On bind view holder.
     *
     * @param holder   the holder
     * @param position the position
     */
    override fun onBindViewHolder(holder: ClusterSettingViewHolder, position: Int) {

        // Skips positions past the end of infoList; getItemCount returns this same size.
        if (infoList.size > position) {


            holder.clusterNameView.text = infoList[position]
            // Replaces any listener left by an earlier binding of this recycled holder, so a tap
            // reports the name at this position.
            holder.settingsLayout.setOnClickListener {
                infoList[position]?.let { onClusterSettingItemClickListener.onItemClicked(it) }
            }

            // equals with ignoreCase true matches the row name to the localized resource text, so
            // list entries must use the same wording as these resources.
            if (infoList[position].equals(mContext.getString(R.string.reset_trip),true)){

                holder.selectedView.text = mContext.getString(R.string.choose_reset)

            }else if (infoList[position].equals(mContext.getString(R.string.analog_content),true)){

                // An empty analog list leaves the summary text as it was.
                if(viewModel.analog.size > 0) {
                    holder.selectedView.text ="";
                    // One entry is shown as it is, and several are joined, e.g. [A, B, C] gives
                    // "A, B, C".
                    if (viewModel.analog.size == 1) {
                        holder.selectedView.text = viewModel.analog[0]
                    } else {
                        holder.selectedView.text ="";
                        // Appends each entry after the text is cleared, with a separator after
                        // every entry except the one at size - 1.
                        for(i in 0..(viewModel.analog.size -1)){
                            if(i == viewModel.analog.size -1) {
                                holder.selectedView.append(viewModel.analog[i])
                            }else
                                holder.selectedView.append(viewModel.analog[i] + ", ")
                        }
                    }
                }
            }else if (infoList[position].equals(mContext.getString(R.string.digital_content),true)){

                // Works like the analog branch but reads viewModel.digital.
                if(viewModel.digital.size > 0) {
                    holder.selectedView.text ="";
                    if (viewModel.digital.size == 1) {
                        holder.selectedView.text = viewModel.digital[0]
                    } else {
                        holder.selectedView.text ="";
                        for(i in 0..(viewModel.digital.size -1)){
                            if(i == viewModel.digital.size -1) {
                                holder.selectedView.append(viewModel.digital[i])
                            }else
                                holder.selectedView.append(viewModel.digital[i] + ", ")
                        }
                    }
                }
            }

        }
    }

    /**
     * On create view holder cluster setting view holder.
     *
     * @param parent   the parent
     * @param viewType the view type
     * @return the cluster setting view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClusterSettingViewHolder {
        // With attachToRoot false, the parent's layout params apply, but RecyclerView attaches the
        // view itself.
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_cluster_setting, parent, false)
        return ClusterSettingViewHolder(view)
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
     * The type Cluster setting view holder.
     *
     * @param itemView the item view
     */
    class ClusterSettingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The Cluster name view.
         */
        val clusterNameView: TextView = itemView.findViewById(R.id.tvClusterName)


        /**
         * Holds the summary value, which is filled only for the names handled in onBindViewHolder.
         */
        val selectedView: TextView = itemView.findViewById(R.id.tvSelected)

        val settingsLayout: View = itemView.findViewById(R.id.cluster_settings_layout)

    }

}
