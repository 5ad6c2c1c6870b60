/*
 * Callback interface that hands a finished list of video items back to its caller.
 */
package com.cyrovex.adelesingle.utils;

import com.cyrovex.adelesingle.model.VideoItem;

import java.util.List;

public interface IOnResultCallBack {
    public void onResult( List<VideoItem> listVideo);
}
