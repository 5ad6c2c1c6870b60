/*
 * Retrofit interface for YouTube Data API calls. Each method sends a GET to a path relative to the
 * base address, turns each @Query argument into a query parameter, and delivers the parsed Result,
 * ResultSearch or Banner to the Callback asynchronously.
 */
package com.cyrovex.adelesingle.server;

import com.cyrovex.adelesingle.model.Result;
import com.cyrovex.adelesingle.model.ResultSearch;
import com.cyrovex.adelesingle.model.banner.Banner;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface RequestAPI {

	@GET("/playlists")
	public void requestPlaylists(@Query("part") String part,
			@Query("maxResults") int maxresults, @Query("channelId") String channelId,
			@Query("key") String key, Callback<Result> response);

	@GET("/channels")
	public void requestGetbanner(@Query("part") String part,
			@Query("id") String id, @Query("key") String key,
			Callback<Banner> response);

	/**
	 * This overload sends pageToken, so a nextPageToken from an earlier Result can be passed to
	 * fetch the following page.
	 */
	@GET("/playlistItems")
	public void requestPlaylistItems(@Query("part") String part,
			@Query("maxResults") int maxresults,
			@Query("playlistId") String playlistId, @Query("key") String key,
			@Query("pageToken") String pageToken, Callback<Result> response);
	
	/**
	 * This overload sends no pageToken, so it asks for the first page only.
	 */
	@GET("/playlistItems")
	public void requestPlaylistItems(@Query("part") String part,
			@Query("maxResults") int maxresults,
			@Query("playlistId") String playlistId, @Query("key") String key,
			Callback<Result> response);
	
	@GET("/videos")
	public void requestVideoList(@Query("part") String part,
			@Query("id") String id, @Query("key") String key,
			Callback<Result> response);
	
	/**
	 * part, type and maxResults are fixed in the path; only channel, keyword and key vary.
	 */
	@GET("/search?part=id&type=video&maxResults=50")
	public void requestSearchVideos(@Query("channelId") String channelId,
			@Query("q") String keyword, @Query("key") String key, Callback<ResultSearch> response);
	
	@GET("/search")
	public void requestRelatedVideos(@Query("part") String part,
			@Query("type") String type, @Query("channelId") String channelId,
			@Query("relatedToVideoId") String relatedTo, @Query("key") String key,
			Callback<ResultSearch> response);
	
	
}
