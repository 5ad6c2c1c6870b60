/*
 * Medium-size thumbnail of an item, reached through its inner url field.
 */
package com.cyrovex.adelesingle.model;

public class Thumbnails {
    
    public Thumbnail medium;

    public class Thumbnail {
        public String url;
    }
}
