/*
 * Binds PhotoItem pictures into image cells in one of two modes fixed at construction. Mode 1
 * always shows five cells: selected images fill the first cells with a delete button, and the rest
 * stay blank. Mode 2 shows one cell per image and no delete button. Clicks are handled in the view
 * holder. Delete removes the item from the list, redraws and reports the new list to the listener,
 * while tapping the image reports its position. The list is the caller's own object, so removals
 * change it for the caller too.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import app.picture.PhotoItem;
import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.EditBreadcrumbTrailFragment;

import java.util.List;

public class BreadcrumbImageAdapter extends RecyclerView.Adapter<BreadcrumbImageAdapter.ImageViewHolder> {

    private final Context context;
    private final List<PhotoItem> images;
    /**
     * Single mode for the whole adapter; it decides the item count, the binding branch and the
     * delete button's visibility.
     */
    private final int viewType;
    private final BreadcrumbImageListener listener;
    private  EditBreadcrumbTrailFragment trailFragment = new EditBreadcrumbTrailFragment();

    public interface BreadcrumbImageListener {
        void onAddImageClicked(int position);
        void onImagesChanged(List<PhotoItem> images);
    }

    public BreadcrumbImageAdapter(Context context, int viewType, List<PhotoItem> images, BreadcrumbImageListener listener) {
        this.context = context;
        this.viewType = viewType;
        this.images = images;
        this.listener = listener;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both modes inflate the same layout; the mode differences are applied in the holder and
        // in binding.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_bct_img_view, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        try {
            if (this.viewType == 1) {
                // Edit mode binds five cells whatever the list size, so the index is checked
                // first. With two images, positions 0 and 1 show pictures and positions 2 to 4
                // take the blank branch.
                if (!images.isEmpty() && position < images.size() && images.get(position).isSelected()) {
                    AppUtils.loadImage(context, images.get(position).getName(), holder.addImageView);
                    if (images.get(position).getName().startsWith("https://")) {
                        trailFragment.loadBitmapIntoCache(context, images.get(position).getName(), position);
                    }
                    holder.deleteImageView.setVisibility(View.VISIBLE);
                } else {
                    // Clearing is needed because a recycled holder may still show the picture it
                    // had before.
                    holder.addImageView.setImageDrawable(null);
                    holder.deleteImageView.setVisibility(View.GONE);
                }
            } else if (this.viewType == 2) {
                // In view mode the count equals images.size(), so every bound position exists in
                // the list.
                AppUtils.loadImage(context, images.get(position).getName(), holder.addImageView);

            }
        } catch (Exception e) {
            // Any failure while binding is only printed, and the cell keeps whatever it showed
            // before.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        if (viewType == 1)
            return 5; /* edit mode always shows five items */
        else
            return images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so only one kind of holder is ever created.
        return viewType;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView addImageView;
        ImageView deleteImageView;

        ImageViewHolder(View view) {
            super(view);
            addImageView = view.findViewById(R.id.bct_add_image);
            deleteImageView = view.findViewById(R.id.bct_del_image);
            deleteImageView.setOnClickListener(this);
            addImageView.setOnClickListener(this);

            if (viewType == 2) {
                // View mode hides the delete button once, at creation, so binding never needs to
                // touch it.
                deleteImageView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                if (view.getId() == R.id.bct_del_image) {
                    // delete button
                    int pos = getBindingAdapterPosition();
                    // The holder can be unbound during layout changes. Returning here avoids
                    // removing an item at an invalid index.
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    images.remove(pos); // remove image from list
                    // A full refresh is used because, in edit mode, every later cell shifts while
                    // the count stays at five.
                    notifyDataSetChanged();
                    listener.onImagesChanged(images);  // notify listener that the images changed
                }
                else if (view.getId() == R.id.bct_add_image) {
                    // In edit mode this position can be a blank slot past the end of the list.
                    listener.onAddImageClicked(getBindingAdapterPosition());
                }
            }
        }
    }
}
