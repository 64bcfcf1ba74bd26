/*
 * Drives PasswordPresenter through four change attempts for a freshly signed-in rider and checks
 * the full ordered list of view calls. The calls are recorded by name through a proxy view. All
 * attempts share one PasswordModel, so the password set by the second attempt is the old password
 * the later ones are checked against.
 */
package presenter;

import static org.junit.Assert.assertEquals;

import com.galletor.reprime.ui.userdatavalidation.SignedInRider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.PasswordModel;
import views.PasswordView;

@RunWith(RobolectricTestRunner.class)
public class PasswordPresenterTest {
    private final List<String> calls = new ArrayList<>();
    /**
     * Every proxied call returns null, which only suits view methods returning void or an object.
     */
    private final PasswordView view = (PasswordView) Proxy.newProxyInstance(PasswordView.class.getClassLoader(),
            new Class<?>[]{PasswordView.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });
    private final PasswordPresenter presenter = new PasswordPresenter(view, new PasswordModel());

    @Test
    public void changesThePasswordOnlyWithTheOldOne() {
        SignedInRider.signIn("9100000005");
        presenter.changePassword("", "secret-one", "secret-two");
        presenter.changePassword("", "secret-one", "secret-one");
        presenter.changePassword("wrong-old", "secret-two", "secret-two");
        presenter.changePassword("secret-one", "secret-one", "secret-one");
        // Trace: the first attempt's new and confirmation differ, giving a mismatch error with no
        // loading. The second succeeds with the empty old password. The third has the wrong old
        // password, so it loads and then fails. The fourth's new password equals the old, giving
        // the same-password error without loading.
        assertEquals(Arrays.asList("showPasswordMismatchError", "showLoading", "hideLoading", "showPasswordChanged",
                "showLoading", "hideLoading", "showPasswordChangeFailed", "showSamePasswordError"), calls);
    }
}
