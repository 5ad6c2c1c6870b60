package com.cyrovex.adelesingle.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.VPFAplication;
import com.cyrovex.adelesingle.activity.YoutubeActivity;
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
import com.cyrovex.adelesingle.view.adapter.VideoAdapter;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FragmentListVideo extends BaseFragment {

    @Bind(R.id.listView1)
    ListView listView1;

    private OnDisplayVideo mOnDisplayVideo;

    /**
     * Shared instance returned by newInstance.
     */
    private static FragmentListVideo fragment = null;
    private VPFAplication mApplication;
    private VideoItem mCurrentVideo;
    private VideoAdapter mAdapterVideo;
    private RequestAPI requestAPI;
    /**
     * Overwritten with the token of each playlist response.
     */
    private String nextPageToken = null;

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_listview;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity becomes the display callback only if it implements OnDisplayVideo; the
        // click handler calls it.
        if(activity instanceof OnDisplayVideo){
            mOnDisplayVideo = (OnDisplayVideo) activity;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mAdapterVideo = new VideoAdapter(getActivity());
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mCurrentVideo = mAdapterVideo.getItem(position);
                mOnDisplayVideo.display(mCurrentVideo);
            }
        });
        listView1.setAdapter(mAdapterVideo);
        // The cast requires the host activity to be a YoutubeActivity.
        mCurrentVideo = ((YoutubeActivity)getActivity()).getCurrentVideo();
        mApplication = VPFAplication.getInstance();
        displayPlaylistVideos();
    }

    public void displayPlaylistVideos() {
        requestAPI = ServiceGenerator.createServiceHeader(RequestAPI.class);
        // The playlist id comes from the application's stored video, not from mCurrentVideo.
        requestAPI.requestPlaylistItems("snippet,status,contentDetails", 20, VPFAplication.getInstance().getItemVideo().getPlaylistId(), mApplication.getApiKey(), new Callback<Result>() {
            @Override
            public void success(Result data, Response response) {
                if (data.items != null) {
                    StringBuilder videoIds = new StringBuilder();
                    for (Item<String> item : data.items) {
                        // Because && binds tighter than ||, this skips an item that is private
                        // with a non-null status, and also any item without content details.
                        if (item.status != null && Status.PRIVATE.equals(item.status.privacyStatus)
                                || item.contentDetails == null) {
                            continue;
                        }
                        // Two kept items with ids A and B give "A,B," including the trailing
                        // comma.
                        videoIds.append(item.contentDetails.videoId).append(",");
                    }
                    String ids = videoIds.toString();
                    ListData<VideoItem> listData = new ListData<>();
                    nextPageToken = data.nextPageToken;
                    Log.d("BASE_TUBE", "requestPlaylistItems -> nextPageToken: " + data.nextPageToken);
                    YoutubeController.newInstance().onRequestViewList(requestAPI, ids, null, 0, VPFAplication.getInstance().getApiKey(), new IOnResultCallBack() {
                        @Override
                        public void onResult(List<VideoItem> items) {
                            // Results are dropped unless this fragment is visible.
                            if (isVisible()) {
                                // Items are appended, so videos added by earlier calls stay in the
                                // adapter.
                                for (VideoItem dt:items){
                                    mAdapterVideo.addItem(dt);
                                }
                                // The adapter is set again after the new items are added.
                                listView1.setAdapter(mAdapterVideo);
                            }
                        }
                    });
                }
            }

            // The list keeps its current contents, and the user is told why.
            @Override
            public void failure(RetrofitError error) {
                if (getActivity() != null) {
                    Utils.retrofitError(getActivity(), error);
                }
            }
        });
    }

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static FragmentListVideo newInstance() {
        if (fragment == null) {
            fragment = new FragmentListVideo();
        }
        return fragment;
    }
}
