/*
 * Declares the POST endpoints for home layouts, video and audio home pages, category lists, tags,
 * channels, global config, landing links and album search as a Retrofit interface. Each method
 * returns an RxJava Observable of BaseBean wrapping a typed payload. Apart from getHomeData, every
 * method is form-encoded and sends its request fields through one @FieldMap, so the caller decides
 * which keys go into each request. Some paths are declared more than once with different payload
 * types. This means one server response is decoded into whichever bean the chosen method declares.
 */
package com.beldetro.yuerfm.user.module.demonet.api;

import com.lx.base.BaseBean;
import com.beldetro.yuerfm.classification.api.bean.ClassFicaListBean;
import com.beldetro.yuerfm.home.bean.CateCustomBean;
import com.beldetro.yuerfm.home.bean.GlobalConfigBean;
import com.beldetro.yuerfm.home.bean.HomeAudioCateBean;
import com.beldetro.yuerfm.home.bean.HomeItemBean;
import com.beldetro.yuerfm.home.bean.HomeTabSharBean;
import com.beldetro.yuerfm.home.bean.HomeTopIcon;
import com.beldetro.yuerfm.home.bean.LandingUrlBean;
import com.beldetro.yuerfm.me.bean.response.AlbumData;
import com.beldetro.yuerfm.shopin.bean.TagAlbumBean;
import com.beldetro.yuerfm.shopin.bean.TagTopIconBean;
import com.beldetro.yuerfm.sleep_wake.bean.ChannelBean;
import com.beldetro.yuerfm.tv.bean.CateTopIconBean;
import com.beldetro.yuerfm.tv.bean.ListResponse;
import com.beldetro.yuerfm.tv.bean.VideoHomeBean;
import com.beldetro.yuerfm.tv.bean.VideoHomeResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Three methods share "/api/cate/layout/list" but decode to VideoHomeResponse, HomeTabSharBean or
 * CateCustomBean. "/api/cate/cate/list" is declared for both a two-per-row bean and a single
 * HomeItemBean. "/api/cate/cate/video-cate" returns either a ListResponse of VideoHomeBean or a
 * ClassFicaListBean. Callers must pick the method whose type matches the response they expect for
 * their parameters. getTagAlbumList adds a repeated form field besides the map: Retrofit sends one
 * "tag_ids[]" entry per list element. For example, ["3","7"] becomes two fields, tag_ids[]=3 and
 * tag_ids[]=7. getHomeData takes no parameters and has no form body.
 */
public interface HomeService {

  //---------------------------------首页模块---------------------
    //首页-导航
    @POST("/api/home/home/guess-you-will-listen")
    Observable<BaseBean<List<HomeTopIcon>>> getHomeData();

    // 首页-顶部cate选项卡
    @FormUrlEncoded
    @POST("/api/home/home/home-layout")
    Observable<BaseBean<HomeTabSharBean>> getHomeTitle(@FieldMap Map<String, String> params);

    //视频首页
    @FormUrlEncoded
    @POST("/api/home/home/video-home-layout-new")
    Observable<BaseBean<HomeTabSharBean>> getHomeVideoNew(@FieldMap Map<String, String> params);
    //视频首页
    @FormUrlEncoded
    @POST("/api/home/home/video-home-layout")
    Observable<BaseBean<VideoHomeResponse>> getHomeVideo(@FieldMap Map<String, String> params);
    // 获取视频的cate
    @FormUrlEncoded
    @POST("/api/cate/cate/recommend-list")
    Observable<BaseBean<ListResponse<CateTopIconBean>>> getRecommendList(@FieldMap Map<String, String> params);
    //获取cate对应的video
    @FormUrlEncoded
    @POST("/api/cate/cate/video-cate")
    Observable<BaseBean<ListResponse<VideoHomeBean>>> getVideoCate(@FieldMap Map<String, String> params);

    // 音频首页
    @FormUrlEncoded
    @POST("/api/home/home/audio-home-layout")
    Observable<BaseBean<HomeTabSharBean>> getHomeAudio(@FieldMap Map<String, String> params);

    // 首页-顶部cate下面的icon-Banner
    @FormUrlEncoded
    @POST("/api/cate/layout/icon-banner-list")
    Observable<BaseBean<CateCustomBean>> getCateIconBanner(@FieldMap Map<String, String> params);

    // cate列表（一排两个）
    @FormUrlEncoded
    @POST("/api/cate/cate/list")
    Observable<BaseBean<HomeAudioCateBean<HomeAudioCateBean.CateDoubleBean>>> getCateDoubleList(@FieldMap Map<String, String> params);

    // cate列表（一排一个）
    @FormUrlEncoded
    @POST("/api/cate/cate/list")
    Observable<BaseBean<HomeAudioCateBean<HomeItemBean>>> getCateSingleList(@FieldMap Map<String, String> params);

    //    视频列表
    @FormUrlEncoded
    @POST("/api/cate/layout/list")
    Observable<BaseBean<VideoHomeResponse>> getCateVideoList(@FieldMap Map<String, String> params);

    //    专辑列表
    @FormUrlEncoded
    @POST("/api/cate/layout/list")
    Observable<BaseBean<HomeTabSharBean>> getCateAlbumList(@FieldMap Map<String, String> params);

    // 首页-播放列表
    @FormUrlEncoded
    @POST("/api/cate/layout/list")
    Observable<BaseBean<CateCustomBean>> getCateAudioList(@FieldMap Map<String, String> params);

    //获取cate对应的视频专辑
    @FormUrlEncoded
    @POST("/api/cate/cate/video-cate")
    Observable<BaseBean<ClassFicaListBean>> getVideoCateAlbum(@FieldMap Map<String, String> params);


    // 获取cate选项卡--自定义
    @FormUrlEncoded
    @POST("/api/cate/cate/cate-view")
    Observable<BaseBean<CateCustomBean>> getCateCustomList(@FieldMap Map<String, String> params);

    // 获取cate选项卡--自定义新接口
    @FormUrlEncoded
    @POST("/api/cate/layout/recommend-list")
    Observable<BaseBean<CateCustomBean>> getCateCustomListNew(@FieldMap Map<String, String> params);

    // 获取标签的（tag）icon
    @FormUrlEncoded
    @POST("/api/cate/layout/tag-list")
    Observable<BaseBean<ListResponse<TagTopIconBean>>> getTagIconBanner(@FieldMap Map<String, String> params);


    // 获取标签下的专辑列表
    @FormUrlEncoded
    @POST("/api/tag/tag/album-list")
    Observable<BaseBean<ListResponse<TagAlbumBean>>> getTagAlbumList(@FieldMap Map<String,String> params, @Field("tag_ids[]") List<String> tag_ids);

    //获取在听用户头像
    @FormUrlEncoded
    @POST("/api/home/home/everyone-listening")
    Observable<BaseBean<HomeTabSharBean>> getUsers(@FieldMap Map<String, String> params);


    // 获取初始化配置(全局参数配置)
    @FormUrlEncoded
    @POST("/api/init/config/global-config-info")
    Observable<BaseBean<GlobalConfigBean>> initCofing(@FieldMap Map<String, String> params);

    // 频道列表
    @FormUrlEncoded
    @POST("/api/channel/channel/list")
    Observable<BaseBean<ListResponse<ChannelBean>>> getChannelList(@FieldMap Map<String, String> params);
    //获取专辑页广告及跳转链接
    @FormUrlEncoded
    @POST("/api/init/config/landing")
    Observable<BaseBean<LandingUrlBean>> getLandingUrl(@FieldMap Map<String, String> params);

    //推荐更多展示的(单独接口)
    @FormUrlEncoded
    @POST("/api/home/home/recommend-albums-for-you")
    Observable<BaseBean<HomeTabSharBean>> getalbumsforyou(@FieldMap Map<String, String> params);

    // 搜索-名称含search_key的专辑（音频、视频、课程）
    @FormUrlEncoded
    @POST("/api/album/album/album-search")
    Observable<BaseBean<AlbumData>> getSearchAlbumList(@FieldMap Map<String, String> params);
}
