/*
 * Binds one radio row to a ContentViewModel. The row shows the option's title and checked state,
 * and hides a separator view on the row whose position equals count minus one. setOption sets
 * dirty bit 0x1 and invalidateAll sets 0x2. Either bit refreshes the text, check and separator,
 * but only 0x2 attaches the root click listener. A click on the root reaches onItemClick through
 * the listener created in the constructor. onItemClick then forwards the view, position and label
 * to the option's own item listener when the option and that listener both exist.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.adapter.ItemAdapter;
import callback.OnClickListener;
import model.ContentViewModel;

public class WaypointOptionBinding extends RadioItemBinding implements OnClickListener.Listener {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id map: mapBindings fills all four slots from the layout's binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * All bits are set at start, so the row is pending until its first pass.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  @NonNull
  private final View mboundView3;

  /**
   * Created once in the constructor and attached only on an invalidate pass, since it never
   * changes afterwards.
   */
  @Nullable
  private final View.OnClickListener mCallback0;

  public WaypointOptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WaypointOptionBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RadioButton) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (View) bindings[3];
    this.mboundView3.setTag(null);
    this.radioButton.setTag(null);
    this.tvTitleRadioItem.setTag(null);
    setRootTag(root);
    // listeners
    mCallback0 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-invalidate bit; it is the only bit that attaches the root listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 selects the option; any other id returns false.
    if (6 == variableId) {
      setOption((ContentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setOption(@Nullable ContentViewModel Option) {
    this.mOption = Option;
    synchronized(this) {
      // 0x1 refreshes only the option-derived views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields, so no observed object marks this row dirty; only setOption and
    // invalidateAll do.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a setOption arriving mid-pass schedules
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ContentViewModel option = mOption;
    String optionTitleValue = null;
    boolean optionPositionValueOptionCount = false;
    int optionCountValue = 0;
    int optionPositionValue = 0;
    boolean optionSelectedValue = false;
    int optionPositionValueOptionCountValueOptionPositionValue = 0;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null option keeps the defaults: title null, position 0, count 0, not selected. Then 0
        // == -1 is false, so the separator stays VISIBLE.
        if (option != null) {
            // read option.title
            optionTitleValue = option.getTitle();
            // read option.position
            optionPositionValue = option.getPosition();
            // read option.count
            optionCountValue = option.getCount();
            // read option.selected
            optionSelectedValue = option.isSelected();
        }


        // read option.position == option.count-1
        optionPositionValueOptionCount = (optionPositionValue) == ((optionCountValue-1));
        // Example: position 2 with count 3 gives 2 == 2, which is true. That sets bit 0x8 in the
        // local copy and makes the separator GONE. Position 0 sets 0x4 and leaves it VISIBLE.
        if((dirtyFlags & 0x3L) != 0) {
            if(optionPositionValueOptionCount) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


        // read option.position == option.count-1 ? View.GONE : View.VISIBLE
        optionPositionValueOptionCountValueOptionPositionValue = ((optionPositionValueOptionCount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.mboundView3.setVisibility(optionPositionValueOptionCountValueOptionPositionValue);
        // Applies the selection and title read above, or false and null when the option is null.
        CompoundButtonBindingAdapter.setChecked(this.radioButton, optionSelectedValue);
        TextViewBindingAdapter.setText(this.tvTitleRadioItem, optionTitleValue);
    }
    // Runs only on the invalidate pass, so setOption alone never re-attaches the listener.
    if ((dirtyFlags & 0x2L) != 0) {
        // api target 1

        this.mboundView0.setOnClickListener(mCallback0);
    }
  }

  /**
   * Reads mOption at click time, so a row reused for another option reports that option's position
   * and label. A null option, or an option with no listener, makes the click do nothing.
   */
  @Override
  public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // option != null
    boolean diffLBindingOptionJavaLangObjectNull = false;
    // option
    ContentViewModel option = mOption;
    // option != null ? option.clickListener : null
    ItemAdapter.ItemClickListener optionClickListener = null;
    // option.clickListener != null
    boolean optionClickListenerJavaLangObjectNull = false;

    diffLBindingOptionJavaLangObjectNull = (option) != (null);
    if (diffLBindingOptionJavaLangObjectNull) {


        // The listener is taken from the option itself, so each option decides who handles its
        // clicks.
        optionClickListener = option.getListener();

        optionClickListenerJavaLangObjectNull = (optionClickListener) != (null);
        if (optionClickListenerJavaLangObjectNull) {

            // option.clickListener:onItemClick(view, option.position, option.label)
            optionClickListener.onItemClick(callbackArg_0, option.getPosition(), option.getLabel());
        }
    }
  }
}
