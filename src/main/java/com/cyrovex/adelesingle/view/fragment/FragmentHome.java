/*
 * Shows a list of playlist videos grouped by category, with sticky headers. onCreateView binds the
 * views, builds the adapter and the Retrofit service, then calls onRequestCategory. That reads the
 * stored category list and posts one delayed request per category. Each request fetches up to 5
 * playlist entries, drops private ones and passes their video ids to YoutubeController, whose
 * results are appended to the adapter. The Handler queue, the adapter and requestAPI are shared by
 * these steps, so onCreateView must set them up before any request runs, and onDestroyView must
 * clear the queue before the views are unbound.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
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
import com.cyrovex.adelesingle.utils.IRcallBack;
import com.cyrovex.adelesingle.utils.IRshowCategory;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.utils.Utils;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FragmentHome extends BaseSupportFragment {
    @Bind(R.id.loadding)
    CircleProgressBar loadding;
    @Bind(R.id.ultimate_recycler_view)
    UltimateRecyclerView ultimateRecyclerView;
    /**
     * Set from the stored categories in onRequestCategory and not read elsewhere in this class.
     */
    private ArrayList<Item<String>> mListCategory;
    private RequestAPI requestAPI;
    private SimpleAdapter simpleRecyclerViewAdapter = null;
    private OnDisplayVideo callBackView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Not assigned in this class.
     */
    private IRshowCategory callBack;
    /**
     * The adapter's backing list; onRequestPlaylistItem writes the latest nextPageToken into it.
     */
    private ListData<VideoItem> data;
    /**
     * newInstance sets this, so it always refers to the most recently created instance.
     */
    private static FragmentHome fragment;
    /**
     * Runs the delayed playlist requests; onDestroyView cancels those not yet run.
     */
    private final Handler mHandler = new Handler();

    public FragmentHome() {
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_rycleview;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof OnDisplayVideo) {
            callBackView = (OnDisplayVideo) context;
        }
    }

    /**
     * Reads the category list stored under the "CATEGORY_LIST" key and starts one playlist request
     * per category, using its list position as the group id. For example, three stored categories
     * give requests with group ids 0, 1 and 2. This replaces data with a new empty ListData, so
     * the adapter keeps the list it got in onCreateView.
     */
    public void onRequestCategory() {
        Result result = Utils.getCategory(getActivity(), "CATEGORY_LIST");
        mListCategory = result.items;
        data = new ListData<>();
        for (int i = 0; i < result.items.size(); i++) {
            onRequest(result.items.get(i), i);

        }
    }


    /**
     * Runs the playlist request 300 ms later on the main thread, unless the view is destroyed
     * first.
     */
    private void onRequest(final Item<String> item, final int groupId) {
        // All requests get the same 300 ms delay, so they run back to back rather than staggered.
        // The Handler runs them on the main thread, so they may touch the views directly.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRequestPlaylistItem(item, groupId, new IRcallBack() {
                    @Override
                    public void onFinish(String str) {
                        onAdd();
                    }
                });
            }
        }, 300);

    }

    /**
     * Fetches up to 5 items of the playlist item.id. It then passes the non-private video ids to
     * YoutubeController and appends the videos it returns to the adapter.
     */
    private void onRequestPlaylistItem(final Item<String> item, final int groupId, final IRcallBack iRcallBack) {
        loadding.setVisibility(View.VISIBLE);
        // The first argument names the response parts to include, and 5 is the page size.
        requestAPI.requestPlaylistItems("snippet,status,contentDetails", 5, item.id, "YOUR_YOUTUBE_API_KEY", new Callback<Result>() {
            @Override
            public void success(final Result data, Response response) {
                if (data.items != null) {
                    // Collects the ids as a comma-separated string with a trailing comma. For
                    // example, entries a, b (private) and c give "a,c,".
                    StringBuilder videoIds = new StringBuilder();
                    for (Item<String> obj : data.items) {
                        // An entry with no status counts as public, and an entry with no
                        // contentDetails is skipped because it has no video id.
                        if ((obj.status == null || !Status.PRIVATE.equals(obj.status.privacyStatus)) && obj.contentDetails != null)
                            videoIds.append(obj.contentDetails.videoId).append(",");

                    }
                    String ids = videoIds.toString();
                    // The Result parameter shadows the field here, so FragmentHome.this.data is
                    // needed to reach the adapter's list.
                    FragmentHome.this.data.setNextPageToken(data.nextPageToken);
                    YoutubeController.newInstance().onRequestViewList(requestAPI, ids, item, groupId, "YOUR_YOUTUBE_API_KEY", new IOnResultCallBack() {
                        @Override
                        public void onResult(List<VideoItem> item) {
                            // Results that arrive after the activity is gone, or while this
                            // fragment is hidden, are dropped.
                            if (getActivity() != null && isVisible()) {
                                loadding.setVisibility(View.GONE);
                                for (int i = 0; i < item.size(); i++) {
                                    // Inserting at getAdapterItemCount appends each video at the
                                    // end, keeping the order YoutubeController returned.
                                    simpleRecyclerViewAdapter.insert(item.get(i), simpleRecyclerViewAdapter.getAdapterItemCount());
                                }
                            }

                        }
                    });
                }

            }

            @Override
            public void failure(RetrofitError error) {
                // On a failed request the spinner stays visible and nothing is retried. Once the
                // view is destroyed, there is no spinner.
                if (loadding != null) {
                    loadding.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * Hides the spinner and gives the current data list to the adapter to refresh.
     */
    public void onAdd() {
        loadding.setVisibility(View.GONE);
        simpleRecyclerViewAdapter.update(data);
    }

    /**
     * Each call makes a new instance and overwrites the static field.
     */
    public static FragmentHome newInstance() {
        fragment = new FragmentHome();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Each view rebuild gets a new adapter over a new empty list, so rows from an earlier view
        // are not reused.
        simpleRecyclerViewAdapter = null;
        data = new ListData<>();

        simpleRecyclerViewAdapter = new SimpleAdapter(getActivity(), data, new OnDisplayVideo() {
            @Override
            public void display(VideoItem videoId) {
                // Stores the chosen video in the application object before adding FragmentCategory
                // on top of R.id.container. The back stack entry lets the back button return to
                // this list.
                VPFAplication.getInstance().setItemVideo(videoId);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.container, FragmentCategory.newInstance()).addToBackStack(null).commit();
            }
        });

        //setup recycler view
        ultimateRecyclerView.setHasFixedSize(false);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        ultimateRecyclerView.setLayoutManager(linearLayoutManager);
        ultimateRecyclerView.setAdapter(simpleRecyclerViewAdapter);

        // The sticky header decoration takes its header data from the same adapter.
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(simpleRecyclerViewAdapter);
        ultimateRecyclerView.addItemDecoration(headersDecor);
        simpleRecyclerViewAdapter.setOnItemClickListener(new SimpleAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                callBackView.display(simpleRecyclerViewAdapter.getItem(position));
            }
        });

        // Must be created before onRequestCategory, because the delayed requests use requestAPI.
        requestAPI = ServiceGenerator.createServiceHeader(RequestAPI.class);
        onRequestCategory();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending delayed request before unbinding. A request that ran after this
        // would call setVisibility on a null loadding.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

}
