package weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import analytics.AppUtils;
import app.config.AppConfig;
import retrofit2.Response;
import rk.JsonServer;
import weather2.LocationData;
import weather2.WeatherInfo;

@RunWith(RobolectricTestRunner.class)
public class WeatherRepositoryTest {

    @Test
    public void locationKeyThenForecastFromTheWeatherProxy() throws Exception {
        try (JsonServer server = new JsonServer("/weather/weather/locations/", "{\"Key\":\"204108\"}")
                .add("/weather/weather/forecasts/", "[{\"Temperature\":{\"Value\":31.0,\"Unit\":\"C\"},\"WeatherIcon\":3,"
                        + "\"IconPhrase\":\"Partly sunny\",\"EpochDateTime\":1700000000,\"DateTime\":\"2023-11-14T22:00:00+05:30\"}]")) {
            AppUtils.setConfig(new Gson().fromJson("{\"tbtURL\":\"" + server.url() + "\"}", AppConfig.class));
            List<Object> results = new ArrayList<>();
            WeatherRepository repository = new WeatherRepository(RuntimeEnvironment.getApplication(), new WeatherCallback() {
                public void onForecastLoaded(Response<List<WeatherInfo>> response) { results.add(response.body().get(0)); }
                public void onLocationKeyLoaded(Response<LocationData> response) { results.add(response.body().getKey()); }
                public void onError(String message) { results.add(message); }
            });
            repository.requestLocationKey(18.52, 73.85);
            JsonServer.await(() -> results.size() == 1);
            assertEquals("204108", results.get(0));
            assertTrue(server.requests.get(0), server.requests.get(0).contains("q=18.52"));
            repository.fetchForecastNext24h("204108");
            JsonServer.await(() -> results.size() == 2);
            WeatherInfo info = (WeatherInfo) results.get(1);
            assertEquals(3, info.getWeatherIcon());
            assertEquals(31.0, info.getTemperature().getValue(), 0);
            assertTrue(server.requests.get(1).startsWith("/weather/weather/forecasts/v1/hourly/24hour/204108"));
        }
    }
}
