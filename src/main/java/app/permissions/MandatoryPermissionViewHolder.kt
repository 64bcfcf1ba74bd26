/*
 * Holds one mandatory permission row. The title, description and image views are looked up once,
 * when the holder is created. bind copies an item's heading, description and drawable id into
 * them, and the adapter calls it on every bind, including rebinds of recycled rows.
 */
package app.permissions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galletor.reprime.R

class MandatoryPermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.permission_card_title)
    private val descriptionView: TextView = itemView.findViewById(R.id.permission_card_description)
    private val imageView: ImageView = itemView.findViewById(R.id.imageview_mandatory)

    fun bind(permissions: MandatoryPermissionItem) {
        titleView.text = permissions.headingMain
        descriptionView.text = permissions.description
        imageView.setImageResource(permissions.imageId)
    }
}
