/*
 * Title, description, publish time, thumbnails and playlist id of one item.
 */
package com.cyrovex.adelesingle.model;

public class Snippet {

    public String publishedAt;
    public String title;
    public String description;
    public Thumbnails thumbnails;
    public String playlistId;
}
