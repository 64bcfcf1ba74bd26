package api.youtube;

import youtube.VideoListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * youtube videos api definition.
 */
public interface YouTubeVideosApi {

    /**
     * get Videos list.
     * @param id the YouTube video IDs to request.
     * @param key  the API key.
     * @param fields  the fields to be returned in response.
     * @param part the parts to be returned in response.
     * @return VideoListResponse over http.
     */
    @GET("v3/videos")
    Call<VideoListResponse> listVideos(
            @Query("id") String id,
            @Query("key") String key,
            @Query("fields") String fields,
            @Query("part") String part
    );
}
