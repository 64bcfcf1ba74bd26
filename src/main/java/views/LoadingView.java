/*
 * A view that can show and hide a loading indicator.
 */
package views;

public interface LoadingView {
    void showLoading();

    void hideLoading();
}
