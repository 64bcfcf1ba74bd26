package base;

/**
 * A screen that a presenter drives; it shows and hides the loader.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();
}
