package com.cyrovex.adelesingle.model;

import java.util.ArrayList;

public class ResultResponse<T> {

    /**
     * Pass this back as pageToken to fetch the following page.
     */
    public String nextPageToken;
    
    public PageInfo pageInfo;
    
    /** Response results include id and statics of one video */
    public ArrayList<Item<T>> items;
    
    /** The class to wrap page response results */
    public class PageInfo{
        public int totalResults;
        public int resultsPerPage;
    }
}
