/*
 * Shows a vertical list of tag albums and opens SchoolVideoPlayActivity for the album that is
 * tapped. initData builds the adapter over the fragment's own tagAlbumBeans list. setData later
 * receives Message objects, and for what codes 1 to 4 it does one of two things. If obj is
 * non-null, it refills that list and refreshes the adapter. If obj is null, it hides the list and
 * shows the empty-state layout. The null checks in setData quietly skip any part whose view or
 * adapter does not exist yet.
 */
package com.beldetro.yuerfm.shopin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lx.base.BaseFragment;
import com.lx.component.AppComponent;
import com.lx.music.LogUtil;
import com.beldetro.yuerfm.R;
import com.beldetro.yuerfm.shopin.adapter.TagAlbumAdapter;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListOverallContract;
import com.beldetro.yuerfm.shopin.mvp.presenter.SchoolListOverallPresenter;

import java.util.ArrayList;
import java.util.List;

public class SchoolListOverallFragment extends BaseFragment<SchoolListOverallPresenter, SchoolListOverallContract.View> implements SchoolListOverallContract.View {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.cl_no_class)
    ConstraintLayout clNoClass;
    private List<TagAlbumBean> tagAlbumBeans = new ArrayList<>();
    private TagAlbumAdapter tagAlbumAdapter;

    /**
     * Left empty, so this fragment receives no injection of its own.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.fragment_school_list_overall;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tagAlbumAdapter = new TagAlbumAdapter(tagAlbumBeans, position -> {
            // The bounds check drops a click whose position lies beyond the list's current size.
            if(tagAlbumBeans!=null&&tagAlbumBeans.size()>position) {
                LogUtil.e("zzc", "click " + tagAlbumBeans.get(position).getAlbum_id());
                Intent intent = new Intent(getContext(), SchoolVideoPlayActivity.class);
                // The chosen album's id travels to the player under the key "album_id".
                intent.putExtra("album_id", tagAlbumBeans.get(position).getAlbum_id());
                startActivity(intent);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        rvList.setAdapter(tagAlbumAdapter);
    }
    @Override
    public void setData(@Nullable Object data) {
        LogUtil.e("zzc", "SchoolListOverallFragment " + data);
        if(data instanceof Message){
            // Any other what value, or a data object that is not a Message, changes nothing.
            if(((Message)data).what == 1||((Message)data).what == 2||((Message)data).what == 3||((Message)data).what == 4){
                if(((Message)data).obj!=null){
                    if(rvList!=null){
                        rvList.setVisibility(View.VISIBLE);
                    }
                    if(clNoClass!=null){
                        clNoClass.setVisibility(View.GONE);
                    }
                    // The list is cleared and refilled in place rather than reassigned, because
                    // this same list object was handed to the adapter in initData.
                    if(tagAlbumBeans!=null&&tagAlbumAdapter!=null) {
                        tagAlbumBeans.clear();
                        // This cast is unchecked. obj must be a List of TagAlbumBean, and a
                        // non-List obj throws ClassCastException here.
                        tagAlbumBeans.addAll((List<TagAlbumBean>) (((Message) data).obj));
                        tagAlbumAdapter.notifyDataSetChanged();
                    }
                }else{
                    if(clNoClass!=null){
                        clNoClass.setVisibility(View.VISIBLE);
                    }
                    if(rvList!=null){
                        rvList.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Both finish callbacks are empty because this fragment has no refresh or load-more control.
     */
    @Override
    public void onRefreshFinish() {

    }

    @Override
    public void onLoadMoreFinish() {

    }
}
