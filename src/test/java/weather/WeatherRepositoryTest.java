/*
 * Chains the repository's two calls: requestLocationKey for a coordinate, then
 * fetchForecastNext24h with the returned key. Each answer reaches the WeatherCallback, which
 * appends the body, the key or the error message to one list. Retrofit calls back on the main
 * thread after Host.start, so the test runs the main looper with Host.await until the list grows.
 */
package weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import weather2.LocationData;
import weather2.WeatherInfo;

/** The weather proxy on the shipped tbt URL: the nearest place's key, then its next 24 hours. */
@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {

    @Before
    public void host() throws Exception {
        // Host.start runs first because it fails if Retrofit was already used, and it sets up the
        // API server and network the repository calls.
        rk.Host.start();
    }

    @Test
    public void locationKeyThenForecastFromTheWeatherProxy() throws Exception {
        List<Object> results = new ArrayList<>();
        WeatherRepository repository = new WeatherRepository(RuntimeEnvironment.getApplication(), new WeatherCallback() {
            public void onForecastLoaded(Response<List<WeatherInfo>> response) { results.add(response.body()); }
            // An error also appends an entry, so a failed call shows up as a wrong value at an
            // index rather than a timeout.
            public void onLocationKeyLoaded(Response<LocationData> response) { results.add(response.body().getKey()); }
            public void onError(String message) { results.add(message); }
        });
        repository.requestLocationKey(19.1, 72.9);
        rk.Host.await(() -> results.size() == 1);
        // The forecast is then requested with the very key the server returned for 19.1, 72.9.
        assertEquals("204842", results.get(0));
        repository.fetchForecastNext24h("204842");
        rk.Host.await(() -> results.size() == 2);
        @SuppressWarnings("unchecked")
        List<WeatherInfo> hours = (List<WeatherInfo>) results.get(1);
        assertEquals(24, hours.size());
        assertEquals(12, hours.get(0).getWeatherIcon());
        assertEquals(82.4, hours.get(0).getTemperature().getValue(), 0); // 28 °C, in Fahrenheit as the hourly forecast answers
        // Epoch times are in seconds, so consecutive hourly entries differ by 3600.
        assertTrue(hours.get(1).getEpochDateTime() - hours.get(0).getEpochDateTime() == 3600);
    }
}
