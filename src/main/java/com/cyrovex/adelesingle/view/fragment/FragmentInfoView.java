/*
 * Shows the title, description, publish time and view count of the video that the hosting
 * YoutubeActivity currently holds. The labels are filled once, when the activity is created, so
 * this fragment needs a YoutubeActivity as its host.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.activity.YoutubeActivity;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.utils.Utils;
import com.cyrovex.adelesingle.view.font.TextViewRobotoLight;

public class FragmentInfoView extends BaseFragment {
    @Bind(R.id.lblName)
    TextViewRobotoLight lblName;
    @Bind(R.id.lblCountview)
    TextViewRobotoLight lblCountview;
    @Bind(R.id.lbPublishAt)
    TextViewRobotoLight lbPublishAt;
    @Bind(R.id.lblDescription)
    TextViewRobotoLight lblDescription;
    /**
     * Shared by every newInstance call.
     */
    private static FragmentInfoView fragment = null;

    public static FragmentInfoView newInstance() {
        // Only the first call creates an instance; later calls return the same one.
        if(fragment==null){
            fragment = new FragmentInfoView();
        }
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.header_itemvideo;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cast requires the host to be a YoutubeActivity.
        VideoItem videoItem = ((YoutubeActivity) getActivity()).getCurrentVideo();

        updateDataDetail(videoItem);
    }

    private void updateDataDetail(VideoItem videoItem) {
        lblName.setText(videoItem.getTitle());
        lblDescription.setText(videoItem.getDescription());
        // The publish time goes through Utils.getTime and gets the "PublishAt :" prefix.
        lbPublishAt.setText("PublishAt :"+Utils.getTime(videoItem.getPublishAt()));
        // The count is formatted by Utils.formatCount with " view" as its suffix.
        lblCountview.setText(Utils.formatCount(videoItem.getViewCount(), " view"));

    }
}
