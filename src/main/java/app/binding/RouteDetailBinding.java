package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Holds view references for the route detail layout only. It has no bindable variables or setters,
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
    public final com.galletor.reprime.ui.custom.views.TitleBarView rdTitle;
    public final android.widget.TextView textViewww1;
    public final android.widget.TextView textViewww2;
    public final android.widget.TextView textViewww3;
    public final android.widget.TextView textViewww4;
    public final android.widget.TextView textViewww5;
    public final android.widget.TextView textViewww6;
    public final android.widget.TextView textViewww7;
    public final android.widget.TextView textViewww8;
    public final android.widget.TextView textViewww9;
    public final android.widget.TextView tvARTitle;
    public final android.widget.TextView tvBLTitle;
    public final android.widget.TextView tvBingoTitle;
    public final android.widget.TextView tvStartTitle;
    public final android.widget.TextView tvSuggestions1;
    public final android.widget.TextView tvSuggestions2;
    public final android.view.View viewwwww1;
    public final android.view.View viewwwww2;
    public final android.view.View viewwwww3;
    public final android.view.View viewwwww4;
    public final android.view.View viewwwww5;
    public final android.view.View viewwwww6;

    /**
     * Each argument is bound by position. Many arguments share the TextView, View or LinearLayout
     * type, so a subclass that passes two of them in the wrong order still compiles but wires the
     * wrong views.
     */
    protected RouteDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount, androidx.constraintlayout.widget.Guideline hbottom, androidx.constraintlayout.widget.Guideline htop, android.widget.LinearLayout layoutBody, android.widget.LinearLayout layoutFooter, android.widget.LinearLayout layoutHead, android.widget.LinearLayout lealonet1, android.widget.LinearLayout lealonet2, android.widget.LinearLayout lealonet3, com.galletor.reprime.ui.custom.views.TitleBarView rdTitle, android.widget.TextView textViewww1, android.widget.TextView textViewww2, android.widget.TextView textViewww3, android.widget.TextView textViewww4, android.widget.TextView textViewww5, android.widget.TextView textViewww6, android.widget.TextView textViewww7, android.widget.TextView textViewww8, android.widget.TextView textViewww9, android.widget.TextView tvARTitle, android.widget.TextView tvBLTitle, android.widget.TextView tvBingoTitle, android.widget.TextView tvStartTitle, android.widget.TextView tvSuggestions1, android.widget.TextView tvSuggestions2, android.view.View viewwwww1, android.view.View viewwwww2, android.view.View viewwwww3, android.view.View viewwwww4, android.view.View viewwwww5, android.view.View viewwwww6) {
        // _localFieldCount is the number of observable slots a subclass may register; this class
        // registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.hbottom = hbottom;
        this.htop = htop;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutHead = layoutHead;
        this.lealonet1 = lealonet1;
        this.lealonet2 = lealonet2;
        this.lealonet3 = lealonet3;
        this.rdTitle = rdTitle;
        this.textViewww1 = textViewww1;
        this.textViewww2 = textViewww2;
        this.textViewww3 = textViewww3;
        this.textViewww4 = textViewww4;
        this.textViewww5 = textViewww5;
        this.textViewww6 = textViewww6;
        this.textViewww7 = textViewww7;
        this.textViewww8 = textViewww8;
        this.textViewww9 = textViewww9;
        this.tvARTitle = tvARTitle;
        this.tvBLTitle = tvBLTitle;
        this.tvBingoTitle = tvBingoTitle;
        this.tvStartTitle = tvStartTitle;
        this.tvSuggestions1 = tvSuggestions1;
        this.tvSuggestions2 = tvSuggestions2;
        this.viewwwww1 = viewwwww1;
        this.viewwwww2 = viewwwww2;
        this.viewwwww3 = viewwwww3;
        this.viewwwww4 = viewwwww4;
        this.viewwwww5 = viewwwww5;
        this.viewwwww6 = viewwwww6;
    }
}
