/*
 * Binds an array of appearance labels to rows that show each label with its current value read
 * from NavigationSettingsViewModel. A row click hands its label to AppearanceItemListener, so the
 * label text is both what is shown and what identifies the chosen setting. The value shown is
 * picked by comparing the label with localized strings from mContext, so the labels must come from
 * those same resources.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import app.settings2.NavigationSettingsViewModel
import uq.AppearanceItemListener

class AppearanceAdapter(
    private val appearanceList : Array<String>,
    private val onAppearanceListener : AppearanceItemListener,
    private val viewModel: NavigationSettingsViewModel,
    private val mContext: Context
) : RecyclerView.Adapter<AppearanceAdapter.AppearanceViewHolder>()  {

    class AppearanceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tvAppearanceName)
        val selectedView: TextView = itemView.findViewById(R.id.tvAppearanceSelected)
        val settingsLayout: View = itemView.findViewById(R.id.cluster_settings_layout)
    }

    /**
     * Positions beyond the array are ignored. Labels are compared with ignoreCase false, so
     * matching here is case-sensitive, unlike the cluster adapters that pass true.
     */
    override fun onBindViewHolder(holder: AppearanceViewHolder, position: Int) {
        if(appearanceList.size > position){
            holder.titleView.text = appearanceList[position]

            holder.settingsLayout.setOnClickListener {
                appearanceList[position]?.let { onAppearanceListener.onAppearanceClick(it) }
            }


            if(appearanceList[position].equals(mContext.getString(R.string.golden_line),false)){
                holder.selectedView.text = viewModel.goldenLine
            }

            if(appearanceList[position].equals(mContext.getString(R.string.background),false)){
                // The background row depends on the app-wide connection type. On TRIPPER it shows
                // viewModel.mode as is; otherwise the raw values "AUTO" and "DARK" of
                // viewModel.background are mapped to localized labels.
                when (REApplication.getInstance().connectionType) {
                    REApplication.ConnectionType.TRIPPER ->    holder.selectedView.text = viewModel.mode
                    else ->{
                        val mode = viewModel.background
                        if(mode == "AUTO"){
                            holder.selectedView.text = mContext.getString(R.string.auto)
                        }
                        else if(mode == "DARK"){
                            holder.selectedView.text = mContext.getString(R.string.dark_theme)
                        }
                    }
                }

            }

            if(appearanceList[position].equals(mContext.getString(R.string.brightness),false)){
                // Brightness is not text in the view model, so it is shown as its toString result.
                holder.selectedView.text = viewModel.brightness.toString()
            }


            if(appearanceList[position].equals(mContext.getString(R.string.screen_type),false)){
                holder.selectedView.text = viewModel.screenType
            }
        }
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView adds the view to the parent
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppearanceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_appearance, parent, false)
        return AppearanceViewHolder(view)
    }

    override fun getItemCount(): Int {
        return appearanceList.size
    }
}
