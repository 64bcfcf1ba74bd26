/*
 * Holds, for a dashboard layout, the binding of an included header together with the layout's
 * views as public final fields. The constructor sets them once and nothing reassigns them. The
 * class declares no bindable variables and no binding logic; a concrete subclass supplies
 * executeBindings and passes in the views it located. Callers then reach each view directly
 * through these fields instead of looking it up by id.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding extends ViewDataBinding {

    /**
     * This is the binding of an included header layout, not a view; that layout's own views are
     * reached through it.
     */
    public final HeaderBinding imageX;

    public final ImageView io;
    public final ImageView mileage;
    public final ImageView ml;
    public final ConstraintLayout connectedLayout;
    /**
     * Typed as a ScrollView, not as a constraint layout as its name might suggest.
     */
    public final ScrollView constraintDashBoard;
    public final ConstraintLayout expandListLayout;
    public final Spinner spinner;
    public final ConstraintLayout deviceDetailsLayout;
    public final ConstraintLayout sectionOne2;
    public final TextView acemeter;
    public final TextView fuel;
    public final TextView mileageX;
    public final TextView km;
    public final TextView ml2;
    /**
     * The numbered text views skip some numbers. Each field still takes the constructor argument
     * that has the same name.
     */
    public final TextView textView21;
    public final TextView textView22;
    public final TextView textView24;
    public final TextView textView25;
    public final TextView textView26;
    public final TextView textView28;
    public final TextView textView31;
    public final TextView textView33;
    public final TextView textView34;
    public final TextView textView35;
    public final TextView textView36;
    public final TextView textView37;
    public final TextView textView38;
    public final TextView textView39;
    public final TextView textView40;
    public final TextView textView41;
    public final TextView textView42;
    public final TextView textView43;
    public final TextView textView44;
    public final TextView textView45;
    public final TextView textView46;
    public final TextView textView47;
    public final TextView textView48;
    public final TextView textView49;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. Every
     * other argument is stored as given, with no null check, so a null argument leaves its field
     * null.
     */
    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount, HeaderBinding imageX, ImageView io, ImageView mileage, ImageView ml, ConstraintLayout connectedLayout, ScrollView constraintDashBoard, ConstraintLayout expandListLayout, Spinner spinner, ConstraintLayout deviceDetailsLayout, ConstraintLayout sectionOne2, TextView acemeter, TextView fuel, TextView mileageX, TextView km, TextView ml2, TextView textView21, TextView textView22, TextView textView24, TextView textView25, TextView textView26, TextView textView28, TextView textView31, TextView textView33, TextView textView34, TextView textView35, TextView textView36, TextView textView37, TextView textView38, TextView textView39, TextView textView40, TextView textView41, TextView textView42, TextView textView43, TextView textView44, TextView textView45, TextView textView46, TextView textView47, TextView textView48, TextView textView49) {
        super(bindingComponent, root, localFieldCount);
        this.imageX = imageX;
        this.io = io;
        this.mileage = mileage;
        this.ml = ml;
        this.connectedLayout = connectedLayout;
        this.constraintDashBoard = constraintDashBoard;
        this.expandListLayout = expandListLayout;
        this.spinner = spinner;
        this.deviceDetailsLayout = deviceDetailsLayout;
        this.sectionOne2 = sectionOne2;
        this.acemeter = acemeter;
        this.fuel = fuel;
        this.mileageX = mileageX;
        this.km = km;
        this.ml2 = ml2;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.textView28 = textView28;
        this.textView31 = textView31;
        this.textView33 = textView33;
        this.textView34 = textView34;
        this.textView35 = textView35;
        this.textView36 = textView36;
        this.textView37 = textView37;
        this.textView38 = textView38;
        this.textView39 = textView39;
        this.textView40 = textView40;
        this.textView41 = textView41;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
        this.textView46 = textView46;
        this.textView47 = textView47;
        this.textView48 = textView48;
        this.textView49 = textView49;
    }
}
