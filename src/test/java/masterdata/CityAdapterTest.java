/*
 * Parses two cities from JSON, shows them in a RecyclerView under Robolectric, taps the second
 * row's text and checks what the listener received. The listener is a java.lang.reflect.Proxy that
 * records each call as "methodName:firstArgument", so one string shows both which callback fired
 * and with what.
 */
package masterdata;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galletor.reprime.R;
import com.galletor.reprime.ui.userdatavalidation.popup.models.CityModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The city picker lists the master-data cities and reports the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class CityAdapterTest {

    @Test
    public void tappedCityIsReported() {
        // The TypeToken keeps the generic element type, which erasure would otherwise lose, so
        // Gson builds CityModel objects rather than maps.
        ArrayList<CityModel> cities = new Gson().fromJson("[{\"cityName\":\"Pune\"},{\"cityName\":\"Chennai\"}]",
                new TypeToken<ArrayList<CityModel>>() {}.getType());
        List<Object> picked = new ArrayList<>();
        SelectionListener listener = (SelectionListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{SelectionListener.class}, (p, m, a) -> picked.add(m.getName() + ":" + a[0]));
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(new CityAdapter(cities, listener));
        // A parent gives the list layout params, and RecyclerView creates child rows only during
        // layout, so the measure and layout calls come before getChildAt.
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The linear layout manager places rows in adapter order from the top, so child 1 is
        // "Chennai".
        TextView second = list.getChildAt(1).findViewById(R.id.txv_master_item);
        assertEquals("Chennai", second.getText().toString());
        second.performClick();
        // The recorded argument prints as 1, the tapped row's index in the list.
        assertEquals("onCitySelected:1", picked.get(0));
    }
}
