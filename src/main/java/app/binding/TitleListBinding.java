/*
 * Binds a list screen layout: two guidelines, a RecyclerView, a TitleBarView, an empty-state
 * TextView and a bindable title string. setTitle is left to a subclass. getTitle returns whatever
 * mTitle currently holds, which is null until something sets it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.ui.custom.views.TitleBarView;

public abstract class TitleListBinding extends ViewDataBinding {
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final RecyclerView itemList;
    public final TitleBarView titleBar;
    public final TextView emptyText;
    @Bindable
    protected String mTitle;

    protected TitleListBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline guidelineStart, Guideline guidelineEnd, RecyclerView itemList, TitleBarView titleBar, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.itemList = itemList;
        this.titleBar = titleBar;
        this.emptyText = emptyText;
    }

    /**
     * Abstract; the subclass decides how the title reaches mTitle and the views.
     */
    public abstract void setTitle(String title);

    /**
     * May return null, since nothing in this class assigns mTitle.
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }
}
