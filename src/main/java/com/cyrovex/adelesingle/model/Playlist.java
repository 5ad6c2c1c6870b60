package com.cyrovex.adelesingle.model;

import java.util.ArrayList;

/**
 * items uses the raw Item type, so id has no declared type here.
 */
public class Playlist {
    
    /** Items of the playlist */
    public ArrayList<Item> items;
}
