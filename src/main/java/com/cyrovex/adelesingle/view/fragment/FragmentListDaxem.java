/*
 * Lists the videos stored in the local DatabaseVideoItemDaxem table under a single "Recent video"
 * header, or shows a "Recent empty!" message when none are stored. onCreateView binds the views,
 * builds a new list and adapter, and then fills them from the database in the same call. Tapping a
 * row passes that video to the host activity through OnDisplayVideo.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.VPFAplication;
import com.cyrovex.adelesingle.database.DatabaseVideoItemDaxem;
import com.cyrovex.adelesingle.model.ListData;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.server.RequestAPI;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;

import java.util.List;

public class FragmentListDaxem extends BaseSupportFragment {
    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @Bind(R.id.loadding)
    CircleProgressBar loadding;
    @Bind(R.id.thongbao)
    TextView thongbao;
    private VideoItem mCurrentVideo;
    private RequestAPI requestAPI;
    private VPFAplication mApplication;
    private String nextPageToken = null;
    private SimpleAdapter simpleRecyclerViewAdapter = null;
    private ListData<VideoItem> listData = null;
    /**
     * newInstance overwrites this on every call.
     */
    private static FragmentListDaxem fragment = null;
    private LinearLayoutManager linearLayoutManager;
    private boolean canLoadMore = true;
    /**
     * Set only when the host activity implements OnDisplayVideo; row clicks rely on it.
     */
    private OnDisplayVideo mOnDisplayVideo;
    public FragmentListDaxem() {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rycleview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof OnDisplayVideo){
            mOnDisplayVideo = (OnDisplayVideo)activity;
        }
    }

    /**
     * Converts every stored row to a VideoItem and gives each the same category title and group id
     * 0, so all rows fall under one sticky header. For example, four stored rows give four items
     * in one group. Both branches hide the spinner, and only the empty branch shows the message. A
     * null list is handled the same way as an empty one.
     */
    public void getListDaxemVideo() {
        List<DatabaseVideoItemDaxem> mlist = DatabaseVideoItemDaxem.getListVideo();

        if (mlist != null && mlist.size() > 0) {
            for (int i = 0; i < mlist.size(); i++) {
                VideoItem item = mlist.get(i).getVideoModel();
                item.setCategoryTitle("Recent video");
                item.setGroupId(0);
                listData.add(item);
            }
            // Items are added to listData directly, so the adapter must be told its data changed.
            simpleRecyclerViewAdapter.notifyDataSetChanged();
            thongbao.setVisibility(View.GONE);
            loadding.setVisibility(View.GONE);

        } else {
            thongbao.setVisibility(View.VISIBLE);
            loadding.setVisibility(View.GONE);
            thongbao.setText("Recent empty!");
        }
    }

    public static FragmentListDaxem newInstance() {
        fragment = new FragmentListDaxem();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        mApplication = VPFAplication.getInstance();
        mCurrentVideo = mApplication.getItemVideo();
        // A new list each time the view is built, so rebuilding the view does not duplicate rows.
        listData = new ListData<>();
        // The adapter's own display callback does nothing, so row clicks reach the host only
        // through the item click listener below.
        simpleRecyclerViewAdapter = new SimpleAdapter(getActivity(), listData, new OnDisplayVideo() {
            @Override
            public void display(VideoItem videoId) {
            }
        });
        ultimateRecyclerView.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(simpleRecyclerViewAdapter);

        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(simpleRecyclerViewAdapter);
        ultimateRecyclerView.addItemDecoration(headersDecor);
        simpleRecyclerViewAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Remembers the tapped video before passing it to the host activity.
                mCurrentVideo  = simpleRecyclerViewAdapter.getItem(position);
                mOnDisplayVideo.display(mCurrentVideo);
            }
        });
        // Runs synchronously after the adapter is attached, so the list is filled before the view
        // is returned.
        getListDaxemVideo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
