/*
 * Screen told whether a highlight request succeeded, or given the failure message.
 */
package riderequest;

import base.BaseView;

public interface HighlightRequestView extends BaseView {
    void onHighlightSuccess();

    void onHighlightFailure(String message);
}
