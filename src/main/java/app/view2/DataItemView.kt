/*
 * Shows one MoreData item, its title and an image loaded through AppUtils, in a layout inflated
 * into this ConstraintLayout, and hands that item to an optional listener when clicked. setData
 * must run before any click is handled, because the stored item is lateinit.
 */
package app.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AppUtils
import app.binding.SingleViewMoreBinding
import app.model.MoreData
import com.galletor.reprime.R

class DataItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    private var clickListener: ItemClickListener? = null
    private lateinit var moreData: MoreData
    private lateinit var binding: SingleViewMoreBinding

    init {
        // Attaching to this view makes the inflated layout its child, so the binding's views are
        // drawn inside it.
        binding = SingleViewMoreBinding.inflate(LayoutInflater.from(context), this, true)
        binding.layout.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.const_1 -> clickListener?.onItemSelected(moreData)
        }
    }

    fun setData(data: MoreData) {
        this.moreData = data
        binding.textView.text = data.title
        AppUtils.loadImage(context, data.imageUrl, binding.imageView)
        invalidate()
    }


    fun setOnBackClickListener(onItemClickListener: ItemClickListener) {
        clickListener = onItemClickListener
    }

    interface ItemClickListener {
        fun onItemSelected(data: MoreData)
    }
}
