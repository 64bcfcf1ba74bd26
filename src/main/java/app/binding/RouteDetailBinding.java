/*
 * Exposes typed references to a layout's views: a title bar, head, body and footer containers,
 * three lealonet layouts, two guidelines, fifteen labels and six plain views. A subclass passes
 * them all in, and each is stored once in the constructor. Nothing here reads or changes the
 * views; callers use the fields directly.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds view references for the navigation settings layout only. It has no bindable variables or setters,
 * so no state needs rebinding, and the fields are final.
 */
public abstract class RouteDetailBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.Guideline hbottom;
    public final androidx.constraintlayout.widget.Guideline htop;
    public final android.widget.LinearLayout layoutBody;
    public final android.widget.LinearLayout layoutFooter;
    public final android.widget.LinearLayout layoutHead;
    public final android.widget.LinearLayout lealonet1;
    public final android.widget.LinearLayout lealonet2;
    public final android.widget.LinearLayout lealonet3;
    /**
     * The only custom view type in the layout; all other fields are framework or ConstraintLayout
     * classes.
     */
    public final com.galletor.reprime.ui.custom.views.TitleBarView titleBar;
    /**
     * Fifteen labels in declaration order; the constructor takes them in the same order, so
     * inserting one shifts every later argument in subclass calls.
     */
    public final android.widget.TextView label1;
    public final android.widget.TextView label2;
    public final android.widget.TextView label3;
    public final android.widget.TextView label4;
    public final android.widget.TextView label5;
    public final android.widget.TextView label6;
    public final android.widget.TextView label7;
    public final android.widget.TextView label8;
    public final android.widget.TextView label9;
    public final android.widget.TextView label10;
    public final android.widget.TextView label11;
    public final android.widget.TextView label12;
    public final android.widget.TextView label13;
    public final android.widget.TextView label14;
    public final android.widget.TextView label15;
    /**
     * Six plain View references, assigned like the labels in the order the constructor lists them.
     */
    public final android.view.View viewwwww1;
    public final android.view.View viewwwww2;
    public final android.view.View viewwwww3;
    public final android.view.View viewwwww4;
    public final android.view.View viewwwww5;
    public final android.view.View viewwwww6;

    /**
     * Each parameter is stored in the field of the same name. Many neighbouring parameters share a
     * type, so swapping two still compiles but leaves the fields pointing at the wrong views.
     */
    protected RouteDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline hbottom, androidx.constraintlayout.widget.Guideline htop, android.widget.LinearLayout layoutBody, android.widget.LinearLayout layoutFooter, android.widget.LinearLayout layoutHead, android.widget.LinearLayout lealonet1, android.widget.LinearLayout lealonet2, android.widget.LinearLayout lealonet3, com.galletor.reprime.ui.custom.views.TitleBarView titleBar, android.widget.TextView label1, android.widget.TextView label2, android.widget.TextView label3, android.widget.TextView label4, android.widget.TextView label5, android.widget.TextView label6, android.widget.TextView label7, android.widget.TextView label8, android.widget.TextView label9, android.widget.TextView label10, android.widget.TextView label11, android.widget.TextView label12, android.widget.TextView label13, android.widget.TextView label14, android.widget.TextView label15, android.view.View viewwwww1, android.view.View viewwwww2, android.view.View viewwwww3, android.view.View viewwwww4, android.view.View viewwwww5, android.view.View viewwwww6) {
        // _localFieldCount goes to ViewDataBinding, which sizes its observed-field slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.hbottom = hbottom;
        this.htop = htop;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutHead = layoutHead;
        this.lealonet1 = lealonet1;
        this.lealonet2 = lealonet2;
        this.lealonet3 = lealonet3;
        this.titleBar = titleBar;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.viewwwww1 = viewwwww1;
        this.viewwwww2 = viewwwww2;
        this.viewwwww3 = viewwwww3;
        this.viewwwww4 = viewwwww4;
        this.viewwwww5 = viewwwww5;
        this.viewwwww6 = viewwwww6;
    }
}
