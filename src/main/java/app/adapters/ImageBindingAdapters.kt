/*
 * Data-binding adapters that map the android:src and android:visibility attributes onto
 * setImageResource and a visible-or-gone switch. The extra functions have no binding annotations
 * of their own and only delegate to those two.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter

object ImageBindingAdapters {
    @BindingAdapter("android:src")
    @JvmStatic fun bindImageSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic fun bindImageResource(view: ImageView, resId: Int) = bindImageSrc(view, resId)

    @JvmStatic fun setImageResource(view: ImageView, resId: Int) = bindImageSrc(view, resId)

    @BindingAdapter("android:visibility")
    @JvmStatic fun bindVisibility(view: View, visible: Boolean) {
        // false maps to GONE, so a hidden view gives up its layout space instead of staying in
        // place.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic fun setVisible(view: View, visible: Boolean) = bindVisibility(view, visible)
}
