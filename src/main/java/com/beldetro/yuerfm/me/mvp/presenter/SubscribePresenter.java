/*
 * Drives the subscription list screen. It asks the model for a page of subscribed albums. On a
 * refresh it rebuilds the DelegateAdapter sections for the request's frame_id ("1", "2" or
 * anything else), and on load-more it appends to the section that refresh built. An empty refresh
 * shows a placeholder and then fetches recommendations into the same DelegateAdapter. Row buttons
 * open SubscribeFunctionPopup, whose labels send pin, share or unsubscribe requests, and every
 * successful write calls the view's refreshData. The built Share is kept in a field that
 * shareBoardlistener reads later.
 */
package com.beldetro.yuerfm.me.mvp.presenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.AppManager;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.ArmsUtils;
import com.lx.utils.RxLifecycleUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.audio_details.AyduiDetailsActivity;
import com.beldetro.yuerfm.me.adapter.SubRecVideoAdapter;
import com.beldetro.yuerfm.me.adapter.SubscribeContentAdapter;
import com.beldetro.yuerfm.me.adapter.SubscribeRecommendAdapter;
import com.beldetro.yuerfm.me.adapter.holder.SubRecVideoViewHoder;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.request.SubscribeRequest;
import com.beldetro.yuerfm.me.bean.request.ToTopRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.me.bean.response.AlbumInfo;
import com.beldetro.yuerfm.me.bean.response.EmptyResponse;
import com.beldetro.yuerfm.me.listener.OnItemViewClickListener;
import com.beldetro.yuerfm.me.mvp.contract.SubscribeContract;
import com.beldetro.yuerfm.me.popup.SubscribeFunctionPopup;
import com.beldetro.yuerfm.share.CustomShareListener;
import com.beldetro.yuerfm.share.Share;
import com.beldetro.yuerfm.share.ShareUtils;
import com.beldetro.yuerfm.shopin.SchoolVideoPlayActivity;
import com.beldetro.yuerfm.video.VideoListDetailsActivity;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SubscribePresenter extends BasePresenter<SubscribeContract.Model, SubscribeContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber in this class.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    /**
     * The single outer adapter: refresh clears all its sections, and every section adapter built
     * here is added to it.
     */
    @Inject
    DelegateAdapter delegateAdapter;

    /**
     * Handed to each SubRecVideoAdapter that getRecVideoAdapter builds. Refresh and
     * recommendations clear and refill it, and load-more adds to it and then only calls
     * notifyDataSetChanged, so that path relies on the adapter reading this same list.
     */
    private List<AlbumInfo> videoList = new ArrayList<>();
    /**
     * Assigned only by a non-empty refresh with frame_id "1"; the video adapter built for
     * recommendations is not stored here.
     */
    private SubRecVideoAdapter subRecVideoAdapter;
    /**
     * Created on the first non-empty refresh with frame_id "2" and reused after that, so its
     * listeners are set up once.
     */
    SubscribeContentAdapter mContentAdapter;
    /**
     * Created on the first non-empty refresh with any other frame_id and reused after that, like
     * mContentAdapter.
     */
    SubscribeContentAdapter mSchoolAdapter;
    /**
     * Assigned by shareAlbum just before the share board opens; shareBoardlistener reads its
     * title, URL, web media and listener.
     */
    Share share;
    /**
     * Picks the action by the entry's display word. "复制文本" copies the share title as plain text,
     * "复制链接" copies the share URL as a Uri clip, and any other entry shares through ShareAction.
     * Every exception is printed and swallowed, so a failed copy or share shows no message.
     */
    ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            try {
                if (snsPlatform.mShowWord.equals("复制文本")) {
                    ClipboardManager cm = (ClipboardManager) mRootView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", share.getShareTitle());
                    cm.setPrimaryClip(mClipData);
                    ArmsUtils.snackbarText("已复制");

                } else if (snsPlatform.mShowWord.equals("复制链接")) {
                    ClipboardManager cm = (ClipboardManager) mRootView.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newRawUri("Label", Uri.parse(share.getShareUrl()));
                    cm.setPrimaryClip(mClipData);
                    ArmsUtils.snackbarText("已复制");
                } else {
                    // Only here is share_media used, as the target platform for the web media
                    // built from share.
                    new ShareAction(mRootView.getActivity()).withMedia(share.createWeb()).setPlatform(share_media).setCallback(share.getmShareListener()).share();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Inject
    public SubscribePresenter(SubscribeContract.Model model, SubscribeContract.View rootView) {
        super(model, rootView);
    }


    /**
     * type chooses the path: 266 rebuilds the list, and any other value appends a page. The same
     * type is also passed to the ErrorHandleSubscriber.
     */
    public void getSubscribeList(ListRequest request, int type) {
        mModel.getSubscribeList(request).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new ErrorHandleSubscriber<AlbumData>(mErrorHandler, mRootView, type) {
            @Override
            public void onDataSuccess(@NonNull AlbumData albumData) {
                // 266: refresh; anything else: load more
                if (type == 266) {
                    // Drops every section, including an earlier placeholder, footer or
                    // recommendation section, so a refresh always starts from an empty list.
                    delegateAdapter.clear();
                    // An empty first page adds the placeholder, tells the view there is no more
                    // data, and requests recommendations with the same request; those arrive later
                    // and are added below the placeholder.
                    if (albumData.getList().isEmpty()) {
                        delegateAdapter.addAdapter(loadNoDataView());
                        delegateAdapter.notifyDataSetChanged();
                        mRootView.noMoreData();
                        getRecommendData(request);
                    } else {
                        if ("1".equals(request.frame_id)) {//视频
                            // Clearing and refilling keeps the same list object that
                            // getRecVideoAdapter hands to the adapter.
                            videoList.clear();
                            videoList.addAll(albumData.getList());
                            // Builds a new video adapter on each refresh and replaces the field,
                            // so load-more notifies the adapter that is currently shown.
                            subRecVideoAdapter = getRecVideoAdapter(SubRecVideoAdapter.SUB_VIDEO_LIST_TYPE);
                            delegateAdapter.addAdapter(subRecVideoAdapter);
                        } else if ("2".equals(request.frame_id)) {
                            if (null == mContentAdapter) {
                                mContentAdapter = new SubscribeContentAdapter(new ArrayList<>(), new LinearLayoutHelper(), 3);
                                // Listeners are registered right after creation and only then, so
                                // repeated refreshes do not add them again.
                                setClickEvent();
                            }
                            // Replaces the rows with this first page.
                            mContentAdapter.setData(albumData.getList());
                            delegateAdapter.addAdapter(mContentAdapter);
                        } else {
                            if (null == mSchoolAdapter) {
                                mSchoolAdapter = new SubscribeContentAdapter(new ArrayList<>(), new LinearLayoutHelper(), 4);
                                // position indexes getInfos(), so it must match the data last
                                // given to this adapter; "3" becomes the app type of any pin or
                                // unsubscribe request.
                                mSchoolAdapter.setOnItemViewClickListener((view, position) -> {
                                    final AlbumInfo info = mSchoolAdapter.getInfos().get(position);
                                    showWindow(info, view, "3");
                                });
                                mSchoolAdapter.setOnItemClickListener((view, viewType, info, position) -> {
                                    // A row with no data is ignored; otherwise it opens the video
                                    // player with the album id.
                                    if (info != null) {
                                        //进入视频详情页面
                                        Intent intent = new Intent(mRootView.getActivity(), SchoolVideoPlayActivity.class);
                                        intent.putExtra("album_id", info.getAlbum_id());
                                        mRootView.getActivity().startActivity(intent);
                                    }
                                });
                            }
                            mSchoolAdapter.setData(albumData.getList());
                            delegateAdapter.addAdapter(mSchoolAdapter);
                        }
                        // One notify after the single section has been added.
                        delegateAdapter.notifyDataSetChanged();
                    }
                    // Called after both the empty and the non-empty refresh.
                    mRootView.onRefresh();
                } else {
                    if (albumData.getList().isEmpty()) {
                        // The no-more-data footer is added after the sections already shown.
                        delegateAdapter.addAdapter(loadNoMoreDataView());
                        mRootView.noMoreData();
                    } else {
                        // Load-more picks the section by frame_id, as the refresh does: the model
                        // has already rewritten an app_type of "3" to "1".
                        if ("1".equals(request.frame_id)) {//视频
                            // If the last refresh was empty, no list adapter exists and the page
                            // is not shown.
                            if (null != subRecVideoAdapter) {
                                videoList.addAll(albumData.getList());
                                subRecVideoAdapter.notifyDataSetChanged();
                            }
                        } else if ("2".equals(request.frame_id)) {
                            // addData appends to the rows from the refresh and from earlier pages.
                            mContentAdapter.addData(albumData.getList());
                        } else {
                            mSchoolAdapter.addData(albumData.getList());
                        }
                    }
                    // Called after both empty and non-empty pages.
                    mRootView.onLoadMore();
                }
            }
        });
    }

    /**
     * Wires mContentAdapter. A row button opens the popup with app type "2". A row click copies
     * the album's need-vip value into the static AyduiDetailsActivity.is_neet_vip and then opens
     * the album detail.
     */
    private void setClickEvent() {
        mContentAdapter.setOnItemViewClickListener(new OnItemViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                final AlbumInfo info = mContentAdapter.getInfos().get(position);
                showWindow(info, view, "2");
            }
        });
        mContentAdapter.setOnItemClickListener(new VLDefaultAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @Nullable Object data, int position) {
                final AlbumInfo info = mContentAdapter.getInfos().get(position);
                AyduiDetailsActivity.is_neet_vip = info.getAlbum_need_vip();
                goAlbumDetail(info.getAlbum_id());
            }
        });
    }

    private void goAlbumDetail(String albumId) {
        Intent intent = new Intent();
        intent.putExtra("album_id", albumId);
        // NEW_TASK lets startActivity run with this flag set whatever the activity's task state.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(mRootView.getActivity(), AyduiDetailsActivity.class);
        mRootView.getActivity().startActivity(intent);
    }

    /**
     * Shows the popup at the bottom of the view's window and maps labels to actions. appType ("2"
     * or "3") is passed on to the pin and unsubscribe requests. "去评价" and "找相似" only show a toast,
     * and any other label does nothing.
     */
    private void showWindow(AlbumInfo info, View view, String appType) {
        SubscribeFunctionPopup windowFunction = new SubscribeFunctionPopup(mRootView.getActivity());
        windowFunction.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        windowFunction.setOnItemViewClickListener(new SubscribeFunctionPopup.OnItemViewClickListener() {
            @Override
            public void onClick(String label) {
                if ("顶置".equals(label)) {
                    // Flag "1" is the pin request.
                    toTopAlbum(info.getAlbum_id(), "1", appType);
                } else if ("去评价".equals(label)) {
                    mRootView.showToast("功能暂无");
                } else if ("分享".equals(label)) {
                    shareAlbum(info);
                } else if ("找相似".equals(label)) {
                    mRootView.showToast("功能暂无");
                } else if ("取消订阅".equals(label)) {
                    // Flag "0" with subscribeAblum is the unsubscribe request.
                    subscribeAblum(info.getAlbum_id(), "0", appType);
                }
            }
        });
    }

    /**
     * Builds a Share from the album's URL, name, description and cover, with shareBoardlistener as
     * the board listener. It stores the Share in the field before opening the board, so board
     * clicks read this album.
     */
    private void shareAlbum(AlbumInfo info) {
        share = new Share.ShareBuilder(mRootView.getActivity())
                .setShareUrl(ShareUtils.getAlbumShareUrl(mRootView.getActivity(), info.getAlbum_id()))
                .setShareTitle(info.getAlbum_name())
                .setShareContent(info.getAlbum_description())
                .setShareImg(info.getAlbum_cover_origin_url())
                .setShareListener(new CustomShareListener(mRootView.getActivity()))
                .setShareAction(null, shareBoardlistener)
                .build();
        share.getShareAction().open();
    }

    /**
     * A one-item adapter, so exactly one row inflates layout_no_subscribe; the holder binds
     * nothing.
     */
    private VLDefaultAdapter<Integer> loadNoDataView() {
        ArrayList<Integer> list = new ArrayList<>();
        // The value is never read; only the count of one matters.
        list.add(1);
        return new VLDefaultAdapter<Integer>(list, new LinearLayoutHelper(), 21) {
            @Override
            public BaseHolder<Integer> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<Integer>(view) {
                    @Override
                    public void setData(@NonNull Integer data, int position) {
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_no_subscribe;
            }
        };
    }

    /**
     * A one-item footer adapter that inflates layout_no_more_data once; nothing is bound.
     */
    private VLDefaultAdapter<Integer> loadNoMoreDataView() {
        ArrayList<Integer> list = new ArrayList<>();
        list.add(1);
        return new VLDefaultAdapter<Integer>(list, new LinearLayoutHelper(), 22) {
            @Override
            public BaseHolder<Integer> getHolder(@NonNull View view, int viewType) {
                return new BaseHolder<Integer>(view) {
                    @Override
                    public void setData(@NonNull Integer data, int position) {
                    }

                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_no_more_data;
            }
        };
    }


    /**
     * Called only after an empty refresh. It adds one recommendation section chosen by frame_id,
     * the same split used for subscriptions. Its subscriber gets 0, not the refresh type.
     */
    private void getRecommendData(ListRequest request) {
        mModel.getRecommendData(request).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(
                new ErrorHandleSubscriber<AlbumData>(mErrorHandler, mRootView, 0) {

                    @Override
                    public void onDataSuccess(@NonNull AlbumData recommend) {
                        if ("1".equals(request.frame_id)) {//视频
                            // Reuses videoList, so recommendations replace any subscribed videos
                            // in it.
                            videoList.clear();
                            videoList.addAll(recommend.getList());
                            // Not stored in subRecVideoAdapter, so a later load-more with frame_id
                            // "1" shows nothing.
                            delegateAdapter.addAdapter(getRecVideoAdapter(SubRecVideoAdapter.SUB_VIDEO_REC_TYPE));
                        } else if ("2".equals(request.frame_id)) {
                            delegateAdapter.addAdapter(getRecommendAdapter(recommend.getList()));
                        } else {
                            delegateAdapter.addAdapter(getRecSchoolAdapter(recommend.getList()));
                        }
                        delegateAdapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * The subscribe button sends flag "1" with app type "2". A row click sets is_neet_vip and
     * opens the album detail, like mContentAdapter's rows.
     */
    private SubscribeRecommendAdapter getRecommendAdapter(List<AlbumInfo> list) {
        SubscribeRecommendAdapter adapter = new SubscribeRecommendAdapter(list, new LinearLayoutHelper(), 2);
        adapter.setOnClickSubscribeListener(albumId -> subscribeAblum(albumId, "1", "2"));

        adapter.setOnItemClickListener((view, viewType, info, position) -> {
            AyduiDetailsActivity.is_neet_vip = info.getAlbum_need_vip();
            goAlbumDetail(info.getAlbum_id());
        });
        return adapter;
    }

    /**
     * Uses app type "3", which subscribeAblum sends as app_type "1" with frame_id "3". A row click
     * opens the video player instead of the album detail.
     */
    public SubscribeRecommendAdapter getRecSchoolAdapter(List<AlbumInfo> list) {
        SubscribeRecommendAdapter adapter = new SubscribeRecommendAdapter(list, new LinearLayoutHelper(), 33);
        adapter.setOnClickSubscribeListener(albumId -> subscribeAblum(albumId, "1", "3"));

        adapter.setOnItemClickListener((view, viewType, info, position) -> {
            //进入视频详情页面
            Intent intent = new Intent(mRootView.getActivity(), SchoolVideoPlayActivity.class);
            intent.putExtra("album_id", info.getAlbum_id());
            mRootView.getActivity().startActivity(intent);
        });
        return adapter;
    }

    /**
     * type selects list or recommendation mode. The subscribe and unsubscribe buttons call
     * subscribeVideoAlbum with "1" and "0", and a row click opens the video list with the album id
     * and name.
     */
    private SubRecVideoAdapter getRecVideoAdapter(int type) {
        SubRecVideoAdapter adapter = new SubRecVideoAdapter(videoList, new LinearLayoutHelper(), type);
        adapter.setOnClickSubscribeListener(new SubRecVideoViewHoder.OnClickSubscribeListener() {
            @Override
            public void onSubClick(String albumId) {
                subscribeVideoAlbum(albumId, "1");
            }

            @Override
            public void onUnSubClick(String albumId) {
                subscribeVideoAlbum(albumId, "0");
            }
        });

        adapter.setOnItemClickListener((view, viewType, info, position) -> {
            Intent intent = new Intent();
            intent.putExtra("album_id", info.getAlbum_id());
            intent.putExtra("album_name", info.getAlbum_name());
            intent.setClass(mRootView.getActivity(), VideoListDetailsActivity.class);
            mRootView.getActivity().startActivity(intent);
        });
        return adapter;
    }

    /**
     * With app_type "3", the request carries app_type "1" and frame_id "3"; with "2", both fields
     * are "2". On success the view reloads through refreshData.
     */
    private void subscribeAblum(String albumId, String flag, String app_type) {
        SubscribeRequest request = new SubscribeRequest(albumId, flag);
        request.app_type = app_type;
        if ("3".equals(app_type)) {
            request.app_type = "1";
        }
        // frame_id keeps the caller's value, set after the app_type rewrite.
        request.frame_id = app_type;

        mModel.subscribeAlbum(request).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(
                new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {

                    @Override
                    public void onDataSuccess(@NonNull EmptyResponse response) {
                        mRootView.refreshData();
                    }
                }
        );
    }

    private void subscribeVideoAlbum(String albumId, String flag) {
        SubscribeRequest request = new SubscribeRequest(albumId, flag);
        // app_type is always "1" here, and frame_id is not set by this method.
        request.app_type = "1";

        mModel.subscribeAlbum(request).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(
                new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {

                    @Override
                    public void onDataSuccess(@NonNull EmptyResponse response) {
                        mRootView.refreshData();
                    }
                }
        );
    }

    /**
     * Uses the same mapping as subscribeAblum: frame_id is set to the caller's value before
     * app_type "3" is rewritten to "1".
     */
    private void toTopAlbum(String albumId, String flag, String app_type) {
        ToTopRequest request = new ToTopRequest(albumId, flag);
        request.app_type = app_type;
        request.frame_id = app_type;
        if ("3".equals(app_type)) {
            request.app_type = "1";
        }

        mModel.toTopAlbum(request).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(
                new ErrorHandleSubscriber<EmptyResponse>(mErrorHandler, mRootView, 0) {

                    @Override
                    public void onDataSuccess(@NonNull EmptyResponse response) {
                        mRootView.refreshData();
                    }
                }
        );
    }
}
