/*
 * Application subclass that holds process-wide state for the app. onCreate publishes the instance
 * through getInstance, initializes ActiveAndroid and installs a Facebook configuration. The
 * itemVideo field is a single shared slot that screens use to hand a VideoItem to each other:
 * MainActivity writes it before opening a category or the player, and YoutubeActivity reads it in
 * onCreate. The getters expose the fixed channel, playlist and key constants.
 */
package com.cyrovex.adelesingle;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import com.activeandroid.ActiveAndroid;
import com.facebook.login.DefaultAudience;
import com.cyrovex.adelesingle.model.VideoItem;
import com.sromku.simple.fb.Permission;
import com.sromku.simple.fb.SimpleFacebook;
import com.sromku.simple.fb.SimpleFacebookConfiguration;

public class VPFAplication extends MultiDexApplication {
    private static final String APP_ID = "YOUR_FACEBOOK_APP_ID";
    private static final String APP_NAMESPACE = "VPF_Media";
    protected static final String BASE_CHANNEL = "channel/";
    private static final String CHANNEL_NAME = "QuangNinhTV";

    public static final String API_KEY = "YOUR_API_KEY";
    public static final String CHANNEL_ID = "UComP_epzeKzvBX156r6pm1Q";
    /**
     * Built at class load: "channel/" plus the lowercased channel name, so the value is
     * "channel/quangninhtv".
     */
    private static final String PLAYLISTS = BASE_CHANNEL + "playlists_"+CHANNEL_NAME.toLowerCase();
    public static final String DEVELOPER_KEY_YOUTUBE = "YOUR_YOUTUBE_DEVELOPER_KEY";

    /**
     * Stays null until onCreate runs, so getInstance returns null if called before the application
     * is created.
     */
    private static VPFAplication sInstance;

    /**
     * Holds one VideoItem at a time; setItemVideo stores the reference as given, and each call
     * replaces the previous one.
     */
    private VideoItem itemVideo;

    public void setItemVideo(VideoItem itemVideo) {
        this.itemVideo = itemVideo;
    }

    public VideoItem getItemVideo() {
        return itemVideo;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // Runs in Application.onCreate, before any activity starts, so ActiveAndroid is ready
        // before any screen reads or writes models.
        ActiveAndroid.initialize(this);

        /*************Cau hinh FB********************/
        Permission[] permissions = new Permission[] {
                Permission.EMAIL,
                Permission.USER_EVENTS,
                Permission.USER_ACTIONS_MUSIC,
                Permission.USER_FRIENDS,
                Permission.USER_GAMES_ACTIVITY,
                Permission.USER_BIRTHDAY,
                Permission.USER_TAGGED_PLACES,
                Permission.USER_MANAGED_GROUPS,
                Permission.PUBLISH_ACTION
        };


        SimpleFacebookConfiguration configuration = new SimpleFacebookConfiguration.Builder()
                .setAppId(APP_ID)
                .setNamespace(APP_NAMESPACE)
                .setPermissions(permissions)
                .setDefaultAudience(DefaultAudience.FRIENDS)
                .setAskForAllPermissionsAtOnce(false)
                .build();

        // Installed once for the whole process, so every later SimpleFacebook use gets these
        // permissions and the FRIENDS audience.
        SimpleFacebook.setConfiguration(configuration);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so MultiDex is installed before the
        // ActiveAndroid and Facebook setup loads its classes.
        MultiDex.install(this);
    }

    public static VPFAplication getInstance(){
        return sInstance;
    }

    public String getApiKey(){
        return API_KEY;
    }

    public String getChannelId(){
        return CHANNEL_ID;
    }

    public String getPlaylistResource(){
        return PLAYLISTS;
    }

    public String getYoutubeApikey(){
        return DEVELOPER_KEY_YOUTUBE;
    }

}
