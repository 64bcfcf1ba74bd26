package com.google.android.libraries.navigation.internal.acm;

import android.view.View;

/**
 * Click listener that passes its marker to the marker's fd_2 on click.
 */
public final class fc implements View.OnClickListener {
    private fd_2 a;
    private ez_2 b;

    /**
     * Every click passes the stored marker to a.f.
     */
    @Override
    public final void onClick(View view) {
        this.a.f(b);

    }

    public fc(fd_2 manager, ez_2 marker) {
        this.a = manager;
        this.b = marker;
    }
}
