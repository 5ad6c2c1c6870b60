/*
 * Holds the rows in one list that addItem appends to and removeData empties, each change
 * refreshing the list; FragmentListVideoDetail empties it before every new related list. getView
 * inflates item_video only when no view is recycled, hiding the load-more and option parts at that
 * point, and fills text, the watched mark and the thumbnail on every call.
 */
package com.cyrovex.adelesingle.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.database.DatabaseVideoItemDaxem;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Video rows of the player screen's lists, in the item_video layout without its option and
 * load-more parts.
 */
public class VideoAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<VideoItem> mData = new ArrayList<>();

    public VideoAdapter(Context context) {
        mContext = context;
    }

    public void addItem(VideoItem item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void removeData() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public VideoItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The two parts are hidden only on inflation; views recycled here all came from this
        // branch, so they stay hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_video, parent, false);
            convertView.findViewById(R.id.taiThem).setVisibility(View.GONE);
            convertView.findViewById(R.id.option).setVisibility(View.GONE);
        }
        // Duration is checked for empty first because getTimeDuration cannot take null; 1234 views
        // show as "1,234 view" and the date as dd/MM/yyyy.
        VideoItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.lblTitle)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.lblThoigian)).setText(
                TextUtils.isEmpty(item.getDuration()) ? "" : Utils.getTimeDuration(item.getDuration()));
        ((TextView) convertView.findViewById(R.id.lblMetadata)).setText(Utils.formatCount(item.getViewCount(), " view"));
        ((TextView) convertView.findViewById(R.id.lblPublishAt)).setText(Utils.getTime(item.getPublishAt()));
        // Reads the history table on each bind, so the watched mark reflects saveDaxem calls made
        // since the row was last drawn.
        convertView.findViewById(R.id.lblDaxem).setVisibility(
                DatabaseVideoItemDaxem.getAVideo(item.getId()) != null ? View.VISIBLE : View.GONE);
        // Picasso is called only with a URL; a row without a thumbnail loads no image.
        if (item.getThumbnail() != null) {
            Picasso.with(mContext).load(item.getThumbnail()).placeholder(R.drawable.thumnail_demo)
                    .error(R.drawable.thumnail_demo).into((ImageView) convertView.findViewById(R.id.thumnail));
        }
        return convertView;
    }
}
