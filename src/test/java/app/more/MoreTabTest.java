package app.more;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    private static REHomeActivity openMoreTab() {
        // Opened on its Service tab, as a service notification does, to keep the map tab out of the test.
        Intent start = new Intent().putExtra("isServiceNotification", true);
        REHomeActivity home = Robolectric.buildActivity(REHomeActivity.class, start).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation)).setSelectedItemId(3);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void myDeviceRowOfTheMoreTabOpensManageDevice() {
        REHomeActivity home = openMoreTab();
        home.findViewById(R.id.constraint_top).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ManageDeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void moreCardsComeFromTheAppApiAndOpenTheirFeature() throws Exception {
        REHomeActivity home = openMoreTab();
        rk.Host.await(() -> home.findViewById(R.id.const_1) != null);
        assertEquals("Finance", ((TextView) home.findViewById(R.id.txt_1)).getText().toString());
        home.findViewById(R.id.const_1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://localhost:8080/finance", next.getDataString());
    }
}
