/*
 * Shows one image per PhotoMetadata, fetching each bitmap asynchronously through PlacesService
 * when its row is bound and scaling it to a fixed square before display. The metadata object is
 * stored as the ImageView's tag so that a late callback for a recycled row can tell that the view
 * now belongs to another photo.
 */
package app.adapters

import android.graphics.Bitmap
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PlaceImageBinding
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.model.PhotoMetadata
import com.google.android.libraries.places.api.net.FetchPhotoResponse
import places3.PlacesService

class PhotoAdapter(private val placesEngine: PlacesService, private val photosMetaData: List<PhotoMetadata>) :
    RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {


    override fun onBindViewHolder(holder: PhotoViewHolder, i: Int) {
        val binding = holder.binding
        val metadata = photosMetaData[i]
        // The success callback compares this tag by identity, so when a holder is rebound before
        // its first fetch returns, only the newest bind can draw.
        binding.placeImage.tag = metadata
        // Clearing the image keeps a recycled row from showing the previous photo while the new
        // fetch is pending.
        binding.placeImage.setImageDrawable(null)
        // A successful fetch draws into the binding captured here only if it still shows this
        // photo. A failure only logs a warning and leaves the image as it was.
        placesEngine.fetchPhoto(metadata,
            OnSuccessListener { if (binding.placeImage.tag === metadata) loadPhoto(binding, it) },
            OnFailureListener { logError(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        // Inflated without a parent ViewGroup, so the root gets no layout params from the
        // RecyclerView.
        val binding = PlaceImageBinding.inflate(LayoutInflater.from(parent.context))
        return PhotoViewHolder(binding)
    }

    private fun logError(it: Exception) {
        Log.w(TAG, it.toString())
    }


    private fun loadPhoto(
        binding: PlaceImageBinding,
        response: com.google.android.libraries.places.api.net.FetchPhotoResponse,
    ) {
        val bitmap = response.bitmap
        val imageWidthDp = 250
        val imageHeightDp = 250
        // Worked example: at density 2.0, 250 dp becomes 500 px per side; at density 2.75 it is
        // 687.5, which toInt truncates to 687.
        val density = binding.root.resources.displayMetrics.density
        val imageWidthPx = (imageWidthDp * density).toInt()
        val imageHeightPx = (imageHeightDp * density).toInt()
        // The bitmap is scaled to exactly 250 by 250 dp regardless of its own aspect ratio, with
        // filtering on.
        val scaledImage = Bitmap.createScaledBitmap(bitmap, imageWidthPx, imageHeightPx, true)
        binding.placeImage.setImageBitmap(scaledImage)

    }


    override fun getItemCount(): Int {
        return photosMetaData.size
    }

    class PhotoViewHolder(binding: PlaceImageBinding) : BindingViewHolder<PlaceImageBinding>(binding)

    companion object {
        private val TAG: String = PhotoAdapter::class.java.simpleName
    }
}
