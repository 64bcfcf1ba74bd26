// Stand-in for the Google Navigation SDK: a result handed to its listener on the main thread.
package com.google.android.libraries.navigation;

import android.os.Handler;
import android.os.Looper;

public final class ListenableResultFuture<T> {
    public interface OnResultListener<T> {
        void onResult(T result);
    }

    private final T result;

    ListenableResultFuture(T result) { this.result = result; }

    public void setOnResultListener(OnResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onResult(result));
    }
}
