package app.contract;

/**
 * The profile form as its presenter drives it: one callback to show and one to hide each field's
 * error, the form's all-errors state, the valid form and the save's outcome.
 */
public interface ScreenContract {
    void showAllErrors();

    void refreshView();

    void scrollToTop();

    void onConfirm();

    void openSettings();

    void onRetry();

    void showEmptyState();

    void onFinish();

    void hideFirstNameError();

    void onCancel();

    void reloadPage();

    void openLink();

    void onBack();

    void hideLoader();

    void clearCache();

    void showLoader();

    void onDestroy2();

    void dismissDialog();

    void showToast(String message);

    void onUpdateFailed(String errorMessage);
}
