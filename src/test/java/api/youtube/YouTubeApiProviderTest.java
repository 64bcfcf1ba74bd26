package api.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import youtube.Video;

/** Video details from the configured YouTube base URL: the ids asked that exist, with their snippet and statistics. */
@RunWith(RobolectricTestRunner.class)
public class YouTubeApiProviderTest {

    @Before
    public void host() throws Exception {
        rk.Host.start();
    }

    @Test
    public void videoDetailsAreRequestedAndParsed() throws Exception {
        List<Video> videos = new YouTubeApiProvider().getVideosApi().listVideos("rv-002,unknown", "local-api-key", "items",
                "snippet,statistics").execute().body().getItems();
        assertEquals(1, videos.size());
        assertEquals("Service at home: chain care", videos.get(0).getSnippet().getTitle());
        assertEquals("4100", videos.get(0).getStatistics().getViewCount());
        // Among what the server answered since the start: an earlier test's pictures may still be arriving.
        assertTrue(rk.Host.server.requests.contains(
                "GET /youtube/v3/videos?id=rv-002%2Cunknown&key=local-api-key&fields=items&part=snippet%2Cstatistics"));
    }
}
