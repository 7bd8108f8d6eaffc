/*
 * Declares the Retrofit endpoints the app reads lottery draw results, news lists, banners,
 * forecasts and plan data from, each returned as an RxJava 1 Observable that sends its request
 * only once subscribed. Most calls share the clienth5.do endpoint, where the transactionType and
 * busiCode values fixed in the annotation pick the operation and any @Query arguments are appended
 * to those fixed parameters. Relative paths resolve against the Retrofit base URL, paths starting
 * with a slash resolve from that host's root, and full URLs in an annotation bypass the base URL
 * entirely.
 */
package com.raldadex.cp.ssc4.api;

import com.raldadex.cp.ssc4.entity.HistoryLuck;
import com.raldadex.cp.ssc4.entity.OpenCaiDataBean;
import com.raldadex.cp.ssc4.entity.OpenCaiHttpResult;
import com.raldadex.cp.ssc4.entity.ResultDataPlan;
import com.raldadex.cp.ssc4.entity.ResultDataPlan1;
import com.raldadex.cp.ssc4.entity.caizhong.Kj_1_PoJo;
import com.raldadex.cp.ssc4.entity.caizhong.Kj_2_PoJo;
import com.raldadex.cp.ssc4.entity.cz1.InnerPoJoCz;
import com.raldadex.cp.ssc4.entity.cz1.ResultPoJo;
import com.raldadex.cp.ssc4.entity.model_zcw.CPKaiJiangs;
import com.raldadex.cp.ssc4.entity.model_zcw.CitysBean;
import com.raldadex.cp.ssc4.entity.model_zcw.JingCai;
import com.raldadex.cp.ssc4.entity.model_zcw.TouTiaoBean;
import com.raldadex.cp.ssc4.entity.model_zcw.TouTiaoBeans;
import com.raldadex.cp.ssc4.entity.news.NewsBean;
import com.raldadex.cp.ssc4.entity.news.NewsBean1;
import com.raldadex.cp.ssc4.entity.news.ResultNews1;
import com.raldadex.cp.ssc4.entity.plan.ResultDataPlan3;
import com.raldadex.cp.ssc4.entity.showapi.JsonRootBean;
import com.raldadex.cp.ssc4.entity.showapi.Result;
import com.raldadex.cp.ssc4.entity.uidata.HistoryLuck1;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * @ClassName: ApiService
 * @Description: Retrofit的信息
 */
public interface ApiService {

    /**
     * @transactionType:300304获取地区
     * @transactionType:300306 获取相关的彩种
     * @transactionType:300305  根据地区获取这个地区下面的彩种的最新开奖信息
     */
    @GET("clienth5.do?czId=572&transactionType=300306&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getSSCKaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 根据地区获取该地区下彩种的最新开奖信息
     */
    @GET("clienth5.do?transactionType=300305&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getAreaOneNewKaiJiang(@Query("dqId") String dqId);

    /**
     * 彩种id与lottery参数说明:
     * 重庆时时彩—CQ_SSC  ——572
     * 江苏快3—JSKS——563
     * 农发25选5——FC_JSKLPCELEVEN——258
     * 农发15选5——FC_JSKLPCELEVEN——256
     * 1.农发25选5和农发15选5接口重复，只需将czId参数由256改为258；
     * 2.非彩种查询开奖信息：
     * 福彩3D——FC_3D
     * 双色球。——FC_SSQ
     * 福彩七乐彩——FC_QLC
     * 以上三个彩种的lottery参数如上而已
     */
    @GET("clienth5.do?transactionType=300301&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getKjNational(@Query("lottery") String lottery, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * This is the same transaction as getSSCKaiJiang, but the lottery is picked by czId at call
     * time instead of being fixed in the URL. The ids listed above getKjNational can be passed as
     * strings; for example getKjArea("258", 1, 10) sends czId=258, pageNo=1 and pageSize=10.
     */
    @GET("clienth5.do?transactionType=300306&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getKjArea(@Query("czId") String czId, @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize);

    /**
     * 13.开奖信息——近期开奖超过3期
     */
    @GET("clienth5.do?czId=563&transactionType=300306&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getKuai3KaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 2.3D开奖-近期开奖
     */
    @GET("clienth5.do?lottery=FC_3D&transactionType=300301&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getFC3DKaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 3.七乐彩-近期开奖
     */
    @GET("clienth5.do?lottery=FC_QLC&transactionType=300301&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getQLCKaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 4.双色球-近期开奖
     */
    @GET("clienth5.do?lottery=FC_SSQ&transactionType=300301&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getSSQKaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 5.15选5-近期开奖（当日截至最近开奖）
     */
    @GET("clienth5.do?czId=256&transactionType=300306&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> get15X5KaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 6.25选5-近期开奖（当日截至最近开奖）
     */
    @GET("clienth5.do?czId=258&transactionType=300306&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> get25x5KaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * The leading slash makes Retrofit take this path from the host root, dropping any path part
     * of the base URL. The body is read directly as a list rather than a wrapping result object.
     */
    @GET("/cqsscweb/luck/THistoryLuck/cqsscquerybettingreference6?dateType=1")
    Observable<List<ResultDataPlan3>> getCqSSCPlan();

    /**
     * 10.开奖信息——近期开奖超过3期
     */
    @GET("clienth5.do?czId=321&transactionType=300306&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getDF61KaiJiang(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Banner-named methods use transactionType 8020 and list-named methods use 8021, with
     * consecutive busiCode values pairing them per section, here 300202 and 300203.
     */
    @GET("clienth5.do?transactionType=8020&busiCode=300202&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getTouTiaoBanner();

    /**
     * pageSize is fixed at 10 and no pageNo is sent, so callers cannot page through this list.
     */
    @GET("clienth5.do?transactionType=8021&pageSize=10&busiCode=300203&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getTouTiaoList();

    /**
     * This pair follows the same 8020/8021 pattern, using busiCode 300204 and 300205.
     */
    @GET("clienth5.do?transactionType=8020&busiCode=300204&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getCaixunBanner();

    @GET("clienth5.do?transactionType=8021&pageSize=10&busiCode=300205&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getCaixunaoList();

    @GET("clienth5.do?transactionType=8020&busiCode=300206&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getGongyiBanner();

    @GET("clienth5.do?transactionType=8021&pageSize=10&busiCode=300207&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getGongyiList();

    @GET("clienth5.do?transactionType=8020&busiCode=300208&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getVedioBanner();

    /**
     * Unlike the other 8021 lists, this one takes pageNo, so it is the only section list here that
     * can be paged; the page size stays fixed at 10 in the URL.
     */
    @GET("clienth5.do?transactionType=8021&pageSize=10&busiCode=300209&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getVideoList(@Query("pageNo") int pageNo);


    /**
     * This interface declares no matching 8020 banner call for busiCode 300210.
     */
    @GET("clienth5.do?transactionType=8021&pageSize=10&busiCode=300210&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getPoliceList();


    /**
     * 属于公共模块
     * 首页轮播 与首页的滚动
     */
    @GET("clienth5.do?transactionType=8010&busiCode=300102&cache=yes&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getHomeBanner();

    /**
     * cache=yes is part of the fixed query, so both home calls always send it, and this one
     * differs from getHomeBanner only by busiCode.
     */
    @GET("clienth5.do?transactionType=8010&busiCode=300104&cache=yes&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getHomeTouTiao();


    /**
     * This overload uses busiCode 300501 with no page parameters, while the two-argument form uses
     * busiCode 300502 with pageSize 10, so the overloads select different operations rather than
     * just different pages.
     */
    @GET("clienth5.do?transactionType=8050&busiCode=300501&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getCPAnalysis(@Query("lottery") String lottery);

    /**
     * 另外以下接口用于分页使用：当前页数从 1开始，默认一页返回十条
     * pageNo=1
     */
    @GET("clienth5.do?transactionType=8050&pageSize=10&busiCode=300502&src=0000100001%7C6000003060")
    Observable<TouTiaoBeans> getCPAnalysis(@Query("lottery") String lottery, @Query("pageNo") int pageNo);


    //获取体育新闻的一些内容的接口

    @GET("discovery/news/football/index.json")
    Observable<List<NewsBean>> getFootBallNewsList();

    /**
     * The relative path is resolved against the base URL, as with the football list above.
     */
    @GET("discovery/news/basketball/index.json")
    Observable<List<NewsBean>> getBasketBallNewsList();

    @GET("discovery/news/szc/index.json")
    Observable<List<NewsBean>> getSzcNewsList();

    /**
     * An absolute URL makes Retrofit ignore the base URL, so this call always reaches that fixed
     * host. It reads the same path suffix as getFootBallNewsList but maps the items to TouTiaoBean
     * in an ArrayList instead of NewsBean.
     */
    @GET("http://m.159cai.com/discovery/news/football/index.json")
    Observable<ArrayList<TouTiaoBean>> getFootballList();

    @GET("http://m.159cai.com/discovery/news/basketball/index.json")
    Observable<ArrayList<TouTiaoBean>> getBasketballList();

    /**
     * The path is the same number-lottery news path that getSzcNewsList reads, only on the fixed
     * host.
     */
    @GET("http://m.159cai.com/discovery/news/szc/index.json")
    Observable<ArrayList<TouTiaoBean>> getYuCeList();

    /**
     * The forecast calls return JingCai items from the fixed host, this one from the football
     * forecast path and the next from the basketball one.
     */
    @GET("http://m.159cai.com/discovery/forecast/jczq/index.json")
    Observable<ArrayList<JingCai>> getJCFootball();

    @GET("http://m.159cai.com/discovery/forecast/jclq/index.json")
    Observable<ArrayList<JingCai>> getJCBasketball();

    //获取得到相关彩种 的开奖信息
    @GET("44-3%3F?")
    Observable<JsonRootBean<Result>> getShowApiKjList(@QueryMap Map<String, String> options);

    /**
     * This call declares the raw JsonRootBean type, so no element type is given for its type
     * parameter, unlike getShowApiKjList.
     */
    @GET("44-2%3F?")
    Observable<JsonRootBean> getShowApiKjsList(@QueryMap Map<String, String> options);

    /**
     * The bare clienth5.do path leaves every parameter, including transactionType, to the caller's
     * map, so the map alone decides the operation. Retrofit rejects a null map or a null value in
     * it.
     */
    @GET("clienth5.do")
    Observable<Kj_1_PoJo<Kj_2_PoJo>> getZhCWCzKjList(@QueryMap Map<String, String> options);

    /**
     * This is the same bare endpoint driven entirely by the map, differing from the previous call
     * only in the response type it expects.
     */
    @GET("clienth5.do")
    Observable<ResultNews1<NewsBean1>> getXinNewsList(@QueryMap Map<String, String> options);

    /**
     * The operation again comes only from the caller's map, with the body mapped to ResultPoJo of
     * InnerPoJoCz.
     */
    @GET("clienth5.do")
    Observable<ResultPoJo<InnerPoJoCz>> getZhCWCzList(@QueryMap Map<String, String> options);

    //赛车的六合历史数据
    @GET("/bjsc.php")
    Observable<ResultDataPlan<HistoryLuck>> getBjPk10CPlan(@QueryMap Map<String, String> option);

    //赛车的走势数据
    @GET("/bjsc.php")
    Observable<ResultDataPlan1<HistoryLuck1>> getBjPk10CZs(@QueryMap Map<String, String> option);

    /**
     * The caller supplies the whole path after the host root. Two calls with different path values
     * can therefore reach unrelated endpoints.
     */
    @GET("/{endstr}")
    Observable<OpenCaiHttpResult<OpenCaiDataBean>> getCZInfo(@Path("endstr") String path);

    /**
     * 获取到省份城市(先获取到地区的城市然后再去获取到相关的省份)
     * 能够通过地区id获取到相关的彩种与相关的历史数据
     */
    @GET("clienth5.do?transactionType=300304&src=0000100001%7C6000003060")
    Observable<CitysBean> getAreas();

    // 获取得到相关彩种的开奖信息的第一条
    // INNER_ID字段跳转玩法用到
    @GET("clienth5.do?transactionType=8010&busiCode=300105&cache=yes&src=0000100001%7C6000003060")
    Observable<CPKaiJiangs> getOneNewKaiJiang();

}
