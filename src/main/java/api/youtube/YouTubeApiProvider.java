/*
 * Builds the Retrofit client for the YouTube videos endpoint and hands out YouTubeVideosApi
 * proxies from it. Gson is set to read and write only fields marked @Expose.
 */
package api.youtube;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import analytics.AppUtils;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * youtube api provider class.
 */
public class YouTubeApiProvider {

    private Retrofit retrofit = null;

    /**
     * Creates the videos api.
     * @return YouTubeVideos api object.
     */
    public YouTubeVideosApi getVideosApi() {
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();

        // lazy init and cache retrofit instance.
        if (retrofit == null) {
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                    .build();

            // Built once per provider on the first call; the base URL is read only then, so later
            // config changes do not reach it.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppUtils.getConfig().getYoutubeURL())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();
        }

        return retrofit.create(YouTubeVideosApi.class);
    }
}
