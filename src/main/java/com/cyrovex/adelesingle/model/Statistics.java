package com.cyrovex.adelesingle.model;

/**
 * Held as a long, because a popular video's count passes 2,147,483,647.
 */
public class Statistics {
    
    /** Number of video view */
    public long viewCount;
}
