/*
 * Drives a school list screen with four sort tabs, an age filter row and a tag filter row, all
 * feeding one album query. The host first hands over the tab texts and underlines, then calls
 * initFragment, initAge and initTag. selectFragment needs the pager built by initFragment, and the
 * filter clicks read the fields those init calls fill. Each change of tab, age or tag calls
 * getTagAlbumList with the shared sortId, ageId and tagIds. The result goes as a Message to the
 * page whose index is the sort type minus one, so tab 2 queries sort type 3 and fills page 2.
 */
package com.beldetro.yuerfm.shopin.mvp.presenter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lx.base.BaseFragment;
import com.lx.mvp.BasePresenter;
import com.lx.net.erro.ErrorHandleSubscriber;
import com.lx.net.erro.RxErrorHandler;
import com.lx.scope.ActivityScope;
import com.lx.utils.RxLifecycleUtils;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.main.HomeSeleFragmet;
import com.beldetro.yuerfm.shopin.SchoolListOverallFragment;
import com.beldetro.yuerfm.shopin.adapter.AgeTitleAdapter;
import com.beldetro.yuerfm.shopin.bean.AgeTitleBean;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.shopin.bean.TagIdsManager;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ActivityScope
public class SchoolListPresenter extends BasePresenter<SchoolListContract.Model, SchoolListContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Tab labels indexed by tab position; selectFragment reads one entry per pager page, so it
     * needs at least as many entries as the pager has pages.
     */
    private TextView[] view;
    private RecyclerView mRvAge;
    private RecyclerView mRvTag;
    private ViewPager vpBody;
    private HomeSeleFragmet  fragmet;
    private List<BaseFragment> fragmentList;
    private AgeTitleAdapter ageTitleAdapter;
    private AgeTitleAdapter tagTitleAdapter;
    /**
     * Underline views parallel to view, indexed the same way and needing the same length.
     */
    private View[] viewLine;
    /**
     * Stays null until initAge reads the current generation id; the age row click handler changes
     * it only when a different age is picked.
     */
    private String ageId=null;
    /**
     * Tag ids picked in the tag row, shared with every query. When it is empty, getTagAlbumList
     * sends every known tag instead, without changing this list.
     */
    private List<String> tagIds=new ArrayList<>();
    /**
     * Starts at 1, which matches tab 0 before any tab has been selected.
     */
    private int sortId=1;

    @Inject
    public SchoolListPresenter(SchoolListContract.Model model, SchoolListContract.View rootView) {
        super(model, rootView);
    }



    public void initBntView(TextView... view){
        this.view=view;
    }

    public void initBntViewLine(View... view){
        this.viewLine=view;
    }

    /**
     * Four pages are created, one per sort tab, so sort types 1 to 4 map to list indexes 0 to 3.
     */
    public void initFragment(ViewPager vpBody, FragmentManager childFragmentManager){
        this.vpBody=vpBody;
        fragmentList=new ArrayList<>();
        // vpBody is assigned first because pageFragment reads its id to build the restore tag.
        fragmentList.add(pageFragment(childFragmentManager, 0));
        fragmentList.add(pageFragment(childFragmentManager, 1));
        fragmentList.add(pageFragment(childFragmentManager, 2));
        fragmentList.add(pageFragment(childFragmentManager, 3));
        fragmet=new HomeSeleFragmet(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList);
        this.vpBody.setAdapter(fragmet);
        // A limit of 4 keeps every other page alive, so data sent to a page that is not showing is
        // not lost to page teardown.
        this.vpBody.setOffscreenPageLimit(4);
    }

    /**
     * After a recreation the pager shows the pages restored under its tags, not new ones, so the
     * restored one at position is taken when there is one.
     */
    private SchoolListOverallFragment pageFragment(FragmentManager fragmentManager, int position) {
        // The tag follows the format a FragmentPagerAdapter gives each page, built from the pager
        // id and the position.
        Fragment restored = fragmentManager.findFragmentByTag("android:switcher:" + vpBody.getId() + ":" + position);
        return restored instanceof SchoolListOverallFragment ? (SchoolListOverallFragment) restored : new SchoolListOverallFragment();
    }


    /**
     * Highlights tab position and resets the others. It then reloads with sort type position + 1,
     * keeping the current age and tags.
     */
    public void selectFragment(int position) {
        // One pass both highlights the chosen tab and resets all the others, so no earlier
        // selection stays highlighted.
        for (int j = 0; j < fragmet.getCount(); j++) {
            if (j == position) {
                view[j].setTextColor(Color.parseColor("#7558FE"));
                view[j].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                viewLine[j].setVisibility(View.VISIBLE);
            } else {
                view[j].setTextColor(Color.parseColor("#333333"));
                view[j].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewLine[j].setVisibility(View.GONE);
            }
        }
        // sort types are 1-based, tab positions 0-based
        sortId=position+1;
        // The query always uses page 1 of results (app_type 1) and error mode 0, with the current
        // age and tag filters.
        getTagAlbumList(tagIds,ageId,sortId,1,0);
    }


    public void initAge(RecyclerView rvAge) {
        mRvAge=rvAge;
        // The initially checked age is whichever generation TagIdsManager reports as current; if
        // no entry matches, none is checked.
        ageId=TagIdsManager.getInstance().getCurrentGenerationId();
        List<AgeTitleBean> ageTitleBeanList=new ArrayList<>();
        if(TagIdsManager.getInstance().getGenerationBeanList()!=null){
            for (HomeTabSharBean.GenerationBean generationBean : TagIdsManager.getInstance().getGenerationBeanList()) {
                AgeTitleBean titleBean=new AgeTitleBean();
                titleBean.setText(generationBean.getApp_generation_cn_name());
                titleBean.setValueId(generationBean.getApp_generation_id());
                if(generationBean.getApp_generation_id().equals(ageId)){
                    titleBean.setChecked(true);
                }else {
                    titleBean.setChecked(false);
                }
                ageTitleBeanList.add(titleBean);
            }
        }
        // Single select: the click checks only the tapped row, then reloads only if the age
        // actually changed, so tapping the checked age again only redraws.
        ageTitleAdapter=new AgeTitleAdapter(ageTitleBeanList, position -> {
            // Ignores positions past the end of the list.
            if(ageTitleBeanList.size()>position){
                for (int i = 0; i < ageTitleBeanList.size(); i++) {
                    ageTitleBeanList.get(i).setChecked(position==i);
                }
                // Skipped once onDestroy has cleared the adapter field.
                if(ageTitleAdapter!=null){
                    ageTitleAdapter.notifyDataSetChanged();
                }
                if(!ageTitleBeanList.get(position).getValueId().equals(ageId)){
                    ageId=ageTitleBeanList.get(position).getValueId();
                    getTagAlbumList(tagIds,ageId,sortId,1,0);
                }
            }
        });
        mRvAge.setLayoutManager(new LinearLayoutManager(mRvAge.getContext(),OrientationHelper.HORIZONTAL,false));
        mRvAge.setAdapter(ageTitleAdapter);
    }

    /**
     * itemId preselects at most one tag, the one whose id equals it; a null itemId leaves every
     * tag unchecked.
     */
    public void initTag(RecyclerView mRvTag,String itemId) {
        this.mRvTag=mRvTag;
        List<AgeTitleBean> ageTitleBeanList=new ArrayList<>();
        // Clearing first makes tagIds match exactly the checked rows built below, even if initTag
        // runs again.
        tagIds.clear();
        if(TagIdsManager.getInstance().getTagTopIconBeanList()!=null){
            for (TagTopIconBean tagBean : TagIdsManager.getInstance().getTagTopIconBeanList()) {
                AgeTitleBean titleBean=new AgeTitleBean();
                titleBean.setText(tagBean.getTag_name());
                titleBean.setValueId(tagBean.getTag_id());
                titleBean.setChecked(itemId!=null&&itemId.equals(tagBean.getTag_id()));
                ageTitleBeanList.add(titleBean);
                if(titleBean.isChecked()){
                    tagIds.add(titleBean.getValueId());
                }
            }
        }
        // Multi select: each click toggles one tag, adds or removes its id, and reloads on every
        // toggle.
        tagTitleAdapter=new AgeTitleAdapter(ageTitleBeanList, position -> {
            if(ageTitleBeanList.size()>position){
                ageTitleBeanList.get(position).setChecked(!ageTitleBeanList.get(position).isChecked());
                if(tagTitleAdapter!=null){
                    tagTitleAdapter.notifyDataSetChanged();
                }
                if(ageTitleBeanList.get(position).isChecked()){
                    tagIds.add(ageTitleBeanList.get(position).getValueId());
                }else {
                    // Removes only the first matching id, which matches the single add made when
                    // the tag was checked.
                    tagIds.remove(ageTitleBeanList.get(position).getValueId());
                }
                getTagAlbumList(tagIds,ageId,sortId,1,0);
            }
        });
        mRvTag.setLayoutManager(new LinearLayoutManager(mRvTag.getContext(),OrientationHelper.HORIZONTAL,false));
        mRvTag.setAdapter(tagTitleAdapter);
    }


    /**
     * sort_type also picks the receiving page: sort type n goes to fragmentList index n - 1.
     * app_type and errorModel go unchanged to the model and the error subscriber.
     */
    public void getTagAlbumList(List<String> tagIds, String ageId, int sort_type, int app_type, int errorModel) {
        List<String> ids= tagIds;
        // no tag selected: query with all known tags
        if(ids==null||ids.size()==0){
            ids=new ArrayList<>();
            if(TagIdsManager.getInstance().getTagTopIconBeanList()!=null){
                for (TagTopIconBean tagBean : TagIdsManager.getInstance().getTagTopIconBeanList()) {
                    ids.add(tagBean.getTag_id());
                }
            }
        }
        // The query goes to the model with the resolved id list. Its result is handled only on
        // success through onDataSuccess.
        mModel.getTagAlbumList(ids,ageId,sort_type,app_type)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<ListResponse<TagAlbumBean>>( mErrorHandler,mRootView,errorModel) {

                    @Override
                    public void onDataSuccess(@NonNull ListResponse<TagAlbumBean> t) {
                        Message message=new Message();
                        // what carries the sort type so the page can tell which tab the list
                        // belongs to.
                        message.what=sort_type;
                        message.obj=t.getList();
                        // The size check drops results whose sort type has no page: with four
                        // pages, sort type 5 fails 4 >= 5 and nothing is set.
                        if(fragmentList.size()>=sort_type){
                            fragmentList.get(sort_type-1).setData(message);
                        }

                    }
                });
    }

    /**
     * Drops the references to the pager, tab views, pages and adapters before the base cleanup
     * runs.
     */
    @Override
    public void onDestroy() {
        vpBody=null;
        view=null;
        fragmentList=null;
        fragmet=null;
        ageTitleAdapter=null;
        tagTitleAdapter=null;
        super.onDestroy();
    }
}
