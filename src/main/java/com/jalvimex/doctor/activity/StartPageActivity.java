/*
 * Splash screen that shows guide content and then moves on. initView inflates the layout and
 * queues two requests: the guide page under tag "guidePage", and, through initViews, the user info
 * under tag "User". When the guide response arrives, onResponse may play the first item as
 * fullscreen video, fills the banner with every item and starts skipTimer. Whichever comes first,
 * the timer's onFinish or a tap on the skip label, calls navigateToNext, which opens MainActivity
 * when a token exists and LoginActivity otherwise. Key presses are swallowed, so the user cannot
 * back out.
 */
package com.jalvimex.doctor.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.jalvimex.doctor.MainActivity;
import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.aui.LoginActivity;
import com.jalvimex.doctor.bean.Sinbean;
import com.jalvimex.doctor.bean.StartBean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.youth.banner.Banner;

import app.ui.base.BaseActivity;
import app.core.EmptyUtils;
import app.core.MediaUtils;
import app.core.SpUtils;
import app.net.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

/**
 * 启动页
 *
 */
public class StartPageActivity extends BaseActivity implements View.OnClickListener {
    public ImageView splashImage;
    /**
     * The constructor reads this once to give skipTimer a 6000 ms length with one tick per second.
     */
    public long splashDurationMs = 6000;
    public CountDownTimer skipTimer;
    public TextView skipText;
    public Banner bannerView;
    public JzvdStd videoPlayer;
    /**
     * The timer exists before any view. Because onTick writes to skipText, start must wait until
     * initViews has set that field, which holds because start is called only from onResponse.
     */
    public StartPageActivity() {
        this.skipTimer = new CountDownTimer(this.splashDurationMs, 1000L) {

            @Override
            public void onFinish() {
                navigateToNext();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Division binds before concatenation: 4999 ms left gives 4999 / 1000 = 4 and the
                // label "04s跳过".
                skipText.setText("0" + millisUntilFinished / 1000L + "s跳过");
            }
        };
    }

    public void initViews() {
        new SpUtils();
        skipText = this.findViewById(R.id.tv_skip);
        skipText.setOnClickListener(this);

        //获取用户信息
        Call<JSONObject> userInfoCall = ApiClient
                .getInstance(MyAppliction.getAppContext())
                .getService()
                .getUserInfo(getToken());
        presenter.request("User",userInfoCall);

    }

    //1.初始化布局资源文件
    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_start_page);
        bannerView = this.findViewById(R.id.banner);
        videoPlayer = this.findViewById(R.id.videoPlayer);
        splashImage = this.findViewById(R.id.splash_image);
        Call<JSONObject> guidePageCall =  ApiClient
                .getInstance(MyAppliction.getAppContext())
                .getService()
                .getGuidePage("3");
        presenter.request("guidePage",guidePageCall);
        // Runs after the guide request is queued; it wires the skip label and queues the user info
        // request.
        initViews();
    }


    public void initCallbacks() {

    }

    @Override
    public void initData() {

    }

    public void initListeners() {

    }

    /**
     * 统一处理跳过逻辑
     */
    public final void navigateToNext() {
        // Cancelling first stops a pending onFinish from opening a second screen after a skip tap.
        skipTimer.cancel();
        if (EmptyUtils.isNotEmpty(getToken())){
            startActivity(new Intent(this, MainActivity.class));
        }else {

            startActivity(new Intent(this, LoginActivity.class));
        }
        finishAll();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_skip) {
            navigateToNext();
        }
    }

    public UserInfoBean userInfo;
    @Override
    public void onResponse(String tag, JSONObject response) {
        switch (tag){
            case "guidePage":
                   StartBean startBean=  JSON.parseObject(response.toString(), StartBean.class);
                   // The nested if runs only on a non-empty list. A first item of type 2 is played
                   // as fullscreen video, while the banner and timer below are set up either way.
                   if (startBean.data.size()>0)
                   if (startBean.data.get(0).type == 2){
                       videoPlayer.setUp(startBean.data.get(0).url, "", 0);
                       videoPlayer.gotoFullscreen();
                       videoPlayer.startVideo();
                   }

                    splashDurationMs = startBean.data.size() * 2000;

                   setupBanner( startBean);
                    // The countdown starts only here, so without a guide response the screen can
                    // be left only through the skip label.
                    skipTimer.start();

                break;

            case "User":
                // The parsed user info is kept in this field and also handed to the application.
                userInfo=  JSON.parseObject(response.toString(), UserInfoBean.class);
                app.setUserInfo(userInfo);
                break;
            case "updateUserSig":
                Sinbean sinbean =
                        JSON.parseObject(response.toString(), Sinbean.class);
                break;
        }

    }



    public final void setupBanner(StartBean startBean) {
        // One slide URL and one empty title per item keep both lists the same length.
        List<String> slides = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (StartBean.DataDTO item : startBean.data) {
            slides.add(item.url);
            titles.add("");
        }

        bannerView.setBannerStyle(1);
        bannerView.setImageLoader(new BannerImageLoader());
        bannerView.setImages(slides);
        bannerView.setBannerAnimation(Transformer.Default);
        bannerView.setBannerTitles(titles);
        bannerView.isAutoPlay(true);
        // Each slide stays 2000 ms before auto-play moves on.
        bannerView.setDelayTime(2000);
        bannerView.setIndicatorGravity(6);
        bannerView.start();

        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    public class BannerImageLoader extends ImageLoader {


        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // 仅在主线程加载图片
            if (context != null) {
                // Calls from other threads return without touching the ImageView.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    return;
                }

                // The cast holds because setupBanner passes a list of String URLs.
                MediaUtils.loadImageWithRadius(StartPageActivity.this, imageView,  (String) path);

            }
        }

    }

    // 阻止返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default handling for every key, not only
        // back.
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // Cancelled before super so an onFinish still pending cannot open another screen after
        // destruction.
        skipTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageStop() {
    }


}
