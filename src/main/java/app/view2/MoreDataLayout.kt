/*
 * Shows four MoreData items as a grid of tiles, each with a title and an image, and passes the
 * tapped tile's item to an optional DataItemView.ItemClickListener. setData must be called before
 * any tap is handled, because clicks index the lateinit list. Only the first four items are shown,
 * and any further items are ignored.
 */
package app.view2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.AppUtils
import app.binding.GridLayoutBinding
import app.model.MoreData
import com.galletor.reprime.R

class MoreDataLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

    private var clickListener: DataItemView.ItemClickListener? = null
    private lateinit var moreData: ArrayList<MoreData>
    private lateinit var binding: GridLayoutBinding

    init {
        binding = GridLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.constLayout1.setOnClickListener(this)
        binding.constLayout2.setOnClickListener(this)
        binding.constLayout3.setOnClickListener(this)
        binding.constLayout4.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Tile ids map to list positions, from const_1 to 0 through const_4 to 3, so tapping
            // const_3 sends moreData[2].
            R.id.const_1 -> clickListener?.onItemSelected(moreData[0])
            R.id.const_2 -> clickListener?.onItemSelected(moreData[1])
            R.id.const_3 -> clickListener?.onItemSelected(moreData[2])
            R.id.const_4 -> clickListener?.onItemSelected(moreData[3])
        }
    }

    fun setData(data: ArrayList<MoreData>) {
        // The caller's list is kept by reference and must hold at least four items, or the reads
        // below throw IndexOutOfBoundsException.
        moreData = data
        binding.text1.text = data[0].title
        binding.text2.text = data[1].title
        binding.text3.text = data[2].title
        binding.text4.text = data[3].title


        AppUtils.loadImage(context, data[0].imageUrl, binding.image1)
        AppUtils.loadImage(context, data[1].imageUrl, binding.image2)
        AppUtils.loadImage(context, data[2].imageUrl, binding.image3)
        AppUtils.loadImage(context, data[3].imageUrl, binding.image4)

        invalidate()
    }

    fun setOnBackClickListener(onBackClickListenerData: DataItemView.ItemClickListener) {
        clickListener = onBackClickListenerData
    }


}
