/*
 * Callback interface asked to display one chosen video item; FragmentCategory uses its host
 * activity's implementation.
 */
package com.cyrovex.adelesingle.utils;

import com.cyrovex.adelesingle.model.VideoItem;

public interface OnDisplayVideo {
    public void display(VideoItem videoId);
}
