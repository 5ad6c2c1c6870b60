package com.cyrovex.adelesingle.model.banner;

import java.util.ArrayList;

/**
 * Response of the channels request: each channel's branding settings hold its banner Image.
 */
public class Banner {

    public ArrayList<Channel> items;

    public class Channel {
        public BrandingSettings brandingSettings;
    }

    public class BrandingSettings {
        public Image image;
    }
}
