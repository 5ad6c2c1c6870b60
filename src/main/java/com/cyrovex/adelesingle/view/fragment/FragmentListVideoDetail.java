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
import com.cyrovex.adelesingle.model.Id;
import com.cyrovex.adelesingle.model.Item;
import com.cyrovex.adelesingle.model.ResultSearch;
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

public class FragmentListVideoDetail extends BaseFragment {

    @Bind(R.id.listView1)
    ListView listView1;

    private OnDisplayVideo mOnDisplayVideo;

    private static FragmentListVideoDetail fragment = null;
    private VideoItem mCurrentVideo;
    private VideoAdapter mAdapterVideo;
    private RequestAPI requestAPI;
    /**
     * Counts the lists asked for, so that only the last one tapped is shown.
     */
    private int mRequest = 0;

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
                // The tapped item is read before removeData clears the adapter, and the clear
                // happens before the new request so the new results are not mixed with the old
                // list.
                mCurrentVideo = mAdapterVideo.getItem(position);
                mOnDisplayVideo.display(mCurrentVideo);
                mAdapterVideo.removeData();
                displayRelatedVideo(mCurrentVideo.getId());
            }
        });
        // The cast requires the host activity to be a YoutubeActivity, and the first list is built
        // around its current video.
        displayRelatedVideo(((YoutubeActivity)getActivity()).getCurrentVideo().getId());
    }

    public void displayRelatedVideo(final String videoId) {
        // Each call takes the next number. After two quick taps, calls 1 and 2 are pending, and if
        // call 1 answers last its results fail the request == mRequest check and are dropped.
        final int request = ++mRequest;
        requestAPI = ServiceGenerator.createServiceHeader(RequestAPI.class);
        // Searches within the application's channel for videos related to videoId, asking only
        // for ids.
        requestAPI.requestRelatedVideos("id", "video", VPFAplication.getInstance().getChannelId(), videoId, VPFAplication.getInstance().getApiKey(), new Callback<ResultSearch>() {
            @Override
            public void success(ResultSearch data, Response response) {
                if (data.items != null) {
                    StringBuilder videoIds = new StringBuilder();
                    for (Item<Id> item : data.items) {
                        // Search items without an id are skipped.
                        if (item.id != null) {
                            videoIds.append(item.id.videoId).append(",");
                        }
                    }
                    // The requested video's own id goes last with no trailing comma. With related
                    // ids X and Y and requested id V, the string is "X,Y,V".
                    videoIds.append(videoId);
                    String ids = videoIds.toString();
                    Log.d("BASE_TUBE", "VIDEO_IDS: " + ids);
                    YoutubeController.newInstance().onRequestViewList(requestAPI, ids, null, 0, VPFAplication.getInstance().getApiKey(), new IOnResultCallBack() {
                        @Override
                        public void onResult(List<VideoItem> items) {
                            // Results are dropped unless this fragment is visible and they answer
                            // the last video asked for.
                            if (request == mRequest && isVisible()) {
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

            @Override
            public void failure(RetrofitError error) {
                // The error is shown only while the fragment has an activity; the cleared list
                // stays empty.
                if (getActivity() != null) {
                    Utils.retrofitError(getActivity(), error);
                }
            }
        });
    }

    /**
     * Creates the fragment on the first call and returns that same object on every later call.
     */
    public static FragmentListVideoDetail newInstance() {
        if (fragment == null) {
            fragment = new FragmentListVideoDetail();
        }
        return fragment;
    }
}
