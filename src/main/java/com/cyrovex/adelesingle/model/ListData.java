package com.cyrovex.adelesingle.model;

import java.util.ArrayList;

/**
 * A page of rows, with the token that asks the server for the page after it.
 */
public class ListData<T> extends ArrayList<T> {

    private String nextPageToken;

    public void setNextPageToken(String nextPageToken) {
        this.nextPageToken = nextPageToken;
    }
}
