/*
 * Builds the query for the tag album list and passes it, together with the tag id list, to the
 * HomeService Retrofit endpoint. It returns the Observable with DefaultTransformer applied. The
 * repository manager inherited from BaseModel supplies the service, and the class is scoped to one
 * activity.
 */
package com.beldetro.yuerfm.shopin.mvp.model;

import android.text.TextUtils;

import com.lx.mvp.BaseModel;
import com.lx.net.IRepositoryManager;
import com.lx.net.http.DefaultTransformer;
import com.lx.scope.ActivityScope;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.shopin.mvp.contract.SchoolListContract;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.user.module.demonet.api.HomeService;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SchoolListModel extends BaseModel implements SchoolListContract.Model {

    @Inject
    public SchoolListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ListResponse<TagAlbumBean>> getTagAlbumList(List<String> tagId,
                                                                  String babyGen,
                                                                  int playFilter,
                                                                  int page) {
        // Each request carries app_id 1, a fixed page size of 100 and the page number as text.
        // app_generation_id is added only when babyGen is non-empty, so a null or "" value both
        // leave that filter out.
        Map<String, String> map = new HashMap<>();
        map.put("app_id", "1");
        if (!TextUtils.isEmpty(babyGen)) {
            map.put("app_generation_id", babyGen);
        }
        // playFilter is sent under sort_type. For example, playFilter 2 with page 3 becomes "2"
        // and "3".
        map.put("sort_type", playFilter + "");
        map.put("page", page + "");
        map.put("page_size", "100");
        return this.mRepositoryManager
                .obtainRetrofitService(HomeService.class)
                .getTagAlbumList(map, tagId)
                .compose(new DefaultTransformer<>());
    }
}
