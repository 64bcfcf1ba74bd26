package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.IndexedClickListener;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.navigation.fragment.BaseNavigationFragment;

/**
 * Concrete binding that maps six views and gives firstIcon a click listener, an
 * IndexedClickListener built with this binding as its ClickHandler and index 1. The ClickHandler
 * callback onItemClick calls stopSpeechRecognition on the current BaseNavigationFragment variable,
 * if one is set. The listener is created once in the constructor and attached only on a full
 * rebind (bit 0x2). Setting the variable only marks bit 0x1, because the callback reads viewModel
 * when the click happens rather than at bind time.
 */
public class StatusResultBinding extends NavigationItemBinding3 implements IndexedClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status, 2);
        sViewsWithIds.put(R.id.imageView9, 3);
        sViewsWithIds.put(R.id.result, 4);
        sViewsWithIds.put(R.id.error_msg, 5);
    }

    // listeners
    private final View.OnClickListener retryClickListener;

    /**
     * All bits start set; the constructor's invalidateAll then leaves only 0x2.
     */
    private long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;

    public StatusResultBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private StatusResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        this.firstIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, the only bit executeBindings acts on.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 4 is handled; any other id returns false.
        if (4 == variableId) {
            setViewModel((BaseNavigationFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseNavigationFragment viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No view depends on bit 0x1, so a new view model needs no view updates; clicks pick
            // it up through the field.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstIcon.setOnClickListener(this.retryClickListener);
        }
    }

    @Override
    public final void onItemClick(int status, View view) {
        BaseNavigationFragment viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.stopSpeechRecognition();
        }
    }
}
