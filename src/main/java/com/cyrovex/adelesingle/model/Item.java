package com.cyrovex.adelesingle.model;

/** Items is a data wrapper of information received from youtube */
public class Item<T> {

    /**
     * The id type varies: String in Result, Id in ResultSearch.
     */
    public T id;
    /** Content details */
    public ContentDetails contentDetails;
    public Snippet snippet;
    public Statistics statistics;
    public Status status;
    
}
