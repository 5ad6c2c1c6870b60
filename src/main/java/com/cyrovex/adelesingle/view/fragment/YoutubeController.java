/*
 * Turns a video-list API response into VideoItem rows for one category and hands them to a result
 * callback. onRequestViewList asks requestAPI for the snippet, contentDetails and statistics of
 * the given videoId using mApiKey. The Retrofit success callback copies each returned item's
 * fields into a VideoItem tagged with groupId, appends a trailing load-more row when itemCate has
 * an id, and passes the list to iRcallBack. The shared instance from newInstance holds no state,
 * so all context travels in the method arguments.
 */
package com.cyrovex.adelesingle.view.fragment;

import com.cyrovex.adelesingle.model.Item;
import com.cyrovex.adelesingle.model.Result;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.server.RequestAPI;
import com.cyrovex.adelesingle.utils.IOnResultCallBack;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class YoutubeController {
    private static YoutubeController sInstance = null;
    public static YoutubeController newInstance() {
        if (sInstance == null) {
            sInstance = new YoutubeController();
        }
        return sInstance;
    }

    /**
     * videoId is passed to requestVideoList as the id parameter; iRcallBack gets onResult once on
     * failure, and on success only when result.items is non-null.
     */
    public void onRequestViewList(RequestAPI requestAPI, String videoId,final Item<String> itemCate,final int groupId,String mApiKey,final IOnResultCallBack iRcallBack) {

        requestAPI.requestVideoList("snippet,contentDetails,statistics",videoId, mApiKey, new Callback<Result>() {
            @Override
            public void success(Result result, Response response) {
                if(result.items != null){

                    List<VideoItem> list = new ArrayList<>();
                    for (Item<String> item : result.items) {
                        VideoItem cat = new VideoItem();
                        cat.setId(item.id);
                        // Items without a snippet keep only the id, view count and duration; the
                        // category fields are not copied either, because that copy sits inside the
                        // snippet check.
                        if(item.snippet != null){
                            cat.setDescription(item.snippet.description);
                            cat.setTitle(item.snippet.title);
                            cat.setPublishAt(item.snippet.publishedAt);
                            // Only the medium thumbnail is used; when it is missing, the thumbnail
                            // stays unset.
                            if(item.snippet.thumbnails != null && item.snippet.thumbnails.medium != null){
                                cat.setThumbnail(item.snippet.thumbnails.medium.url);
                            }
                            if(itemCate != null && itemCate.id != null){
                                cat.setPlaylistId(itemCate.id);
                                cat.setCategoryTitle(itemCate.snippet.title);
                                cat.setThumnailCate(itemCate.snippet.thumbnails.medium.url);
                            }
                        }
                        if(item.statistics != null){
                            cat.setCountView(item.statistics.viewCount);
                        }
                        if(item.contentDetails != null){
                            cat.setDuration(item.contentDetails.duration);
                        }
                        // Type 0 marks a normal video row, as opposed to type 1 on the trailing
                        // entry.
                        cat.setTypeLoadmore(0);
                        cat.setGroupId(groupId);
                        list.add(cat);
                    }
                    // Trailing "load more" entry for the category
                    if(itemCate != null && itemCate.id != null){
                        VideoItem cat = new VideoItem();
                        // This row gets only the group id, the playlist id and the category title
                        // and thumbnail, with no video id; for example, 5 returned items give a
                        // list of 6, whose last entry has type 1.
                        cat.setTypeLoadmore(1);
                        cat.setGroupId(groupId);
                        cat.setPlaylistId(itemCate.id);
                        cat.setCategoryTitle(itemCate.snippet.title);
                        cat.setThumnailCate(itemCate.snippet.thumbnails.medium.url);
                        list.add(cat);
                    }
                    iRcallBack.onResult(list);
                }
            }
            // On an error, iRcallBack gets no videos, so the caller stops waiting.
            @Override
            public void failure(RetrofitError error) {
                iRcallBack.onResult(new ArrayList<VideoItem>());
            }
        });
    }
}
