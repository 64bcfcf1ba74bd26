/*
 * TextView that limits itself to a collapsed line count until it is expanded, after which max
 * lines is unlimited. Clicks toggle the state through ExpandClickListener. An ExpansionState
 * holder can restore the expanded and locked flags and is written back when setExpanded changes
 * them. While locked, setExpanded changes nothing.
 */
package com.google.android.apps.gmm.base.views.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.libraries.navigation.internal.res.ConnectionListener;

import viewstate.ExpansionState;

public final class ExpandableTextView extends TextView {
    /**
     * Max lines while collapsed; 0 when the attribute is absent from the layout.
     */
    private int collapsedLineCount;
    private boolean expansionLocked;
    private boolean expanded;

    public ExpandableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ConnectionListener.EXPANDABLE_TEXT_VIEW);
        this.collapsedLineCount = obtainStyledAttributes.getInt(ConnectionListener.EXPANDABLE_TEXT_VIEW_COLLAPSED_LINE_COUNT, 0);
        obtainStyledAttributes.recycle();
        setOnClickListener(new ExpandClickListener(this));
    }

    /**
     * Copies the flags only; the line limit follows them on the next text change or
     * setCollapsedLineCount call.
     */
    public final void restoreState(ExpansionState expansionState) {
        this.expansionLocked = expansionState.expansionLocked;
        this.expanded = expansionState.expanded;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        super.onTextChanged(charSequence, i, i2, i3);
        int i4 = Integer.MAX_VALUE;
        if (!this.expanded) {
            i4 = this.collapsedLineCount;
        }
        // Reapplying the limit here keeps new text bounded by the current expansion state.
        setMaxLines(i4);
    }

    public final void setCollapsedLineCount(int i) {
        this.collapsedLineCount = i;
        int i2 = Integer.MAX_VALUE;
        if (!this.expanded) {
            i2 = this.collapsedLineCount;
        }
        setMaxLines(i2);
        requestLayout();
    }

    public final void setExpanded(boolean z, ExpansionState expansionState) {
        if (this.expansionLocked) {
            return;
        }
        // Unchanged requests return early, so the holder is written only on an actual change.
        if (z != this.expanded) {
            this.expanded = z;
            int i = Integer.MAX_VALUE;
            if (!this.expanded) {
                i = this.collapsedLineCount;
            }
            setMaxLines(i);
            if (expansionState != null) {
                expansionState.expansionLocked = this.expansionLocked;
                expansionState.expanded = this.expanded;
            }
        }
    }

    public final void toggleExpanded(ExpansionState expansionState) {
        setExpanded(!this.expanded, null);
    }
}
