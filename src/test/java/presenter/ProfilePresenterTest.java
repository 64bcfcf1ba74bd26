/*
 * Signs in a rider by mobile number and loads the profile through ProfilePresenter with a proxy
 * view that records method names. It checks that loading shows and hides progress and then
 * dismisses. It also checks that the login response held by REApplication still carries the
 * signed-in mobile afterwards.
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

import model.ProfileModel;
import views.ProfileView;

@RunWith(RobolectricTestRunner.class)
public class ProfilePresenterTest {

    @Test
    public void loadReadsTheSignedInProfile() {
        SignedInRider.signIn("9100000006");
        List<String> calls = new ArrayList<>();
        ProfileView view = (ProfileView) Proxy.newProxyInstance(ProfileView.class.getClassLoader(),
                new Class<?>[]{ProfileView.class}, (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        // The list is checked right after this call with no looper run, so loadProfile must make
        // its view calls before it returns.
        new ProfilePresenter(view, new ProfileModel()).loadProfile();
        assertEquals(Arrays.asList("showLoading", "hideLoading", "showDismissed"), calls);
        assertEquals("9100000006", REApplication.getInstance().getLoginResponse().getData().getUser().getMobile());
    }
}
