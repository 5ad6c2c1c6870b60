package com.cyrovex.adelesingle.model;

/**
 * Holds the videoId and duration strings taken from an item's contentDetails.
 */
public class ContentDetails {

    /** Video id */
    public String videoId;
    /** Video duration */
    public String duration;
    
}
