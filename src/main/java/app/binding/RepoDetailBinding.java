/*
 * An abstract base holding a guideline, two images and a title text view, plus a bindable fragment
 * that a subclass's setter is declared to store.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.ui.home.navigation.fragment.REPOIDetailFragment;

public abstract class RepoDetailBinding extends ViewDataBinding {

    public final Guideline guideline;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView titleText;
    @Bindable
    protected REPOIDetailFragment repoDetailFragment;

    /**
     * The parameter named textView is stored as titleText. Only the setter for the fragment is
     * public; there is no getter.
     */
    protected RepoDetailBinding(Object bindingComponent, View root, int localFieldCount, Guideline guideline, ImageView imageView1, ImageView imageView2, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.guideline = guideline;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.titleText = textView;
    }

    public abstract void setRepoDetailFragment(@Nullable REPOIDetailFragment repoDetailFragment);
}
