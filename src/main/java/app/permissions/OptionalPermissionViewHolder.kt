/*
 * Fills one optional permission row through its view binding, putting the heading into both the
 * switch label and the title. A null imageId fails at the !! in bind.
 */
package app.permissions

import androidx.recyclerview.widget.RecyclerView
import app.binding.PermissionItemBinding

class OptionalPermissionViewHolder(private val binding: PermissionItemBinding) :
    RecyclerView.ViewHolder(binding.rootLayout) {

    fun bind(permissions: OptionalPermissionItem) {
        binding.switchButton.text = permissions.headingMain
        binding.title.text = permissions.headingMain
        binding.description.text = permissions.description
        binding.image.setImageResource(permissions.imageId!!)
    }
}
