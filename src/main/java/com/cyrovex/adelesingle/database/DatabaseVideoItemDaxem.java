/*
 * Stores video entries in the VideoDaxem table through ActiveAndroid, with the same columns,
 * conversions and query helpers as DatabaseVideoItem but a separate table. Rows therefore never
 * mix with VideoLike rows, and a video can sit in both tables at once. The copy constructor reads
 * each field from a VideoItem, and getVideoModel rebuilds a VideoItem from those fields in
 * constructor order. The static helpers find and delete rows by the mId column, not by the Model
 * row id.
 */
package com.cyrovex.adelesingle.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cyrovex.adelesingle.model.VideoItem;

import java.util.List;

@Table(name = "VideoDaxem")
public class DatabaseVideoItemDaxem extends Model {

	/**
	 * Stays 0 for rows made with the no-argument constructor until setTypeLoadmore is called.
	 */
	@Column(name = "typeLoadmore")
	private int typeLoadmore = 0;
	/** Video unique ID */
	@Column(name = "mId")
	private String mId;
	@Column(name = "mTitle")
	private String mTitle;
	@Column(name = "mThumbnail")
	private String mThumbnail;
	@Column(name = "mDescription")
	private String mDescription;
	/**
	 * A long, so that view counts above the int range are not cut short in storage.
	 */
	@Column(name = "mViewCount")
	private long mViewCount;
	@Column(name = "mPublishAt")
	private String mPublishAt;
	@Column(name = "mPlaylistId")
	private String mPlaylistId;
	@Column(name = "mDuration")
	private String mDuration;
	@Column(name = "categoryTitle")
	private String categoryTitle;
	@Column(name = "groupId")
	private int groupId;
	@Column(name = "thumnailCate")
	private String thumnailCate;

	public DatabaseVideoItemDaxem() {

	}

	/**
	 * Takes all twelve fields from the VideoItem, typeLoadmore included, and leaves the row
	 * unsaved.
	 */
	public DatabaseVideoItemDaxem(VideoItem item) {
		mId = item.getId();
		mTitle = item.getTitle();
		mThumbnail = item.getThumbnail();
		mDescription = item.getDescription();
		mViewCount = item.getViewCount();
		mPublishAt = item.getPublishAt();
		mPlaylistId = item.getPlaylistId();
		mDuration = item.getDuration();
		categoryTitle =  item.getCategoryTitle();
		groupId = item.getGroupId();
		thumnailCate = item.getThumnailCate();
		typeLoadmore = item.getTypeLoadmore();
	}
	
	public int getTypeLoadmore() {
		return typeLoadmore;
	}

	public void setTypeLoadmore(int typeLoadmore) {
		this.typeLoadmore = typeLoadmore;
	}
	
	public void setThumnailCate(String thumnailCate) {
		this.thumnailCate = thumnailCate;
	}
	
	public String getThumnailCate() {
		return thumnailCate;
	}
	
	public void setCategoryTitle(String categoryTitle) {
		this.categoryTitle = categoryTitle;
	}
	
	public String getCategoryTitle() {
		return categoryTitle;
	}
	
	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getGroupId() {
		return groupId;
	}
	
	public void setId(String id) {
		mId = id;
	}

	public String getmId() {
		return mId;
	}

	public void setTitle(String title) {
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getThumbnail() {
		return mThumbnail;
	}

	public void setThumbnail(String thumbnail) {
		mThumbnail = thumbnail;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public String getDescription() {
		return mDescription;
	}

	public long getViewCount() {
		return mViewCount;
	}

	public void setCountView(long viewCount) {
		mViewCount = viewCount;
	}

	public String getPublishAt() {
		return mPublishAt;
	}

	public void setPublishAt(String publishAt) {
		mPublishAt = publishAt;
	}

	public String getPlaylistId() {
		return mPlaylistId;
	}

	public void setPlaylistId(String playlistId) {
		mPlaylistId = playlistId;
	}

	public String getDuration() {
		return mDuration;
	}

	public void setDuration(String duration) {
		mDuration = duration;
	}

	/**
	 * Deletes every row whose mId equals id in this table only; rows for the same video in
	 * VideoLike stay.
	 */
	public static void deleteAVideo(String id) {
		new Delete().from(DatabaseVideoItemDaxem.class).where("mId=?", id).execute();
	}
	
	/**
	 * Finds a row by mId; executeSingle returns at most one row even if the video was saved twice.
	 */
	public static DatabaseVideoItemDaxem getAVideo(String id) {
		return new Select().from(DatabaseVideoItemDaxem.class).where("mId=?", id)
				.executeSingle();
	}
	
	/**
	 * Returns all rows of this table, unfiltered and in no set order.
	 */
	public static List<DatabaseVideoItemDaxem> getListVideo() {
		return new Select().from(DatabaseVideoItemDaxem.class).execute();
	}
	
	/**
	 * Creates a new VideoItem from the stored fields, in the exact parameter order that the
	 * VideoItem constructor expects.
	 */
	public VideoItem getVideoModel() {
		return new VideoItem(mId, mTitle, mThumbnail, mDescription, mViewCount,
				mPublishAt, mPlaylistId, mDuration, categoryTitle, groupId, thumnailCate, typeLoadmore);
	}

}
