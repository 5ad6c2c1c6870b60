/*
 * Plain data holder with two ways to fill it: the no-argument constructor plus setters, which
 * YoutubeController uses for each row of a video-list response, or the constructor that takes
 * every field in declared order. The screens only read it back: VideoAdapter formats its duration,
 * view count and publish date, and Utils uses its id and title for favourites, history and
 * sharing.
 */
package com.cyrovex.adelesingle.model;

/**
 * One video row as the screens show it: a video of a playlist, or (typeLoadmore 1) the "load more"
 * row that ends a playlist's group. DatabaseVideoItem and DatabaseVideoItemDaxem store the same
 * fields.
 */
public class VideoItem {

    /**
     * Video id; the history and favourite lookups in Utils key on it, and the share link appends
     * it to the watch URL. A load-more row built by YoutubeController leaves it null.
     */
    private String id;
    private String title;
    private String thumbnail;
    private String description;
    /**
     * Set through setCountView; stays 0 when the response carries no statistics part.
     */
    private long viewCount;
    /**
     * Raw timestamp as received, for example "2016-03-12T08:30:00.000Z"; Utils.getTime turns it
     * into "12/03/2016" for display.
     */
    private String publishAt;
    private String playlistId;
    /**
     * ISO 8601 text such as "PT4M13S", shown as "4:13" by Utils.getTimeDuration; VideoAdapter
     * shows null or empty as blank.
     */
    private String duration;
    private String categoryTitle;
    /**
     * YoutubeController stamps one value on every row of a response, the load-more row included.
     */
    private int groupId;
    /**
     * Thumbnail URL of the playlist the row came from; set only when a category is passed to
     * YoutubeController.
     */
    private String thumnailCate;
    /**
     * Starts at 0, so a row built by the no-argument constructor counts as a video until set to 1.
     */
    private int typeLoadmore = 0;

    public VideoItem() {
    }

    /**
     * Arguments follow field declaration order; most are Strings, so swapping two of them still
     * compiles and only shows up as wrong text on screen.
     */
    public VideoItem(String id, String title, String thumbnail, String description, long viewCount,
                     String publishAt, String playlistId, String duration, String categoryTitle,
                     int groupId, String thumnailCate, int typeLoadmore) {
        this.id = id;
        this.title = title;
        this.thumbnail = thumbnail;
        this.description = description;
        this.viewCount = viewCount;
        this.publishAt = publishAt;
        this.playlistId = playlistId;
        this.duration = duration;
        this.categoryTitle = categoryTitle;
        this.groupId = groupId;
        this.thumnailCate = thumnailCate;
        this.typeLoadmore = typeLoadmore;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public long getViewCount() {
        return viewCount;
    }

    public void setCountView(long viewCount) {
        this.viewCount = viewCount;
    }

    public String getPublishAt() {
        return publishAt;
    }

    public void setPublishAt(String publishAt) {
        this.publishAt = publishAt;
    }

    public String getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(String playlistId) {
        this.playlistId = playlistId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getThumnailCate() {
        return thumnailCate;
    }

    public void setThumnailCate(String thumnailCate) {
        this.thumnailCate = thumnailCate;
    }

    public int getTypeLoadmore() {
        return typeLoadmore;
    }

    public void setTypeLoadmore(int typeLoadmore) {
        this.typeLoadmore = typeLoadmore;
    }
}
