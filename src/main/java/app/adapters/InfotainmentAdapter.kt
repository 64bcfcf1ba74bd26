/*
 * Shows a one-row list whose card reports whether an infotainment device is connected. The look
 * comes from two inputs: the adapter's connectionType and a connected flag. The flag is read from
 * REApplication.getInstance().isDeviceConnected() when the adapter is built, and setConnected
 * replaces it and rebinds. Tapping the status text forwards to clickListener only when
 * connectionType is not INFOTAINMENT.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.InfotainmentDeviceBinding
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication

class InfotainmentAdapter(
    private val context: Context,
    private val connectionType: REApplication.ConnectionType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Receives status-text taps; while it is null the safe call drops them.
     */
    var clickListener: ItemActionListener<String>? = null
    private var connected = REApplication.getInstance().isDeviceConnected()

    /**
     * Rebinding the whole set is enough here because the list always holds exactly one row.
     */
    fun setConnected(value: Boolean) {
        connected = value
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<InfotainmentDeviceBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_infotainment_device, parent, false
        )
        return InfotainmentViewHolder(binding)
    }

    /**
     * The row count is fixed at one, whatever the connection state.
     */
    override fun getItemCount() = 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates InfotainmentViewHolder.
        with(holder as InfotainmentViewHolder) {
            bind(position)
        }
    }

    private fun onConnectClicked(position: Int, view: View) {
        // The payload is always an empty string, so listeners get only the position, which is 0
        // for the single row.
        clickListener?.onItemAction(position, "")
    }

    inner class InfotainmentViewHolder(private val binding: InfotainmentDeviceBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            if (connectionType != REApplication.ConnectionType.INFOTAINMENT) {
                binding.statusText.setOnClickListener { onConnectClicked(position, it) }
            }
            // Connected styling needs both the flag and the INFOTAINMENT type. For example,
            // connected = true with any other type still shows the disconnected icon and the
            // connect text.
            if (connected && connectionType == REApplication.ConnectionType.INFOTAINMENT) {
                binding.iconImage.setImageResource(R.drawable.ic_infotainment_connected)
                binding.statusText.text = context.getString(R.string.text_connected)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.connected_text
                    )
                )
            } else {
                binding.iconImage.setImageResource(R.drawable.ic_infotainment_disconnected)
                binding.statusText.text = context.getString(R.string.connect_text)
                binding.statusText.setTextColor(
                    ContextCompat.getColor(
                        context, R.color.nav_text_title_color
                    )
                )
            }
        }
    }
}
