/*
 * Static helpers with no state beyond two constants; each one reads the default shared
 * preferences, resources, assets or the favourite and history tables, or starts an outside intent.
 * getProfile and getCategory decode JSON with Gson, and getCategory falls back to the asset named
 * by VPFAplication when nothing is saved. The formatters use Locale.US, so digits and separators
 * stay the same whatever the device language. dialogOption and shareButton work together: the
 * dialog's second option hands its row to shareButton.
 */
package com.cyrovex.adelesingle.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.cyrovex.adelesingle.VPFAplication;
import com.cyrovex.adelesingle.database.DatabaseVideoItem;
import com.cyrovex.adelesingle.database.DatabaseVideoItemDaxem;
import com.cyrovex.adelesingle.model.AccountModel;
import com.cyrovex.adelesingle.model.ItemMenu;
import com.cyrovex.adelesingle.model.Result;
import com.cyrovex.adelesingle.model.VideoItem;
import com.google.gson.Gson;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.RetrofitError;

/**
 * Shared helpers of the screens: saved settings, formats, the option dialog and outside intents.
 */
public class Utils {

    /**
     * Namespace of android: attributes in menu XML; without it, the lookups below would not find
     * id, title or icon.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Each group is optional, so "PT45S" matches with the hours and minutes groups null; days such
     * as "P1DT2H" and fractional seconds do not match.
     */
    private static final Pattern DURATION = Pattern.compile("PT(?:(\\d+)H)?(?:(\\d+)M)?(?:(\\d+)S)?");

    /**
     * The profile saved as JSON under key, or null when none is saved.
     */
    public static AccountModel getProfile(Context context, String key) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        return json == null ? null : new Gson().fromJson(json, AccountModel.class);
    }

    /**
     * The channel's playlists: the copy saved under key, else the list bundled in the assets.
     */
    public static Result getCategory(Context context, String key) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key, null);
        if (json != null) {
            return new Gson().fromJson(json, Result.class);
        }
        // Reached only when nothing is saved under key; try-with-resources closes the reader, and
        // a missing or unreadable asset becomes an unchecked exception instead of a null result.
        try (Reader reader = new InputStreamReader(context.getAssets().open(
                VPFAplication.getInstance().getPlaylistResource()), "UTF-8")) {
            return new Gson().fromJson(reader, Result.class);
        } catch (IOException e) {
            throw new IllegalStateException("The bundled playlists can't be read", e);
        }
    }

    /**
     * The entries of a menu resource: id, title and icon of each item, in order.
     */
    public static List<ItemMenu> getMenu(Context context, int menuRes) {
        List<ItemMenu> items = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(menuRes);
        try {
            // Walks every parse event once; only start tags named item add an entry, so group tags
            // add none, while items inside a submenu are listed too.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    ItemMenu item = new ItemMenu();
                    // 0 when the item has no id attribute.
                    item.setRegId(parser.getAttributeResourceValue(ANDROID_NS, "id", 0));
                    int title = parser.getAttributeResourceValue(ANDROID_NS, "title", 0);
                    // A title given as a string resource is resolved through getString, and a
                    // literal title is taken as written, because getAttributeResourceValue returns
                    // 0 for it.
                    item.setTitle(title != 0 ? context.getString(title) : parser.getAttributeValue(ANDROID_NS, "title"));
                    item.setIcon(parser.getAttributeResourceValue(ANDROID_NS, "icon", 0));
                    items.add(item);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Menu " + menuRes + " can't be read", e);
        } finally {
            // Runs on success and after the exception alike.
            parser.close();
        }
        return items;
    }

    /**
     * Records a watched video in the history, once per video.
     */
    public static void saveDaxem(VideoItem item) {
        // Checks by id first, so watching the same video again stores no second row.
        if (DatabaseVideoItemDaxem.getAVideo(item.getId()) == null) {
            new DatabaseVideoItemDaxem(item).save();
        }
    }

    /**
     * "2016-03-12T08:30:00.000Z" -> "12/03/2016"; what can't be read is shown as it is.
     */
    public static String getTime(String publishedAt) {
        // A row with no publish date shows an empty text instead of failing to parse.
        if (publishedAt == null) {
            return "";
        }
        // parse(String) reads from the start and ignores what follows the seconds, such as
        // ".000Z"; the time is read as UTC and then formatted in the device zone, so 23:30 UTC can
        // show as the next day east of UTC.
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(iso.parse(publishedAt));
        } catch (ParseException e) {
            return publishedAt;
        }
    }

    /**
     * 1234567 and " view" -> "1,234,567 view".
     */
    public static String formatCount(long count, String suffix) {
        // Under Locale.US, %,d groups digits in threes with commas; 0 gives "0 view".
        return String.format(Locale.US, "%,d", count) + suffix;
    }

    /**
     * ISO 8601 duration to a clock: "PT4M13S" -> "4:13", "PT1H2M5S" -> "1:02:05".
     */
    public static String getTimeDuration(String duration) {
        // Needs a non-null duration, since matcher(null) throws; VideoAdapter checks for empty
        // before calling.
        Matcher m = DURATION.matcher(duration);
        // Text the pattern does not cover, such as "P1DT2H", gives an empty string.
        if (!m.matches()) {
            return "";
        }
        int hours = m.group(1) == null ? 0 : Integer.parseInt(m.group(1));
        int minutes = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
        int seconds = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
        // Hours appear only when nonzero: "PT45S" gives "0:45", "PT0S" gives "0:00", and "PT90M"
        // gives "90:00", because minutes are not carried into hours.
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * Tells the user why a request failed.
     */
    public static void retrofitError(Activity activity, RetrofitError error) {
        String message;
        // NETWORK covers failures before any answer arrives; only HTTP has a response whose status
        // can be read, and every other kind gets the last message.
        if (error.getKind() == RetrofitError.Kind.NETWORK) {
            message = "No connection to the server, try again later";
        } else if (error.getKind() == RetrofitError.Kind.HTTP) {
            message = "The server answered with error " + error.getResponse().getStatus();
        } else {
            message = "The server's answer can't be read";
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    /**
     * A video row's options: add it to or remove it from the favourites, or share it.
     */
    public static void dialogOption(final Activity activity, final VideoItem item) {
        // Read once when the dialog opens, so the first option's label and what it does stay in
        // step.
        final boolean favourite = DatabaseVideoItem.getAVideo(item.getId()) != null;
        String[] options = {favourite ? "Remove from favorites" : "Add to favorites", "Share"};
        new AlertDialog.Builder(activity).setTitle(item.getTitle())
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 1 is Share and index 0 toggles the favourite, in the order of
                        // options.
                        if (which == 1) {
                            shareButton(item, activity);
                        } else if (favourite) {
                            DatabaseVideoItem.deleteAVideo(item.getId());
                            Toast.makeText(activity, "Removed from favorites", Toast.LENGTH_SHORT).show();
                        } else {
                            new DatabaseVideoItem(item).save();
                            Toast.makeText(activity, "Added to favorites", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
    }

    /**
     * Shares the video's link, or with no video the app's store page.
     */
    public static void shareButton(VideoItem item, Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // With a null item, the app's own store page is shared instead of a video.
        if (item != null) {
            share.putExtra(Intent.EXTRA_SUBJECT, item.getTitle());
            share.putExtra(Intent.EXTRA_TEXT, "https://www.youtube.com/watch?v=" + item.getId());
        } else {
            share.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        }
        activity.startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * Opens this app's page in the store, to rate it.
     */
    public static void gotoMarket(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
