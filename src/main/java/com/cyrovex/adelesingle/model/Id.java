/*
 * Holds the video id that each search result item carries.
 */
package com.cyrovex.adelesingle.model;

public class Id {

    public String videoId;
    
}
