/*
 * Holds one banner image URL string, which is exposed only through a getter.
 */
package com.cyrovex.adelesingle.model.banner;

public class Image {
	private String bannerTabletLowImageUrl;

	public String getBannerTabletLowImageUrl() {
		return bannerTabletLowImageUrl;
	}
	
}
