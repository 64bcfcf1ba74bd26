/*
 * Binds the route settings screen, a static list of rows for route options, day/night mode, ETA,
 * voiceover, audio controls and guidance volume, each with title, value text and a separator view.
 * It has no layout expressions, observed fields or included layouts. Its job is to locate the 30
 * views listed in ID_VIEWS, pass them to the parent class and keep the data-binding lifecycle
 * going. Binding passes only clear the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.custom.views.TitleBarView;

public class RouteSettingsBinding2 extends RouteDetailBinding {

    /**
     * Slot 0 of the mapped bindings; the root carries no binding expression.
     */
    private final ConstraintLayout rootLayout;

    /**
     * Starts as all bits set and is reduced to 0x1 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    /**
     * Null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    private static final SparseIntArray ID_VIEWS;

    static {
        // Slots 1 to 30 are the numbered views. The constructor's casts pick each slot by number,
        // so a changed slot here must change there too.
        ID_VIEWS = new SparseIntArray();
        ID_VIEWS.put(R.id.titleBarView_settings, 1);
        ID_VIEWS.put(R.id.guideline_left, 2);
        ID_VIEWS.put(R.id.guideline_right, 3);
        ID_VIEWS.put(R.id.tv_route_options, 4);
        ID_VIEWS.put(R.id.llRouteSettings, 5);
        ID_VIEWS.put(R.id.tv_route_settings_title, 6);
        ID_VIEWS.put(R.id.tv_route_options_value, 7);
        ID_VIEWS.put(R.id.viewRouteSetting, 8);
        ID_VIEWS.put(R.id.tv_appearance_title, 9);
        ID_VIEWS.put(R.id.llDayNight, 10);
        ID_VIEWS.put(R.id.tv_day_night_title, 11);
        ID_VIEWS.put(R.id.tv_day_night_value, 12);
        ID_VIEWS.put(R.id.viewDayNight, 13);
        ID_VIEWS.put(R.id.llEta, 14);
        ID_VIEWS.put(R.id.tv_eta, 15);
        ID_VIEWS.put(R.id.tv_eta_value, 16);
        ID_VIEWS.put(R.id.viewEta, 17);
        ID_VIEWS.put(R.id.tv_sound_and_voice, 18);
        ID_VIEWS.put(R.id.llVoiceOver, 19);
        ID_VIEWS.put(R.id.tv_voiceover, 20);
        ID_VIEWS.put(R.id.tv_voiceover_value, 21);
        ID_VIEWS.put(R.id.viewVoiceover, 22);
        ID_VIEWS.put(R.id.llAudioControls, 23);
        ID_VIEWS.put(R.id.tv_audio_controls, 24);
        ID_VIEWS.put(R.id.tv_audio_control_value, 25);
        ID_VIEWS.put(R.id.viewAudioControls, 26);
        ID_VIEWS.put(R.id.llGuidanceVolume, 27);
        ID_VIEWS.put(R.id.tv_guidance_volume, 28);
        ID_VIEWS.put(R.id.tv_guidance_volume_value, 29);
        ID_VIEWS.put(R.id.viewGuidanceVolume, 30);
    }

    public RouteSettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // The 31 slots are the root at 0 plus the 30 views in ID_VIEWS.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDED_LAYOUTS, ID_VIEWS));
    }

    private RouteSettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to handle. The
        // slots are passed in the parent constructor's parameter order, not in slot order.
        super(bindingComponent, root, 0
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[27]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[19]
                , (TitleBarView) bindings[1]
                , (TextView) bindings[9]
                , (TextView) bindings[25]
                , (TextView) bindings[24]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[28]
                , (TextView) bindings[29]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (View) bindings[26]
                , (View) bindings[13]
                , (View) bindings[17]
                , (View) bindings[30]
                , (View) bindings[8]
                , (View) bindings[22]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings relied on to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests one binding pass, so hasPendingBindings stays true until that pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this bit is set, and executeBindings clears it without reading it.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to apply: the pass just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
