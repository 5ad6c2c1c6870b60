/*
 * Shows one playlist's videos as a paged list under a sticky category header. onActivityCreated
 * builds the adapter around listData, sends row taps to the host activity's OnDisplayVideo, and
 * loads the first page. displayPlaylistVideos fetches a page of playlist items with nextPageToken,
 * onSetView gathers the public video ids and asks YoutubeController for their details, and
 * onSetCategory stamps category data onto the results and appends them to the adapter. The
 * mRequest counter drops responses from older requests, while canLoadMore and nextPageToken decide
 * when scrolling may fetch another page. update restarts from the first page.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.VPFAplication;
import com.cyrovex.adelesingle.model.Item;
import com.cyrovex.adelesingle.model.ListData;
import com.cyrovex.adelesingle.model.Result;
import com.cyrovex.adelesingle.model.Status;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.server.RequestAPI;
import com.cyrovex.adelesingle.server.ServiceGenerator;
import com.cyrovex.adelesingle.utils.IOnResultCallBack;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.utils.Utils;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FragmentCategory extends BaseSupportFragment {

    /**
     * The instance that newInstance made last.
     */
    private static FragmentCategory fragment = null;

    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;

    /**
     * Null until the first page arrives and again after the last page; load-more fetches only
     * while it is non-null.
     */
    private String nextPageToken = null;
    private SimpleAdapter simpleRecyclerViewAdapter = null;
    private LinearLayoutManager linearLayoutManager;
    /**
     * At first this is the adapter's own list. onSetView and update later replace it with fresh
     * lists whose contents are appended into the adapter's list.
     */
    private ListData<VideoItem> listData = null;
    /**
     * Starts as the application's current item and is replaced by each tapped row.
     */
    private VideoItem mCurrentVideo;
    /**
     * Stays null when the host activity does not implement OnDisplayVideo.
     */
    private OnDisplayVideo mOnDisplayVideo;
    /**
     * Set false by a pending load-more, and set again by each page's outcome according to whether
     * a next page token exists.
     */
    private boolean canLoadMore = true;
    /**
     * Counts the pages asked for, so that a page asked for before update() is dropped.
     */
    private int mRequest = 0;
    /**
     * Runs the delayed load-more; onDestroyView cancels what it has not run yet.
     */
    private final Handler mHandler = new Handler();
    /**
     * Created again for each page, and reused by onSetView for the follow-up details request.
     */
    private RequestAPI requestAPI;
    @Bind(R.id.loadding)
    CircleProgressBar loadding;

    /**
     * Set in onActivityCreated; displayPlaylistVideos reads its API key, so it must be set before
     * the first fetch.
     */
    private VPFAplication mApplication;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rycleview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnDisplayVideo) {
            mOnDisplayVideo = (OnDisplayVideo) activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mApplication = VPFAplication.getInstance();
        mCurrentVideo = mApplication.getItemVideo();

        ultimateRecyclerView.enableLoadmore();
        listData = new ListData<>();
        // The no-op callback means taps on a load-more row do nothing in this screen.
        simpleRecyclerViewAdapter = new SimpleAdapter(getActivity(), listData, new OnDisplayVideo() {
            @Override
            public void display(VideoItem videoId) {
            }
        });

        ultimateRecyclerView.setHasFixedSize(false);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(simpleRecyclerViewAdapter);
        // The decoration groups rows by the adapter's header ids; onSetCategory gives every item
        // group 0, so one header covers the whole list.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(simpleRecyclerViewAdapter);
        ultimateRecyclerView.addItemDecoration(headersDecor);

        simpleRecyclerViewAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // getItem maps the holder position past any header view.
                mCurrentVideo = simpleRecyclerViewAdapter.getItem(position);
                mOnDisplayVideo.display(mCurrentVideo);

            }
        });
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemCount, int maxLastVisiblePosition) {
                // Waits one second, then fetches the next page only if a token exists and no
                // request is running. Clearing canLoadMore first keeps repeated scroll callbacks
                // from starting duplicate requests.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (nextPageToken != null && canLoadMore) {
                            canLoadMore = false;
                            displayPlaylistVideos();
                        }
                    }
                }, 1000);
            }
        });

        // Loads the first page, since nextPageToken is still null.
        displayPlaylistVideos();
    }

    /**
     * Clears the list and the token before fetching, so the first page is requested again; the new
     * mRequest value makes any older response be dropped.
     */
    public void update() {
        listData = new ListData<>();
        simpleRecyclerViewAdapter.clear();
        nextPageToken = null;
        displayPlaylistVideos();
    }

    public void displayPlaylistVideos() {
        // Pre-increment: the first request is numbered 1, and a later call makes this captured
        // number stale.
        final int request = ++mRequest;
        loadding.setVisibility(View.VISIBLE);
        requestAPI = ServiceGenerator.createServiceHeader(RequestAPI.class);
        // A null nextPageToken asks for the first page; the playlist id comes from the
        // application's current item.
        requestAPI.requestPlaylistItems("snippet,status,contentDetails", 20,
                VPFAplication.getInstance().getItemVideo().getPlaylistId(), mApplication.getApiKey(), nextPageToken,
                new Callback<Result>() {
                    @Override
                    public void success(Result data, Response response) {

                        // Results that arrive after the fragment is detached or hidden, or after
                        // update() started over, are dropped.
                        if (request == mRequest && getActivity() != null && isVisible()) {
                            onSetView(data);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // The error is shown only while the activity exists and is not finishing.
                        if(getActivity()!=null && !getActivity().isFinishing()){
                            Utils.retrofitError(getActivity(),error);
                        }
                        // canLoadMore stays false after a failure, so load-more stops until
                        // update() starts paging again. The spinner is gone with the view.
                        if (loadding != null) {
                            loadding.setVisibility(View.GONE);
                        }
                    }
                }
        );

    }

    /**
     * Runs only for the latest request while the fragment is visible, and starts the second step,
     * which fetches the video details.
     */
    private void onSetView(Result data) {

        if (data.items != null) {
            StringBuilder videoIds = new StringBuilder();

            // collect the ids of the public playlist entries
            for (Item<String> i : data.items) {
                // Private entries and entries without contentDetails are skipped. For example, ids
                // a, private b and c give "a,c,", with its trailing comma.
                if (i.status != null && Status.PRIVATE.equals(i.status.privacyStatus))
                    continue;
                if (i.contentDetails != null) {
                    videoIds.append(i.contentDetails.videoId).append(",");
                }
            }
            final String ids = videoIds.toString();
            // Captured again so that the details response can be checked against any update or
            // page started in the meantime.
            final int request = mRequest;
            listData = new ListData<>();
            // The token is stored now, but canLoadMore changes only once the details arrive.
            nextPageToken = data.nextPageToken;

            Log.d("BASE_TUBE", "requestPlaylistItems -> nextPageToken: " + data.nextPageToken);
            YoutubeController.newInstance().onRequestViewList(requestAPI, ids, null, 0, VPFAplication.getInstance().getApiKey(), new IOnResultCallBack() {
                @Override
                public void onResult(List<VideoItem> items) {

                    if (request == mRequest && isVisible()) {
                        // A null token marks the last page, which stops load-more for good until
                        // update is called.
                        if (nextPageToken == null) {
                            canLoadMore = false;
                        } else {
                            canLoadMore = true;
                        }
                        onSetCategory(items);
                    }
                }
            });

        }
    }

    public void onSetCategory(List<VideoItem> items) {
        // Hides the spinner; each item then receives the current category's title, icon and
        // playlist id, plus group 0, before being appended.
        loadding.setVisibility(View.GONE);
        VideoItem cate = VPFAplication.getInstance().getItemVideo();
        for (VideoItem data : items) {
            data.setCategoryTitle(cate.getCategoryTitle());
            data.setThumnailCate(cate.getThumnailCate());
            data.setPlaylistId(cate.getPlaylistId());
            data.setGroupId(0);
            listData.add(data);
        }
        simpleRecyclerViewAdapter.update(listData);
    }

    public static FragmentCategory newInstance() {

        // Also records the new instance in the static field.
        fragment = new FragmentCategory();

        return fragment;

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Fills ultimateRecyclerView and loadding through FragmentCategory$$ViewBinder.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending load-more runnables are removed before the views are unbound, so none of them
        // touches a null view.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }


}
