package api.youtube;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.lang.reflect.Field;

import retrofit2.Retrofit;
import rk.JsonServer;
import youtube.Video;

public class YouTubeApiProviderTest {

    @Test
    public void videoDetailsAreRequestedAndParsed() throws Exception {
        YouTubeApiProvider provider = new YouTubeApiProvider();
        provider.getVideosApi();
        Field field = YouTubeApiProvider.class.getDeclaredField("retrofit");
        field.setAccessible(true);
        try (JsonServer server = new JsonServer("/youtube/v3/videos", "{\"items\":[{\"id\":\"abc\","
                + "\"snippet\":{\"title\":\"Ride day\"},\"statistics\":{\"viewCount\":\"1200\"}}]}")) {
            // The fixed host is swapped for the local server; converter and client stay the provider's.
            field.set(provider, ((Retrofit) field.get(provider)).newBuilder().baseUrl(server.url() + "youtube/").build());
            Video video = provider.getVideosApi().listVideos("abc", "k", "items", "snippet,statistics")
                    .execute().body().getItems().get(0);
            assertEquals("/youtube/v3/videos?id=abc&key=k&fields=items&part=snippet%2Cstatistics",
                    server.requests.get(0));
            assertEquals("Ride day", video.getSnippet().getTitle());
            assertEquals("1200", video.getStatistics().getViewCount());
        }
    }
}
