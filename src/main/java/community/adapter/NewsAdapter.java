/*
 * Shows news items as cards with a thumbnail and a title, and reports a tapped card through
 * NewsClickListener. The holder is an inner class, so it reads the adapter's activity, item list
 * and listener directly. The whole card is the click target, and the item at the holder's current
 * adapter position is passed on.
 */
package community.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import analytics.AppUtils;
import com.galletor.reprime.R;
import feed.NewsItem;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private List<NewsItem> items;
    private Activity activity;
    private final NewsClickListener listener;

    public interface NewsClickListener {
        void onNewsClick(NewsItem newsItem);
    }

    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView launchImage;
        TextView launchName;
        FrameLayout gradientOverlay;
         private NewsViewHolder(View itemView) {
            super(itemView);
            launchName = (TextView) itemView.findViewById(R.id.launch_name);
            launchImage = (ImageView) itemView.findViewById(R.id.launch_image);
            gradientOverlay = itemView.findViewById(R.id.news_gradient);
             // Applied once per holder rather than per bind, so the overlay stays on the view
             // through recycling.
             gradientOverlay.setForeground(activity.getDrawable( R.drawable.foreground_marqueerides_image));
             itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
             int position = getAdapterPosition();
             // While the row has no adapter position, such as during a layout change, the tap is
             // ignored instead of indexing the list with NO_POSITION.
             if (position == RecyclerView.NO_POSITION) return;
             listener.onNewsClick(items.get(position));
        }
    }


    public NewsAdapter(Activity activity, List<NewsItem> items, NewsClickListener listener) {
        this.activity = activity;
        this.items = items;
        this.listener=listener;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_news_and_launches, parent, false);
        return new NewsAdapter.NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        holder.launchName.setText(items.get(position).getNewsTitle());
        String thumbnailImage = items.get(position).getThumbnailImageSrc();
        // The thumbnail path is appended directly to the assets base URL, so it has to be relative
        // to that base.
        AppUtils.loadImage(activity, AppUtils.getUrls().getAssetsURL()+thumbnailImage, holder.launchImage);
    }

    /**
     * A null list counts as empty and gives zero rows.
     */
    @Override
    public int getItemCount() {
        if (items != null && items.size() > 0)
            return items.size();
        else
            return 0;
    }


}
