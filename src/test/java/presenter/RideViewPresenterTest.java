/*
 * Signs in a rider and asks RideViewPresenter for rides with that rider's id, then with another
 * id, then for details. Each view call is recorded as its name followed by a user id or the raw
 * argument. The own id must yield the rider's profile, the other id an error, and details the
 * rider's own.
 */
package presenter;

import static org.junit.Assert.assertEquals;

import com.galletor.reprime.application.REApplication;
import com.galletor.reprime.ui.userdatavalidation.SignedInRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.RideModel;
import user.UserProfileResponse;
import views.RideView;

@RunWith(RobolectricTestRunner.class)
public class RideViewPresenterTest {

    @Test
    public void loadsOnlyTheSignedInRidersProfile() {
        SignedInRider.signIn("9100000031");
        // The id is read from the login response that signIn stored, so it always matches the
        // signed-in rider.
        String userId = REApplication.getInstance().getLoginResponse().getData().getUser().getUserId();
        List<Object> calls = new ArrayList<>();
        RideView view = (RideView) Proxy.newProxyInstance(RideView.class.getClassLoader(),
                new Class<?>[]{RideView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    // A UserProfileResponse is reduced to its user id so the list compares with
                    // equals; any other first argument, null included, is kept as is.
                    calls.add(args[0] instanceof UserProfileResponse
                            ? ((UserProfileResponse) args[0]).getData().getUser().getUserId() : args[0]);
                    return null;
                });
        RideViewPresenter presenter = new RideViewPresenter(view, new RideModel());
        presenter.loadRides(userId);
        presenter.loadRides("another-rider");
        presenter.loadDetails(userId);
        // Pairs in order: showProfile with the rider's id, showError with a null argument for
        // "another-rider", showDetails with the rider's id.
        assertEquals(Arrays.asList("showProfile", userId, "showError", null, "showDetails", userId), calls);
    }
}
