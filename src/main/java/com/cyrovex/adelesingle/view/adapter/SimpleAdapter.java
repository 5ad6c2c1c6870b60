/*
 * Feeds a RecyclerView from a list of VideoItem that it shares with the caller, so edits through
 * insert, remove, clear, swap and update change the caller's list too. Each item's typeLoadmore
 * picks the row form: type 0 shows the full video row, and any other value shows only the
 * load-more view. Taps on a video row travel through the view holder to the OnItemClickListener,
 * while taps on the load-more view go to the OnDisplayVideo callback. Sticky headers take their
 * id, title and icon from the items, and getItem shifts positions past an optional custom header
 * view.
 */
package com.cyrovex.adelesingle.view.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerviewViewHolder;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.database.DatabaseVideoItemDaxem;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SimpleAdapter extends UltimateViewAdapter<SimpleAdapter.SimpleAdapterViewHolder> {



    /**
     * Receives the item of a load-more row when that row is tapped.
     */
    private final OnDisplayVideo mCallBack;
    /**
     * Set by setOnItemClickListener and read by each view holder's onClick.
     */
    private SimpleAdapter.OnItemClickListener mItemClickListener;
    private final Activity mActivity;
    /**
     * The caller's list itself, not a copy; every mutation here is visible to the caller.
     */
    private List<VideoItem> videoList;
    public SimpleAdapter(Activity activity, List<VideoItem> videoList, OnDisplayVideo callBack) {
        this.videoList = videoList;
        mActivity = activity;
        mCallBack=callBack;
    }

    @Override
    public long getHeaderId(int position) {
        // Rows whose group ids are equal share one sticky header.
        return videoList.get(position).getGroupId();
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position) {
        // Binds only rows that map to a list entry. With a header view and three items, positions
        // 1 to 3 are bound and position 0 is skipped; without one, positions 0 to 2 are bound.
        if (position < getItemCount() && (customHeaderView != null ? position <= videoList.size() : position < videoList.size()) && (customHeaderView == null || position > 0)) {
            final VideoItem item = getItem(position);

            // The view type comes from getItemViewType, which returns the item's typeLoadmore;
            // both forms live in the same item_video layout and are switched by visibility.
            if(holder.getItemViewType()==0){
                holder.taiThem.setVisibility(View.GONE);
                holder.lineVideoItem.setVisibility(View.VISIBLE);
                // lblDaxem is shown only when DatabaseVideoItemDaxem returns a record for this
                // item's id; the lookup runs on every bind.
                if(DatabaseVideoItemDaxem.getAVideo(item.getId())!=null){
                    holder.lblDaxem.setVisibility(View.VISIBLE);
                }else{
                    holder.lblDaxem.setVisibility(View.GONE);
                }
                // The duration is formatted by Utils.getTimeDuration, and this step is skipped
                // when the duration is empty.
                if (!TextUtils.isEmpty(item.getDuration())) {
                    holder.lblThoigian.setText(Utils.getTimeDuration(item.getDuration()));
                }
                String title = item.getTitle();
                holder.txtTitle.setText(title);

                holder.lblPublishAt.setText(Utils.getTime(item.getPublishAt()));
                // For example, a view count passes through Utils.formatCount with the " view"
                // suffix.
                holder.lblMetadata.setText(Utils.formatCount(item.getViewCount(), " view"));


                // When the thumbnail is null, no image load is started; otherwise thumnail_demo is
                // shown while loading and again on error.
                if (item.getThumbnail() != null)
                    Picasso.with(mActivity).load(item.getThumbnail()).
                            placeholder(R.drawable.thumnail_demo).
                            error(R.drawable.thumnail_demo).
                            into(holder.thumnail);

                // The listener is set again on each bind so that it captures this row's item
                // rather than the item of a recycled row.
                holder.option.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.dialogOption(mActivity,item);
                    }
                });

            }else{
                holder.taiThem.setVisibility(View.VISIBLE);
                holder.lineVideoItem.setVisibility(View.GONE);
                holder.taiThem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hands the load-more entry itself to the callback.
                        mCallBack.display(item);
                    }
                });
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return videoList.get(position).getTypeLoadmore();
    }

    @Override
    public int getAdapterItemCount() {
        return videoList.size();
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View view) {
        // Passing false skips all child-view lookups, so every view field of this holder stays
        // null.
        return new SimpleAdapterViewHolder(view, false);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent) {
        // Every row inflates item_video, and passing true makes the holder look up its child views
        // and wire the row click.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
        return new SimpleAdapterViewHolder(v, true);
    }

    public void insert(VideoItem item, int position) {
        insert(videoList, item, position);
    }

    /**
     * Appends rather than replaces, then refreshes every row. To start over, call clear first.
     */
    public void update(List<VideoItem> item) {


        videoList.addAll(item);
        notifyDataSetChanged();

    }


    public void remove(int position) {
        remove(videoList, position);
    }

    public void clear() {
        clear(videoList);
    }

    @Override
    public void toggleSelection(int pos) {
        super.toggleSelection(pos);
    }

    @Override
    public void setSelected(int pos) {
        super.setSelected(pos);
    }

    @Override
    public void clearSelection(int pos) {
        super.clearSelection(pos);
    }

    public void swapPositions(int from, int to) {
        swapPositions(videoList, from, to);
    }

    @Override
    public long generateHeaderId(int position) {
        // Unlike getHeaderId, this goes through getItem, so the header-view offset is applied.
        return getItem(position).getGroupId();
    }


    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; its child views
        // are looked up again on each header bind.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_separater_video, viewGroup, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView lblNameCate = (TextView) viewHolder.itemView.findViewById(R.id.lblNameCate);
        ImageView icon = (ImageView) viewHolder.itemView.findViewById(R.id.icon_url);
        // The header shows the category title and icon stored on the item at this position.
        lblNameCate.setText(getItem(position).getCategoryTitle());
        Picasso.with(mActivity).load(getItem(position).getThumnailCate()).
                placeholder(R.drawable.thumnail_demo).
                error(R.drawable.thumnail_demo).
                into(icon);

    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // The list is swapped before the base class handles the move, so that the data already
        // matches when the base class runs.
        swapPositions(fromPosition, toPosition);
        super.onItemMove(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        // The entry is removed from the list before the base class handles the dismissal.
        remove(position);
        super.onItemDismiss(position);
    }

    public void setOnDragStartListener(OnStartDragListener dragStartListener) {
        // Stores the listener in the base class's mDragStartListener field.
        mDragStartListener = dragStartListener;
    }

    public void setOnItemClickListener(final SimpleAdapter.OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The position given is the holder's position, which includes any header offset, so pass it to
     * getItem to reach the list entry.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Maps an adapter position to a list index. For example, with a header view, position 3 reads
     * videoList.get(2). Past the end it returns null.
     */
    public VideoItem getItem(int position) {
        // skip the custom header row when present
        if (customHeaderView != null) {
            position--;
        }
        // For example, with no header and two items, position 2 returns null.
        return (position < videoList.size()) ? videoList.get(position) : null;
    }

    /**
     * Holds one row's views. A holder built with isItem false has none of its fields set.
     */
    public class SimpleAdapterViewHolder extends UltimateRecyclerviewViewHolder implements View.OnClickListener {

        public LinearLayout lineMore;
        public TextView txtTitle;
        public TextView lblThoigian;
        public TextView lblMetadata;
        public TextView lblPublishAt;
        public ImageView thumnail;
        public LinearLayout option;

        public LinearLayout lineVideoItem;
        private View taiThem;
        public View lblDaxem;

        public SimpleAdapterViewHolder(View convertView, boolean isItem) {
            super(convertView);
            if (isItem) {
                txtTitle = (TextView) convertView.findViewById(R.id.lblTitle);
                lblThoigian = (TextView) convertView.findViewById(R.id.lblThoigian);
                lblMetadata = (TextView) convertView.findViewById(R.id.lblMetadata);
                lblPublishAt = (TextView) convertView.findViewById(R.id.lblPublishAt);
                thumnail = (ImageView) convertView.findViewById(R.id.thumnail);
                option = (LinearLayout) convertView.findViewById(R.id.option);
                lineVideoItem = (LinearLayout) convertView.findViewById(R.id.lineVideoItem);
                taiThem = convertView.findViewById(R.id.taiThem);
                lblDaxem = convertView.findViewById(R.id.lblDaxem);
                // Only the video part of the row reports clicks to onClick; the option button and
                // the load-more view have their own listeners, set in onBindViewHolder.
                lineVideoItem.setOnClickListener(this);
            }

        }

        @Override
        public void onItemSelected() {
            // Highlights a selected row in light gray, and onItemClear resets the background to
            // color 0.
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(0);
        }

        @Override
        public void onClick(View view) {

            // Clicks do nothing until setOnItemClickListener has been called.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

}
