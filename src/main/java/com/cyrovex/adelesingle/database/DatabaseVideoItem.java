/*
 * Stores video entries in the VideoLike table through ActiveAndroid and converts them to and from
 * VideoItem. The copy constructor takes each field from a VideoItem, and getVideoModel passes the
 * same fields back in a fixed order, so both must change together when a field is added. The
 * static helpers query by the mId column, not by the row id that Model supplies: they delete by
 * video id, fetch one by video id, or fetch all rows. Setters only change the object in memory;
 * the row on disk changes only when the inherited Model persistence is used.
 */
package com.cyrovex.adelesingle.database;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cyrovex.adelesingle.model.VideoItem;

import java.util.List;

@Table(name = "VideoLike")
public class DatabaseVideoItem extends Model {

	/**
	 * Rows built with the no-argument constructor keep 0 here unless setTypeLoadmore is called.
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
	 * Held as a long so that a view count above the int range is stored unchanged.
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

	public DatabaseVideoItem() {

	}

	/**
	 * Copies all twelve fields, including typeLoadmore and the category fields, from the VideoItem
	 * into a new row object.
	 */
	public DatabaseVideoItem(VideoItem item) {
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
	 * Removes every row whose mId equals id, so duplicate rows saved for one video are all deleted
	 * in one call.
	 */
	public static void deleteAVideo(String id) {
		new Delete().from(DatabaseVideoItem.class).where("mId=?", id).execute();
	}
	
	/**
	 * Matches on mId; executeSingle yields at most one row, even when several rows share the same
	 * video id.
	 */
	public static DatabaseVideoItem getAVideo(String id) {
		return new Select().from(DatabaseVideoItem.class).where("mId=?", id)
				.executeSingle();
	}
	
	/**
	 * Returns every row in the table, with no filter and no ordering applied.
	 */
	public static List<DatabaseVideoItem> getListVideo() {
		return new Select().from(DatabaseVideoItem.class).execute();
	}
	
	/**
	 * Builds a fresh VideoItem from the stored columns; the argument order has to match the
	 * VideoItem constructor's parameter order.
	 */
	public VideoItem getVideoModel() {
		return new VideoItem(mId, mTitle, mThumbnail, mDescription, mViewCount,
				mPublishAt, mPlaylistId, mDuration, categoryTitle, groupId, thumnailCate, typeLoadmore);
	}

}
