/*
 * Shows the stored favourite videos in a sticky-header list and hands a tapped row to the hosting
 * activity. onCreateView binds the views, builds an empty ListData and wraps it in a SimpleAdapter
 * with a header decoration. getListFavVideo then fills that same list from DatabaseVideoItem and
 * refreshes the adapter. onAttach must run first so that mOnDisplayVideo holds the activity for
 * row clicks, and getListFavVideo relies on listData, the adapter, thongbao and loadding all being
 * set up by onCreateView. Either the list or the text message is left showing, and the progress
 * bar is hidden in both cases.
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
import com.cyrovex.adelesingle.database.DatabaseVideoItem;
import com.cyrovex.adelesingle.model.ListData;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.server.RequestAPI;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;

import java.util.List;

public class FragmentListYeuthich extends BaseSupportFragment  {
    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    private VideoItem mCurrentVideo;
    private VPFAplication mApplication;
    private String nextPageToken = null;
    private SimpleAdapter simpleRecyclerViewAdapter = null;
    private ListData<VideoItem> listData = null;
    private RequestAPI requestAPI;
    private boolean canLoadMore = true;
    /**
     * Static slot overwritten by each newInstance call, so it holds the most recently created
     * fragment.
     */
    private static FragmentListYeuthich fragment = null;
    @Bind(R.id.loadding) CircleProgressBar loadding;
    private OnDisplayVideo mOnDisplayVideo;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.thongbao) TextView thongbao;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rycleview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The listener is set only when the activity implements OnDisplayVideo; otherwise
        // mOnDisplayVideo stays null.
        if (activity instanceof OnDisplayVideo) {
            mOnDisplayVideo = (OnDisplayVideo)activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Appends to listData without clearing it first, so each call adds every stored row again.
     */
    public void getListFavVideo(){
        List<DatabaseVideoItem> database = DatabaseVideoItem.getListVideo();
        // A null result and an empty list are treated alike: both show the text message in place
        // of the list.
        if(database != null && database.size() >0){
            for (DatabaseVideoItem temp : database) {
                VideoItem item = temp.getVideoModel();
                // Every favourite gets the same category title and group id 0, so all rows carry
                // identical grouping values.
                item.setCategoryTitle("Favorite video");
                item.setGroupId(0);
                listData.add(item);
            }
            // One full refresh after the loop, in place of a notification for each added row.
            simpleRecyclerViewAdapter.notifyDataSetChanged();
            thongbao.setVisibility(View.GONE);
            loadding.setVisibility(View.GONE);
        }else {
            thongbao.setVisibility(View.VISIBLE);
            loadding.setVisibility(View.GONE);
            thongbao.setText("Favorite empty!");
        }
    }

    /**
     * Always builds a new fragment, unlike FragmentMain.newInstance, and records it in the static
     * field.
     */
    public static FragmentListYeuthich newInstance() {
        fragment = new FragmentListYeuthich();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout from getFragmentLayout; binding must follow so the
        // three fields are set before they are used below.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        mApplication = VPFAplication.getInstance();
        mCurrentVideo = mApplication.getItemVideo();
        listData = new ListData<>();
        // This display callback does nothing. Row clicks are handled by setOnItemClickListener
        // below.
        simpleRecyclerViewAdapter = new SimpleAdapter(getActivity(), listData, new OnDisplayVideo() {
            @Override
            public void display(VideoItem videoId) {
            }
        });
        ultimateRecyclerView.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(simpleRecyclerViewAdapter);
        // The decoration reads header data from the same adapter, so it can only be built once the
        // adapter exists.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(simpleRecyclerViewAdapter);
        ultimateRecyclerView.addItemDecoration(headersDecor);

        simpleRecyclerViewAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position)
            {
                // The position is resolved through the adapter, which reads from listData; the
                // item is kept in mCurrentVideo and passed to the activity's display callback.
                mCurrentVideo = simpleRecyclerViewAdapter.getItem(position);
                mOnDisplayVideo.display(mCurrentVideo);
            }
        });
        // Loaded synchronously before the view is returned, after the adapter and views exist.
        getListFavVideo();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so the fragment does not keep the destroyed views.
        ButterKnife.unbind(this);
    }
}
