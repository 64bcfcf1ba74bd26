/*
 * Click listener that toggles its ExpandableTextView between expanded and collapsed on every
 * click, passing no ExpansionState to record the change.
 */
package com.google.android.apps.gmm.base.views.core;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
    private final ExpandableTextView textView;

    ExpandClickListener(ExpandableTextView expandableTextView) {
        this.textView = expandableTextView;
    }

    @Override
    public final void onClick(View view) {
        this.textView.toggleExpanded(null);
    }
}
