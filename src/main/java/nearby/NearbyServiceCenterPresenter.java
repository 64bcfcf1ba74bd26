/*
 * Passes a search request to the interactor along with the view's success and error handlers as
 * callbacks. The view hears the result directly, and the presenter keeps no state beyond these two
 * references.
 */
package nearby;

import interactor.NearbyServiceCenterInteractor;
import loading.LoadingView;
import request.NearbyServiceCenterRequest;

/** Loads the service centres near the rider into the view. */
public class NearbyServiceCenterPresenter {
    private final LoadingView view;
    private final NearbyServiceCenterInteractor interactor;

    public NearbyServiceCenterPresenter(LoadingView view, NearbyServiceCenterInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    public void fetchServiceCenters(NearbyServiceCenterRequest request) {
        interactor.fetchServiceCenters(request, view::onServiceCentersLoaded, view::onServiceCentersError);
    }
}
