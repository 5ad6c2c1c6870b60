/*
 * Backs the drawer list with one list of entries plus a set of the positions that are separators.
 * addSeparatorItem records the index the entry is about to take, so those positions stay right
 * only while entries are appended, never inserted or removed. getView chooses between two layouts
 * by that set, and rows whose icon is -1 load their image from a URL with Picasso.
 */
package com.cyrovex.adelesingle.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.model.ItemMenu;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drawer entries in insertion order: menu entries and playlists as rows, separators as lines.
 */
public class MenuLeftAdapter extends BaseAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;

    private final Context mContext;
    private final List<ItemMenu> mData = new ArrayList<>();
    private final Set<Integer> mSeparators = new HashSet<>();

    public MenuLeftAdapter(Context context) {
        mContext = context;
    }

    public void addItem(ItemMenu item) {
        mData.add(item);
        // Each add refreshes the list, so adding many entries redraws it once per entry.
        notifyDataSetChanged();
    }

    public void addSeparatorItem(ItemMenu item) {
        // The size before adding is the new entry's index: with 3 entries, the separator takes
        // position 3.
        mSeparators.add(mData.size());
        addItem(item);
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep recycled separator views out of item positions and the reverse.
        return mSeparators.contains(position) ? TYPE_SEPARATOR : TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ItemMenu getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_SEPARATOR) {
            // Separator rows show no data, so a recycled view is returned unchanged.
            return convertView != null ? convertView : LayoutInflater.from(mContext)
                    .inflate(R.layout.item_menu_separator, parent, false);
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_menu_left, parent, false);
        }
        ItemMenu item = getItem(position);
        ((TextView) convertView.findViewById(R.id.lblMenu)).setText(item.getTitle());
        ImageView icon = (ImageView) convertView.findViewById(R.id.iconMenu);
        // -1 means the icon comes from getUrlIcon; any other value is used as a drawable resource
        // id.
        if (item.getIcon() == -1) {
            Picasso.with(mContext).load(item.getUrlIcon()).placeholder(R.drawable.thumnail_demo)
                    .error(R.drawable.thumnail_demo).into(icon);
        } else {
            icon.setImageResource(item.getIcon());
        }
        return convertView;
    }
}
