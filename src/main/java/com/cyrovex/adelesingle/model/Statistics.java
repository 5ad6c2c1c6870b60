package com.cyrovex.adelesingle.model;

/**
 * Held as an int, so the largest count it can hold is 2,147,483,647.
 */
public class Statistics {
    
    /** Number of video view */
    public int viewCount;
}
