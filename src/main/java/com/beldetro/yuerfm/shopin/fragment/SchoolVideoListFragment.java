package com.beldetro.yuerfm.shopin.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lx.base.BaseFragment;
import com.lx.component.AppComponent;
import com.lx.music.LogUtil;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.adapter.SchoolVideoListAdapter;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.web.CustomWebView;

import java.util.ArrayList;
import java.util.List;

public class SchoolVideoListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvVideoList;
    @BindView(R.id.ll_des)
    LinearLayout mLlDes;
    @BindView(R.id.tv_center)
    TextView tvDetails;
    @BindView(R.id.web_view_des)
    CustomWebView webViewDes;
    /**
     * The adapter keeps this same list object, so updates clear and refill it in place and never
     * replace it.
     */
    private List<VideoHomeBean> videoHomeBeans = new ArrayList<>();
    private SchoolVideoListAdapter schoolVideoListAdapter;

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The adapter is created here, so setData and notifyAdapter are no-ops for the list until
        // initData has run.
        schoolVideoListAdapter = new SchoolVideoListAdapter(videoHomeBeans);
        mRvVideoList.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL, false));
        mRvVideoList.setAdapter(schoolVideoListAdapter);
    }

    /**
     * Left empty, so this fragment gets no Dagger injection.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {
        // String data means web mode: the list is hidden even when the URL is empty and nothing
        // loads.
        if (data instanceof String){
            if (mRvVideoList != null) {
                mRvVideoList.setVisibility(View.GONE);
            }
            String webUrl = (String) data;
            if (!TextUtils.isEmpty(webUrl) && webViewDes != null) {
                webViewDes.setVisibility(View.VISIBLE);
                if (!webUrl.startsWith("http")) {
                    webUrl = "https://" + webUrl;
                }
                LogUtil.e(TAG, "webUrl = " + webUrl);
                webViewDes.loadUrl(webUrl);
            }
        } else if (data instanceof List){
            if (webViewDes != null) {
                webViewDes.setVisibility(View.GONE);
            }
            if (mRvVideoList != null) {
                mRvVideoList.setVisibility(View.VISIBLE);
            }
            if (videoHomeBeans != null && schoolVideoListAdapter != null){
                // Clearing before addAll makes each call replace the contents instead of
                // appending.
                videoHomeBeans.clear();
                List<VideoHomeBean> list = (List<VideoHomeBean>) data;
                videoHomeBeans.addAll(list);
                schoolVideoListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Updates content in place and leaves the visibility of the list and the WebView as setData
     * set it.
     */
    public void notifyAdapter(Object data){
        if (data instanceof Message){
            if (schoolVideoListAdapter != null) {
                // The Message's arg1 is passed as the playing position, and the full refresh
                // redraws every row so the old highlight clears.
                schoolVideoListAdapter.setPlayingItem(((Message) data).arg1);
                schoolVideoListAdapter.notifyDataSetChanged();
            }
        } else if (data instanceof String) {
            String webUrl = (String) data;
            if (!TextUtils.isEmpty(webUrl) && webViewDes != null) {
                if (!webUrl.startsWith("http")) {
                    webUrl = "https://" + webUrl;
                }
                LogUtil.e(TAG, "webUrl = " + webUrl);
                webViewDes.loadUrl(webUrl);
            }
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_list_video_school;
    }
}
