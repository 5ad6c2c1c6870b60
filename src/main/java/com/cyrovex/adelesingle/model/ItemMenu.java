/*
 * Plain mutable holder for one menu entry: a type code, playlist id, icon resource or icon URL,
 * title, regId and a sub-menu flag. Setters store values unchecked and getters return them
 * unchanged, so the code that fills an entry decides which fields matter.
 */
package com.cyrovex.adelesingle.model;

public class ItemMenu {

	private int type;
	private String playlistId;
	/**
	 * Starts at 0 and keeps that value until setIcon is called.
	 */
	private int icon = 0;
	private int regId;
	private String title;
	private String urlIcon;
	/**
	 * The flag is false until setIsSubMenu changes it.
	 */
	private boolean isSubMenu;
	
	public void setType(int type) {
		this.type = type;
	}
	
	public int getType() {
		return type;
	}
	
	public String getPlaylistId() {
		return playlistId;
	}

	public void setPlaylistId(String playlistId) {
		this.playlistId = playlistId;
	}
	
	public void setUrlIcon(String urlIcon) {
		this.urlIcon = urlIcon;
	}

	public String getUrlIcon() {
		return urlIcon;
	}
	public boolean isSubMenu() {
		return isSubMenu;
	}
	public void setIsSubMenu(boolean isSubMenu) {
		this.isSubMenu = isSubMenu;
	}
	public void setIcon(int icon) {
		this.icon = icon;
	}
	public void setRegId(int regId) {
		this.regId = regId;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getIcon() {
		return icon;
	}
	public int getRegId() {
		return regId;
	}
	public String getTitle() {
		return title;
	}
}
