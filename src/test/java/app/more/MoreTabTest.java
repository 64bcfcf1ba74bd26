/*
 * Drives the home activity's More tab under Robolectric. openMoreTab opens the activity on its
 * Service tab, selects bottom-navigation item 3 and drains the main looper; each test then clicks
 * views and reads back the intent the activity recorded. The cards arrive asynchronously from the
 * host's API, so the tests wait through rk.Host.await before touching them. The last test moves
 * from two More pages to other tabs and waits for More's reload to answer before checking which
 * tab fragment is shown.
 */
package app.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.home.homescreen.view.REHomeActivity;
import com.galletor.reprime.ui.home.navigation.activity.ManageDeviceActivity;
import com.galletor.reprime.ui.home.navigation.fragment.NavigationTab;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;

import app.listeners.MoreListener;
import app.model.MoreData;
import pairing.PairingService;

@RunWith(RobolectricTestRunner.class)
public class MoreTabTest {

    @Before
    public void host() throws Exception {
        // Runs before every test, so the host's server is up before openMoreTab starts the loads
        // that the awaits below depend on.
        rk.Host.start();
    }

    private static REHomeActivity openMoreTab() {
        // Opened on its Service tab, as a service notification does, to keep the map tab out of the test.
        Intent start = new Intent().putExtra("isServiceNotification", true);
        // setup() takes the activity through create, start and resume and makes it visible, so
        // findViewById and performClick work on real views.
        REHomeActivity home = Robolectric.buildActivity(REHomeActivity.class, start).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.home_bottom_navigation)).setSelectedItemId(3);
        // Selecting the item posts the fragment change; idling the main looper runs it, so the
        // tab's views exist when the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void myDeviceRowOfTheMoreTabOpensManageDevice() {
        REHomeActivity home = openMoreTab();
        home.findViewById(R.id.constraint_top).performClick();
        // Robolectric records a started activity instead of launching it; a null here, meaning
        // nothing was started, fails on getComponent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ManageDeviceActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void moreCardsComeFromTheAppApiAndOpenTheirFeature() throws Exception {
        REHomeActivity home = openMoreTab();
        // The cards are built only after the API answers, so const_1 is null until then and
        // clicking earlier would throw.
        rk.Host.await(() -> home.findViewById(R.id.const_1) != null);
        assertEquals("Finance", ((TextView) home.findViewById(R.id.txt_1)).getText().toString());
        home.findViewById(R.id.const_1).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("http://localhost:8080/finance", next.getDataString());
    }

    @Test
    public void anotherTabOpensFromAPageOfMore() throws Exception {
        REHomeActivity home = openMoreTab();
        View tabs = home.findViewById(R.id.home_bottom_navigation);
        // More → Genuine parts (in the grid) → Service, then More → Wanderlust (a card alone) → Navigation.
        String[][] paths = {{"Genuine parts", "Service", "tab_2"}, {"Wanderlust", "Navigation", "tab_0"}};
        for (String[] path : paths) {
            // Touching More each round leaves the other tab and rebuilds the cards, which is why
            // the first card is awaited again.
            touch(tabs, "More");
            rk.Host.await(() -> home.findViewById(R.id.const_1) != null);
            touch(home.findViewById(R.id.home_container), path[0]);
            // The page shows its title once, in its title bar.
            ArrayList<View> titles = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches any view in the container whose text contains the
            // title, ignoring case, so a count above one means another view on screen shows it
            // too.
            home.findViewById(R.id.home_container).findViewsWithText(titles, path[0], View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, titles.size());
            touch(tabs, path[1]);
            // More's load, started again as the tab's page is left, has answered.
            boolean[] answered = {false};
            // The one-element array lets the anonymous listener set a flag the await lambda can
            // read; success and failure both end the wait.
            PairingService.getInstance().register(new MoreListener() {
                public void onMoreItemsLoaded(ArrayList<ArrayList<MoreData>> data) { answered[0] = true; }
                public void onLoadFailed(String error) { answered[0] = true; }
            });
            rk.Host.await(() -> answered[0]);
            // findFragmentByTag returns null when no fragment has that tag, which fails the test
            // here; isShown also needs every ancestor to be visible.
            assertTrue(home.getSupportFragmentManager().findFragmentByTag(path[2]).requireView().isShown());
        }
    }

    /** A finger on the shown view under this one whose text is the given text, once the frame has laid the screen out. */
    private static void touch(View under, String text) {
        // Runs main-looper work due within 20 ms, such as the next layout pass, before the view
        // with that text is searched for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        NavigationTab.INSTANCE.touch(NavigationTab.INSTANCE.withText(under, text));
    }
}
