/*
 * Loads a paged list of purchase records for a pay status and search key and routes each result to
 * the view by page and emptiness. An empty first page also starts a recommendation request whose
 * items go to the view only when there are any. Two helper adapters build single-row placeholders:
 * a no-data row showing a given text and a fixed no-more-data row. The RxErrorHandler field must
 * be injected before any request, since both subscribers receive it.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lx.base.BaseHolder;
import com.lx.base.VLDefaultAdapter;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.RxLifecycleUtils;
import com.lx.utils.TextUtils;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.me.bean.request.ListRequest;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.shopin.bean.OrderStatusBean;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolPayStatusContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SchoolPayStatusPresenter extends BasePresenter<SchoolPayStatusContract.Model, SchoolPayStatusContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SchoolPayStatusPresenter(SchoolPayStatusContract.Model model, SchoolPayStatusContract.View rootView) {
        super(model, rootView);
    }

    /**
     * page 1 is a fresh load and later pages are appended. The payStatus and searchKey values go
     * to the model unchanged.
     */
    public void getBuyRecord(int payStatus, String searchKey, int page, int errorModel) {

        mModel.getBuyRecord(payStatus,searchKey,page)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<OrderStatusBean>>( mErrorHandler,mRootView,errorModel) {

                    @Override
                    public void onDataSuccess(@NonNull ListResponse<OrderStatusBean> t) {
                        // On page 1 the view either gets the fresh list or is told there are no
                        // orders.
                        if(page==1){
                            if(t.getList()==null||t.getList().size()<=0){
                                mRootView.loadNoOrderData();
                                // Recommendations are fetched only when the first page comes back
                                // empty or null.
                                getRecommendData();
                            }else {
                                mRootView.loadOrderData(t.getList());
                            }
                        }else {
                            // On later pages an empty or null list means the end of the records,
                            // so the view is told there is no more instead of getting an empty
                            // append.
                            if(t.getList()==null||t.getList().size()<=0){
                                mRootView.loadOrderDataNoMore();
                            }else {
                                mRootView.loadOrderDataMore(t.getList());
                            }
                        }
                        // Both finish callbacks run after every successful response, whichever
                        // branch ran, so the view's refresh and load-more indicators stop in any
                        // case.
                        mRootView.onLoadMoreFinish();
                        mRootView.onRefreshFinish();
                    }
                });

    }

    private void getRecommendData() {
        // Fixed request values, together with app_type and frame_id below, go to the model
        // unchanged; error mode 0 is used for this request.
        ListRequest request=new ListRequest("1","4");
        request.app_type="1";
        request.frame_id="3";
        mModel.getRecommendData(request)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<AlbumData>( mErrorHandler,mRootView,0) {

                    @Override
                    public void onDataSuccess(@NonNull AlbumData t) {
                        // A null or empty recommendation list leaves the view untouched.
                        if(t.getList()!=null&&t.getList().size()>0){
                            mRootView.loadOrderRecommend(t.getList());
                        }
                    }
                });

    }

    /**
     * One entry gives one row, and that row puts the given text into tv_text of
     * layout_no_subscribe.
     */
    public VLDefaultAdapter<String> loadNoDataView(String text) {
        List<String> noData=new ArrayList<>();
        noData.add(text);

        // 21 is passed to the adapter constructor here; the no-more-data adapter passes 22.
        return new VLDefaultAdapter<String>(noData, new LinearLayoutHelper(), 21) {

            @androidx.annotation.NonNull
            @Override
            public BaseHolder<String> getHolder(@androidx.annotation.NonNull View v, int viewType) {
                return new BaseHolder<String>(v) {
                    @Override
                    public void setData(@androidx.annotation.NonNull String data, int position) {
                        TextUtils.setText((TextView) v.findViewById(R.id.tv_text), data);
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
     * Holds one placeholder entry so one row is shown; the value 1 is never read, because setData
     * binds nothing.
     */
    public VLDefaultAdapter<Integer> loadNoMoreDataView() {
        List<Integer> noMoreData=new ArrayList<>();
        noMoreData.add(1);

        return new VLDefaultAdapter<Integer>(noMoreData, new LinearLayoutHelper(), 22) {

            @androidx.annotation.NonNull
            @Override
            public BaseHolder<Integer> getHolder(@androidx.annotation.NonNull View view, int viewType) {
                return new BaseHolder<Integer>(view) {
                    @Override
                    public void setData(@androidx.annotation.NonNull Integer data, int position) {
                    }
                };
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_no_more_data;
            }

        };
    }
}
