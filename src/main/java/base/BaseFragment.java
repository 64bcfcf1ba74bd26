/*
 * Keeps at most one loader dialog per fragment. Showing first hides any earlier dialog, and hiding
 * always clears the reference.
 */
package base;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import analytics.LoaderDialogs;

/**
 * Base of the app's plain (non-navigation) fragments: the shared loader dialog.
 */
public class BaseFragment extends Fragment {

    private ProgressDialog loadingDialog;

    public void showLoading() {
        // Hiding first means that repeated showLoading calls replace the dialog instead of
        // stacking several.
        hideLoading();
        // With no attached activity no dialog is made, and loadingDialog stays null.
        if (getActivity() != null) {
            loadingDialog = LoaderDialogs.createLoaderDialog(getActivity());
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
            // cancelLoader runs only when a dialog was actually showing.
            LoaderDialogs.cancelLoader();
        }
        loadingDialog = null;
    }
}
