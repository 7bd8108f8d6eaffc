package com.raldadex.cp.ssc4.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldadex.cp.ssc4.Constants;
import com.raldadex.cp.ssc4.R;
import com.raldadex.cp.ssc4.utils.NetworkUtil;

/**
 * description：带webview的fragment
 */
@SuppressLint("ValidFragment")
public class CPWebViewFragment extends BaseFragment {
    private View rootView;
    public static final String URL = "url";
    public static final String IS_USE_TITLE_BAR = "isUseTitleBar";
    public static final String DIMEN_ID = "dimenId";//标题栏的高度
    @Bind(R.id.pb_loading)
    ProgressBar mPbLoading;
    @Bind(R.id.webview)
    WebView mWvContent;
    @Bind(R.id.lay_title_bar)
    View viewTitleBar;
    @Bind(R.id.lay_loading)
    LinearLayout lay_loading;
    @Bind(R.id.lay_load_fail)
    View viewLoadFail;
    @Bind(R.id.layoutReload)
    TextView mTvReload;
    @Bind(R.id.txtLoadFailed)
    TextView txtLoadFailed;
    @Bind(R.id.tv_author)
    TextView tv_author;
    private String url;
    private String webTitle;
    private int showFlag;
    boolean isRedirect = false;
    boolean isPageOk = false;

    public CPWebViewFragment(String url, boolean useTitleBar, int topDimen) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_USE_TITLE_BAR, useTitleBar);
        bundle.putString(URL, url);
        bundle.putInt(DIMEN_ID, topDimen);
        setArguments(bundle);
    }

    public CPWebViewFragment(String url, boolean useTitleBar, int topDimen,boolean islocal) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_USE_TITLE_BAR, useTitleBar);
        bundle.putString(URL, url);
        bundle.putInt(DIMEN_ID, topDimen);
        bundle.putBoolean("islocal",islocal);
        setArguments(bundle);
    }

    public CPWebViewFragment(String url) {
        this(url, true, 0);
    }

    public CPWebViewFragment(String url, int topDimen) {
        this(url, false, topDimen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_web_view11, container, false);
            ButterKnife.bind(this, rootView);
            showFlag=0;
            loadData();
            initListener();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadData() {
        //标题
        if (getArguments().getBoolean(IS_USE_TITLE_BAR, true)) {
            viewTitleBar.setVisibility(View.VISIBLE);
            webTitle = getArguments().getString("web_title");
            tv_author.setText("攻略资讯");
        } else {
            viewTitleBar.setVisibility(View.GONE);
        }
        try {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            int topDimen = -(int) getResources().getDimension(getArguments().getInt(DIMEN_ID, 0));
            lp.setMargins(0, topDimen, 0, 0);
            mWvContent.setLayoutParams(lp);
        }catch (Exception e){

        }
        //WebView加载web资源
        mWvContent.getSettings().setJavaScriptEnabled(true);// 启用js
        mWvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);//滚动条风格，为0就是不给滚动条留空间
        mWvContent.getSettings().setDefaultTextEncodingName("UTF-8");//设置字符编码问题
        mWvContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWvContent.getSettings().setSupportMultipleWindows(true);
        mWvContent.getSettings().setUseWideViewPort(true);
        mWvContent.getSettings().setPluginState(WebSettings.PluginState.ON);
        mWvContent.getSettings().setDomStorageEnabled(true);
        mWvContent.getSettings().setSupportZoom(true);//开启支持缩放
        mWvContent.getSettings().setBuiltInZoomControls(true);//内置缩放
        mWvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应屏幕
        mWvContent.getSettings().setLoadWithOverviewMode(true);//设置为true时webview就会支持触发手机的缩放事件监听
        WebSettings webSettings = mWvContent.getSettings();
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启Application Caches功能
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCachePath = this.getActivity().getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        if (Build.VERSION.SDK_INT > 19) {
            mWvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        mWvContent.getSettings().setBlockNetworkImage(true);
        mWvContent.requestFocusFromTouch();//支持获取手势焦点输入用户名、密码或其他
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 判断系统版本号，4.4为分界
            mWvContent.getSettings().setLoadsImagesAutomatically(true);
        } else {
            mWvContent.getSettings().setLoadsImagesAutomatically(false);
        }
        mWvContent.setDownloadListener(new MyWebViewDownLoadListener());
        url = getArguments().getString(URL);
        mWvContent.loadUrl(url);
        //下面写监听事件
        initListener();
        //加载失败点击刷新
        mTvReload.setOnClickListener(v -> {
            if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                Toast.makeText(getActivity(), "网络不可用,请检查后再重试", Toast.LENGTH_SHORT).show();
            } else {
                mWvContent.loadUrl(url);
            }
        });

    }

    /**
     * 易网拒绝访问
     *
     * @param webView
     */
    private void doYDNIUJS(WebView webView) {
        //厂商名
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('multi')[0].parentNode.removeChild(document.getElementsByClassName('multi')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        //foot下载app
        webView.loadUrl("javascript:function h1(){ try{document.getElementById('footer').parentNode.removeChild(document.getElementById('footer'));}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        //title
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('page-position')[0].parentNode.removeChild(document.getElementsByClassName('page-position')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('single-time')[0].parentNode.removeChild(document.getElementsByClassName('single-time')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('single-copyright')[0].parentNode.removeChild(document.getElementsByClassName('single-copyright')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('single-tags')[0].parentNode.removeChild(document.getElementsByClassName('single-tags')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{document.getElementById('zanad').parentNode.removeChild(document.getElementById('zanad'));}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{}catch(err){}}");
        webView.loadUrl("javascript:h1()");
    }

    /***
     * 疆经济
     * @param webView
     */
    private void doJIANGJS(WebView webView) {

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('common-submit-btn')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");

    }

    /**
     * 手机彩票
     *
     * @param webView
     */
    private void doSDCPJS(WebView webView) {
        webView.loadUrl("javascript:function h1(){document.getElementsByTagName('footer')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){document.getElementById('SOHUCS').style.display='none';}");
        webView.loadUrl("javascript:h1()");

    }


    private void doSINAJS(WebView webView) {
        webView.loadUrl("javascript:function he01(){" +
                "document.getElementsByClassName('tabs border-1px')[0].parentNode.removeChild(document.getElementsByClassName('tabs border-1px')[0]);" +
                "}"
        );
        webView.loadUrl("javascript:he01();");


        webView.loadUrl("javascript:function he02(){" +
                " document.getElementById('ct0_top').style.display='none';"+
                "}"
        );
        webView.loadUrl("javascript:he02();");
        //尾部广告  footer
        webView.loadUrl("javascript:function he03(){"+
                "  document.getElementById('footer').style.display='none';"+
                "}"
        );
        webView.loadUrl("javascript:he03();");
        webView.loadUrl("javascript:function he04(){" +
                "document.getElementById('ct0_download_box').style.display='none';" +
                "}"
        );
        webView.loadUrl("javascript:he04();");

        //c_pushNewsCards_box
        webView.loadUrl("javascript:function he05(){ document.getElementsByClassName('c_pushNewsCards_box')[0].style.display='none';}");
        webView.loadUrl("javascript:he05();");

        webView.loadUrl("javascript:function he06(){   document.getElementsByClassName('ct0_openapp_btn')[0].style.display='none';}");
        webView.loadUrl("javascript:he06();");

        webView.loadUrl("javascript:function he07(){ document.getElementById('mainpage').style.display='none';}");
        webView.loadUrl("javascript:he07();");

        webView.loadUrl("javascript:function he08(){  document.getElementsByClassName('swiper-container swiper-container-horizontal swiper-container-android')[0].style.display='none';}");
        webView.loadUrl("javascript:he08();");

        //brand
        webView.loadUrl("javascript:function he09(){ document.getElementsByClassName('brand')[0].style.display='none';}");
        webView.loadUrl("javascript:he09();");
        webView.loadUrl("javascript:function he10(){ document.getElementsByClassName('c_toHome_btn')[0].style.display='none';}");
        webView.loadUrl("javascript:he10();");

        webView.loadUrl("javascript:function he10(){document.getElementsByClassName('btn-open-app')[0].style.display='none';}");
        webView.loadUrl("javascript:he10();");

        webView.loadUrl("javascript:function he10(){  document.getElementsByClassName('c_comment_box')[0].style.display='none';}");
        webView.loadUrl("javascript:he10();");

        webView.loadUrl("javascript:function he10(){ document.getElementsByClassName('c_pushNewsCards_box')[0].style.display='none';}");
        webView.loadUrl("javascript:he10();");


        //c_popularNews_box
        webView.loadUrl("javascript:function he10(){document.getElementsByClassName('c_popularNews_box')[0].style.display='none';}");
        webView.loadUrl("javascript:he10();");


        webView.loadUrl("javascript:function he10(){ document.getElementById('ct0_download').style.display='none';}");
        webView.loadUrl("javascript:he10();");


    }

    /**
     * 大大计划
     *
     * @param webView
     */
    private void doDADAJIHUAJS(WebView webView) {
        //顶部
        webView.loadUrl("javascript:function h1(){ document.getElementsByClassName('mui-bar mui-bar-nav ppchat-header')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('mui-title')[0].querySelectorAll('img')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName(' mui-pull-right ppchat-color-bs')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //底部类型1
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('mui-bar mui-bar-tab')[0].querySelectorAll('a')[2].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //底部类型2
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('mui-bar mui-bar-tab')[0].querySelectorAll('a')[4].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //底部类型3
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('mui-bar mui-bar-tab')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //推广方案
        webView.loadUrl("javascript:function h1(){document.getElementById('plans').querySelectorAll('li')[9].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //备用方案2
        webView.loadUrl("javascript:function h1(){document.getElementById('plans').querySelectorAll('li')[10].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //备用方案3
        webView.loadUrl("javascript:function h1(){document.getElementById('plans').querySelectorAll('li')[11].style.display='none';}");
        webView.loadUrl("javascript:h1()");

        //下载模块1
        webView.loadUrl("javascript:function h1(){document.getElementById('czList').querySelectorAll('li')[13].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //下载模块2
        webView.loadUrl("javascript:function h1(){document.getElementById('czList').querySelectorAll('li')[14].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //下载模块3
        webView.loadUrl("javascript:function h1(){document.getElementById('czList').querySelectorAll('li')[15].style.display='none';}");
        webView.loadUrl("javascript:h1()");
    }

    /**
     * 985猜期吧
     *
     * @param webView void
     */
    private void do985JIHUAJS(WebView webView) {
        //顶部
        //顾问
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('mui-bar mui-bar-nav ppchat-plan-header')[0].removeChild(document.getElementsByClassName('mui-bar mui-bar-nav ppchat-plan-header')[0].getElementsByTagName('a')[0]);}");
        webView.loadUrl("javascript:h1()");
        //头部1
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('mui-card-header')[0].parentNode.removeChild(document.getElementsByClassName('mui-card-header')[0]);}");
        webView.loadUrl("javascript:h1()");
        //底部1
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('mui-card-footer')[0].parentNode.removeChild(document.getElementsByClassName('mui-card-footer')[0]);}");
        webView.loadUrl("javascript:h1()");
        //导航
        webView.loadUrl("javascript:function h1(){document.getElementById('nav').style.display='none';}");
        webView.loadUrl("javascript:h1()");

    }

    /**
     * 二级指定院网页
     *
     * @param webView
     */
    private void doEJZHIJS(WebView webView) {
        //返回首页
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('y_wap_index-nav waplist1')[0].parentNode.removeChild(document.getElementsByClassName('y_wap_index-nav waplist1')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        //查看更多方案
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('ny_menu_box')[0].parentNode.removeChild(document.getElementsByClassName('ny_menu_box')[0]); }catch(err){}}");
        webView.loadUrl("javascript:h1()");
        //头部
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('head_img clearfix')[0].parentNode.removeChild(document.getElementsByClassName('head_img clearfix')[0]); }catch(err){}}");
        webView.loadUrl("javascript:h1()");
        //底部
        webView.loadUrl("javascript:function h1(){ try{ document.getElementsByClassName('Statement')[0].parentNode.removeChild(document.getElementsByClassName('Statement')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('bottom')[0].parentNode.removeChild(document.getElementsByClassName('bottom')[0]); }catch(err){}}");
        webView.loadUrl("javascript:h1()");
        //时间更新
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('time')[0].parentNode.removeChild(document.getElementsByClassName('time')[0]); }catch(err){}}");
        webView.loadUrl("javascript:h1()");
        //查看更多
        webView.loadUrl("javascript:function h1(){ try{ document.getElementsByClassName('show_more')[0].parentNode.removeChild(document.getElementsByClassName('show_more')[0]);}catch(err){}}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('l')[0].parentNode.removeChild(document.getElementsByClassName('l')[0]); }catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{document.getElementsByClassName('y_wap_index-nav waplist1')[0].parentNode.removeChild(document.getElementsByClassName('y_wap_index-nav waplist1')[0]); }catch(err){}}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ try{document.getElementById('SOHUCS').parentNode.removeChild(document.getElementById('SOHUCS')); }catch(err){}}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){ try{ }catch(err){}}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){ try{ }catch(err){}}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){ try{ }catch(err){}}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){ try{ }catch(err){}}");
        webView.loadUrl("javascript:h1()");

    }

    private void doREMOVEDOWNJS(WebView webView) {

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('A14_140123W')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){ document.getElementsByClassName('A14_140123W')[0].parentNode.removeChild(document.getElementsByClassName('A14_140123W')[0]);}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('downBox')[0].parentNode.removeChild('document.getElementsByClassName('downBox')[0]');}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('downBox')[0].style.display.width='0';}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('downBox')[0].style.display.height='0';}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('downBox')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
    }

    private void doWEIQIJS(WebView webView) {
        webView.loadUrl("javascript:function h1(){document.getElementsByTagName('header')[0].innerText='开元棋牌';}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){ document.getElementById('logo').style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ document.getElementById('footer_p').innerText='@开元棋牌 2014';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){ document.getElementsByClassName('txt-link')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
    }

    private void doTTCPZSJS(WebView webView) {
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('ad1')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('tab')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('top_collect')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //caozuo
        webView.loadUrl("javascript:function h1(){ document.getElementsByClassName('caozuo')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //广告
        webView.loadUrl("javascript:function h1(){ document.getElementsByClassName('ad ad1')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");

        webView.loadUrl("javascript:function h2(){document.getElementsByTagName('img')[0].style.display='none';}");
        webView.loadUrl("javascript:h2()");
    }

    private void doWIN007JS(WebView webView) {
        webView.loadUrl("javascript:function h1(){document.getElementById('footer').style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h2(){if(document.getElementsByTagName('img')[0].src=='http://m.win007.com/images/left_icon.png'){document.getElementsByTagName('img')[0].style.display='none';}}");
        webView.loadUrl("javascript:h2()");
    }

    private void doZGZCWJS(WebView webView) {
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('bfzb_nav')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
    }

    private void doCAIPIAO365JS(WebView webView) {
        //顶部广告
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('navmore')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //中间广告
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('gg')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //底部
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('footer')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //独家推广
        webView.loadUrl("javascript:function h1(){ document.getElementsByClassName('tuig')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
    }

    private void do163JS(WebView webView) {
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('newsapp-wrap newsapp-active')[0].innerText='';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h2(){ document.getElementsByTagName('footer')[0].style.display='none';}");
        webView.loadUrl("javascript:h2()");
    }

    private void doNEWCPJS(WebView webView) {
        webView.loadUrl("javascript:function h01(){document.getElementsByClassName('footer')[0].style.display='none';}");
        webView.loadUrl("javascript:h01()");
        //顶中
        webView.loadUrl("javascript:function h01(){document.getElementsByClassName('show_tg1')[0].style.display='none';}");
        webView.loadUrl("javascript:h01()");
        //顶中
        webView.loadUrl("javascript:function h01(){ document.getElementsByClassName('show_tg2')[0].style.display='none';}");
        webView.loadUrl("javascript:h01()");
        //登录广告
        webView.loadUrl("javascript:function h01(){document.getElementById('wap3').style.display='none';}");
        webView.loadUrl("javascript:h01()");
        //登录广告
        webView.loadUrl("javascript:function h01(){document.getElementsByTagName('iframe')[0].style.display='none';}");
        webView.loadUrl("javascript:h01()");
        //段子推广
        webView.loadUrl("javascript:function h01(){document.getElementById('txt').style.display='none';}");
        webView.loadUrl("javascript:h01()");
        //二维码
        webView.loadUrl("javascript:function h01(){document.getElementsByClassName('btcode')[0].style.display='none';}");
        webView.loadUrl("javascript:h01()");
    }

    private void doCAIM8JS(WebView webView) {
        //真人板块
        webView.loadUrl("javascript:function h01(){document.getElementsByClassName('swiper-wrapper')[0].style.display='none';}");
        webView.loadUrl("javascript:h01()");
        webView.loadUrl("javascript:function h1(){ document.getElementsByClassName('head-mid')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h7(){document.getElementsByClassName('btn_area')[0].style.display='none';}");
        webView.loadUrl("javascript:h7()");
        webView.loadUrl("javascript:function h8(){document.getElementsByClassName('logo')[0].style.display='none';}");
        webView.loadUrl("javascript:h8()");
        webView.loadUrl("javascript:function h9(){document.getElementsByClassName('swiper-slide swiper-slide-active')[0].innerText='';}");
        webView.loadUrl("javascript:h9()");
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('am-header-title')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //明星助力、三秒决定
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('help-list-box')[1].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //明星助理
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('help-list-box')[4].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //广告包房
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('booking')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //推荐读取
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('am-checkbox')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //支付型
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('head-list')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('pay-two')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('pay-three')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //mapay
        webView.loadUrl("javascript:function h1(){document.getElementById('mask-pay').style.display='none';}");
        webView.loadUrl("javascript:h1()");
    }

    private void doQIPAIQUNJS(WebView webView) {
        webView.loadUrl("javascript:function h1(){document.getElementsByClassName('footer')[0].style.display='none';}");
        webView.loadUrl("javascript:h1()");
        //购买框
        webView.loadUrl("javascript:function h2(){ document.getElementsByClassName('f-panel')[0].style.display='none';}");
        webView.loadUrl("javascript:h2()");
        //购买框
        webView.loadUrl("javascript:function h3(){document.getElementById('weixin-tip').style.display='none';}");
        webView.loadUrl("javascript:h3()");
        //购买框
        webView.loadUrl("javascript:function h4(){document.getElementById('ios-weixin-tip').style.display='none';}");
        webView.loadUrl("javascript:h4()");

    }

    private void doJSQIPAIJS(WebView webView) {
        //在线客服
        webView.loadUrl("javascript:function h1(){document.getElementById('customerServiceDiv').style.display='none';}");
        webView.loadUrl("javascript:h1()");
        webView.loadUrl("javascript:function h2(){document.getElementById('pageTitle').innerText='开心真人棋牌';}");
        webView.loadUrl("javascript:h2()");
        webView.loadUrl("javascript:function h3(){document.getElementById('文本的字体和颜色').innerText='开心真人棋牌';}");
        webView.loadUrl("javascript:h3()");
    }

    /**
     * 监听事件
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initListener() {
        // 复写WebViewClient类的shouldOverrideUrlLoading方法
        mWvContent.getSettings().setJavaScriptEnabled(true);
        mWvContent.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        mWvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if(showFlag==0){
                    showFlag++;
                    timer.start();
                }
                lay_loading.setVisibility(View.VISIBLE);
                doJS(view,url);

            }
            @Override
            public void onLoadResource(WebView view, String url) {

                if(url.contains("m.pc6.com")){
                    view.loadUrl("javascript:function h13(){" +
                            " for(var i=0;i<document.getElementsByClassName('btn').length;i++){" +
                            "document.getElementsByClassName('btn')[i].style.display='none';" +
                            "}" +
                            "}");
                    view.loadUrl("javascript:h13()");
                    view.loadUrl("javascript:function h10(){" +
                            " for(var i=0;i<document.getElementsByClassName('down-btn').length;i++){" +
                            "document.getElementsByClassName('down-btn')[i].style.display='none';" +
                            "}" +
                            "}");
                    view.loadUrl("javascript:h10()");
                }
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPbLoading.setVisibility(View.GONE);
                String title = view.getTitle();
                if (title != null && !title.startsWith("系统发生错误") && !title.startsWith("找不到网页")
                        && !title.startsWith("网页无法打开") && !title.contains("Webpage not available")) {
                    lay_loading.setVisibility(View.GONE);
                    doJS(view,url);
                } else {
                    viewLoadFail.setVisibility(View.VISIBLE);
                    lay_loading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                if (error.getDescription().toString().contains("net::ERR_INTERNET_DISCONNECTED") || error.getDescription().toString().contains("net::ERR_TIMED_OUT")) {
                    viewLoadFail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                if (description.contains("net::ERR_INTERNET_DISCONNECTED") || errorCode == 404 || description.contains("net::ERR_TIMED_OUT")) {
                    viewLoadFail.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    if (Constants.isQQClientAvailable(getActivity())) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "请先安装QQ", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        view.loadUrl("https://im.qq.com/immobile/index.html");
                        Toast.makeText(getActivity(), "请先安装QQ", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else {
                    if (url.equals("http://m.xingyang.ccoo.cn/post/zhaopinhui/index.aspx?id=104")) {
                        view.loadUrl("http://landing.example/index.html");
                        return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);

                }

            }
        });

        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress > 80) {
                    lay_loading.setVisibility(View.GONE);
                    if (viewLoadFail.getVisibility() == View.VISIBLE && NetworkUtil.isNetworkAvailable(getActivity())) {
                        viewLoadFail.setVisibility(View.GONE);
                    }
                    if(newProgress>90){
                        //去掉下载
                        doREMOVEDOWNJS(view);
                    }
                }
                doJS(view,url);
                if (newProgress == 100) {
                    mWvContent.getSettings().setBlockNetworkImage(false);
                    if (!mWvContent.getSettings().getLoadsImagesAutomatically()) {
                        mWvContent.getSettings().setLoadsImagesAutomatically(true);
                    }
                }
            }
        });
//监听返回键
        mWvContent.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && mWvContent.canGoBack()) {
                    mWvContent.goBack();
                    return true;
                }
            }
            return false;
        });
    }

    private void doJS(WebView view, String url){
        if (url.contains("m.cjcp.com.cn")) {
            doCJCPJS(view);
        } else if (url.contains("sports.163.com")) {
            do163JS(view);
        }else if(url.contains("m.qipaiqun.com")){
            doQIPAIQUNJS(view);
        }else if(url.contains("jsqipai")){
            doJSQIPAIJS(view);
        }else if(url.contains("caim8")){
            doCAIM8JS(view);
        }else if(url.contains("newcp")){
            doNEWCPJS(view);
        }else if(url.contains("caipiao365")){
            doCAIPIAO365JS(view);
        }else if(url.contains("zgzcw")){
            doZGZCWJS(view);
        }else if(url.contains("win007")){
            doWIN007JS(view);
        }else if(url.contains("ttcpzs")){
            doTTCPZSJS(view);
        }else if(url.contains("weiqi")){
            doWEIQIJS(view);
        }else if(url.contains("xingyang")){
            doEJZHIJS(view);
        }else if(url.contains("985jihua")){
            do985JIHUAJS(view);
        }else if(url.contains("dadajihua")){
            //大大计划
            doDADAJIHUAJS(view);
        }else if(url.contains("sina.cn")){
            //新浪网
            doSINAJS(view);
        }else if(url.contains("sdcp")){
            //手机彩票
            doSDCPJS(view);
        }else if(url.contains("jiang")){
            doJIANGJS(view);
        }else if(url.contains("daixingmo")){
            doYDNIUJS(view);
        }else if(url.contains("weishangshijie")){
            doEJZHIJS(view);
        }
    }

    private void doCJCPJS(WebView webView) {

    }
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        getActivity().finish();
    }



    private CountDownTimer timer = new CountDownTimer(15 * 1000, 50) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.d("onTick",millisUntilFinished+"");
            doEJZHIJS(mWvContent);
        }

        @Override
        public void onFinish() {
            Log.d("onFinish","------onFinish---------");
            start();
        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        if(timer!=null){
            timer.cancel();
        }
    }

    final class InJavaScriptLocalObj {
        @JavascriptInterface
        public void jumpToQQ() {
            if (Constants.isQQClientAvailable(getActivity())) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "您的QQ版本过低或您当前未安装QQ,请安装最新版QQ后再试", Toast.LENGTH_LONG).show();
            }
        }
    }

    protected void loadFinish(WebView webView) {
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            startActivity(intent);
        }
    }

}
