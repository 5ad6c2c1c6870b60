/*
 * Callback interface that receives a whole Result so it can be shown as a category list.
 */
package com.cyrovex.adelesingle.utils;

import com.cyrovex.adelesingle.model.Result;

public interface IRshowCategory {
    public void onShowListcategory(Result result);
}
