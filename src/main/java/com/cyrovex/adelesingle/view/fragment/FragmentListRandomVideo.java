package com.cyrovex.adelesingle.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import butterknife.Bind;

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
import java.util.Random;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FragmentListRandomVideo extends BaseSupportFragment {

    /**
     * Holds the instance most recently made by newInstance.
     */
    private static FragmentListRandomVideo fragment = null;
    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    @Bind(R.id.loadding)
    CircleProgressBar loadding;

    private OnDisplayVideo mOnDisplayVideo;

    private RequestAPI requestAPI;
    private VPFAplication mApplication;
    private VideoItem mCurrentVideo;
    private Item<String> mCurrentCate;
    /**
     * Page token from the most recent response. It is null before the first page and after the
     * last one, and displayPlaylistVideos reads null as a request to pick a fresh category.
     */
    private String nextPageToken = null;
    private SimpleAdapter simpleRecyclerViewAdapter = null;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rebuilt for every page in onSetView, so it only ever holds the videos of the latest page.
     */
    private ListData<VideoItem> listData = null;
    /**
     * Cleared when a load-more fetch starts. It is set again only once that page's videos arrive,
     * and only if a further page token exists.
     */
    private boolean canLoadMore = true;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rycleview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity becomes the display callback only if it implements OnDisplayVideo; the item
        // click handler below calls it.
        if(activity instanceof OnDisplayVideo){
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
        // The adapter's own display callback does nothing; taps reach the activity through
        // setOnItemClickListener instead.
        simpleRecyclerViewAdapter = new SimpleAdapter(getActivity(), listData,new OnDisplayVideo() {
            @Override
            public void display(VideoItem videoId) {
            }
        });
        ultimateRecyclerView.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(simpleRecyclerViewAdapter);
        // The sticky header decoration reads its headers from the same adapter, so both must stay
        // the same instance.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(simpleRecyclerViewAdapter);
        ultimateRecyclerView.addItemDecoration(headersDecor);
        simpleRecyclerViewAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mCurrentVideo = simpleRecyclerViewAdapter.getItem(position);
                mOnDisplayVideo.display(mCurrentVideo);

            }
        });
        ultimateRecyclerView.setOnLoadMoreListener(new UltimateRecyclerView.OnLoadMoreListener() {
            @Override
            public void loadMore(int itemsCount, int maxLastVisiblePosition) {
                // Waits one second on the main thread, then fetches only if a page token exists
                // and no other fetch is pending. The first page never comes through here, because
                // its token is still null until a response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(nextPageToken != null && canLoadMore){
                            canLoadMore = false;
                            displayPlaylistVideos();
                        }
                    }
                }, 1000);

            }
        });

        displayPlaylistVideos();
    }

    /**
     * The first page comes from a category picked at random. Load-more keeps that category and
     * passes its nextPageToken along.
     */
    public void displayPlaylistVideos() {
        loadding.setVisibility(View.VISIBLE);
        if (nextPageToken == null) {
            // Precondition: result.items must not be empty, because Random.nextInt throws for a
            // bound of zero.
            Result result = Utils.getCategory(getActivity(),"CATEGORY_LIST");
            Random rand = new Random();
            // With five categories, n is 0 to 4 and picks one of them uniformly.
            int  n = rand.nextInt(result.items.size());
            mCurrentCate = result.items.get(n);
        }
        // On later pages mCurrentCate is still the category picked for the first page, so every
        // page comes from the same playlist.
        String playlistId = mCurrentCate.id;
        requestAPI = ServiceGenerator.createServiceHeader(RequestAPI.class);
        requestAPI.requestPlaylistItems("snippet,status,contentDetails", 20, playlistId, mApplication.getApiKey(), nextPageToken, new Callback<Result>() {
            @Override
            public void success(Result data, Response response) {
                // Results are dropped when the fragment is detached or not visible. The progress
                // bar then stays shown.
                if(getActivity() != null) {
                    if (isVisible()) {
                        onSetView(data);
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                // The progress bar is hidden on every failure. The error is shown only while the
                // activity exists and is not finishing.
                loadding.setVisibility(View.GONE);
                if(getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        Utils.retrofitError(getActivity(), error);
                    }
                }
            }
        });
    }

    private void onSetView(Result data) {
        if (data.items != null) {
            StringBuilder videoIds = new StringBuilder();
            for (Item<String> item : data.items) {
                // Because && binds tighter than ||, this skips an item that is private with a
                // non-null status, and also any item without content details.
                if (item.status != null && Status.PRIVATE.equals(item.status.privacyStatus)
                        || item.contentDetails == null) {
                    continue;
                }
                // Two kept items with ids A and B give "A,B," including the trailing comma.
                videoIds.append(item.contentDetails.videoId).append(",");
            }
            String ids = videoIds.toString();
            listData = new ListData<>();
            // Stored before the details request, so the onResult check below sees this page's
            // token.
            nextPageToken = data.nextPageToken;
            Log.d("BASE_TUBE", "requestPlaylistItems -> nextPageToken: " + data.nextPageToken);
            YoutubeController.newInstance().onRequestViewList(requestAPI, ids, null, 0, VPFAplication.getInstance().getApiKey(), new IOnResultCallBack() {
                @Override
                public void onResult(List<VideoItem> items) {
                    if (isVisible()) {
                        // With no further token, load-more is switched off for good; otherwise it
                        // is re-enabled for the next page.
                        if(nextPageToken == null){
                            canLoadMore = false;
                        }else{
                            canLoadMore = true;
                        }
                        onSetCategory(items);
                    }
                }
            });
        }
    }

    public void onSetCategory(List<VideoItem> items) {
        // Every video gets the same category title, the current category's playlist id and group
        // id 0 before it is added to the new list.
        for (VideoItem data:items){
            data.setCategoryTitle("Playlists");
            data.setThumnailCate(data.getThumbnail());
            data.setPlaylistId(mCurrentCate.id);
            data.setGroupId(0);
            listData.add(data);
        }
        // The progress bar is hidden only here and on failure, once the page's videos are in the
        // adapter.
        loadding.setVisibility(View.GONE);
        simpleRecyclerViewAdapter.update(listData);
    }

    /**
     * Each call replaces the static reference.
     */
    public static FragmentListRandomVideo newInstance() {
        fragment =  new FragmentListRandomVideo();
        return fragment;
    }
}
