/*
 * Runs the app's main screen: a three-tab bottom bar that swaps fragments in the frame container,
 * plus the sign-in chain that starts at launch. initView requests the user profile under the tag
 * "User". onResponse stores that profile and, when it has data, requests a user signature tagged
 * "updateUserSig", whose reply feeds loginIm to sign in to the chat SDK. The userInfo field,
 * filled by the first reply, is read later by the chat login callback. A null profile, an EventBus
 * message with arg1 401, and onLoginExpired each start LoginActivity, blank the stored token and
 * finish every activity.
 */
package com.jalvimex.doctor;

import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.jalvimex.doctor.aui.LoginActivity;
import com.jalvimex.doctor.bean.Sinbean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.fragment.HomeFragment;
import com.jalvimex.doctor.fragment.MineFragment;
import com.jalvimex.doctor.fragment.VisitFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tuicore.TUIConfig;
import com.tencent.qcloud.tuicore.TUILogin;
import app.ui.base.BaseActivity;
import app.lib.common.core.ImUtils;
import app.core.MediaUtils;
import app.lib.common.core.ProfileCallback;
import app.net.ApiClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

public class MainActivity extends BaseActivity {


    @BindView(R.id.iv_homepage)
    public ImageView iv_homepage;
    @BindView(R.id.tv_homepage)
    public TextView tv_homepage;
    @BindView(R.id.iv_news)
    public ImageView iv_news;
    @BindView(R.id.tv_news)
    public TextView tv_news;

    @BindView(R.id.iv_mine)
    public ImageView iv_mine;
    @BindView(R.id.tv_mine)
    public TextView tv_mine;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; it starts at 0, so
     * the first press always prompts.
     */
    public long lastBackPressTime;
    public UserInfoBean userInfo;
    public Sinbean sinBean;



    /**
     * Starts the login screen, then writes an empty token so later requests carry none, then
     * closes all activities.
     */
    public void onLoginExpired() {
        startActivity(new Intent(MainActivity.this, LoginActivity.class));
        prefs.put("token","");
        finishAll();
    }

    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void initEvent() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        MediaUtils.requestStoragePermission(this);
        // Registered here and unregistered in onDestroy; events posted in between reach onEvent.
        EventBus.getDefault().register(this);
        // Binding needs the layout set above and must come before updateTabs, which dereferences
        // the bound fields.
        ButterKnife.bind(this);
        updateTabs(true,false,false);
        FragmentTransaction mFragmentTransaction;
        mFragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Uses add rather than replace because the container is still empty; later tab switches
        // use replace.
        mFragmentTransaction.add(R.id.frame, new HomeFragment());
        mFragmentTransaction.commit();
        Call<JSONObject> userInfoCall = ApiClient.getInstance(MyAppliction.getAppContext()).getService().getUserInfo(getToken());
        presenter.request("User", userInfoCall);
    }



    /**
     * Replaces whatever fragment the frame holds, so the previous tab's fragment is removed;
     * callers pass a new instance each time.
     */
    public final void switchFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame, fragment);
        transaction.commit();
    }

    /**
     * Stores the IM user id, then logs in with the signature. The success callback reads userInfo,
     * which the "User" reply filled before this is called, and returns early when its data is
     * null. The SDK is also initialised with listeners that only show a toast when the signature
     * expires or the account signs in elsewhere.
     */
    public final void loginIm(String userId,String userSig){
        ImUtils.setUserId(userId);
        TUILogin.login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if(userInfo.data == null) return;
                // 初始化自己的信息
                V2TIMUserFullInfo selfInfo = new V2TIMUserFullInfo();
                // A null or empty name or avatar becomes "", so the local self info never holds
                // null.
                selfInfo.setNickname(TextUtils.isEmpty(userInfo.data.userName) ? "" : userInfo.data.userName);
                selfInfo.setFaceUrl(!TextUtils.isEmpty(userInfo.data.headUrl) ? userInfo.data.headUrl : "");
                TUIConfig.setSelfInfo(selfInfo);
                //设置自己的信息
                updateSelfProfile(userInfo.data.userName, userInfo.data.headUrl, new ProfileCallback() {
                    @Override
                    public void onResult(int code, String message) {

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }
        });
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);

        V2TIMManager.getInstance().initSDK(this, 0, config, new V2TIMSDKListener() {
            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                showToast("登录已经过期");
            }

            // 当前用户被踢下线
            @Override
            public void onKickedOffline() {
                super.onKickedOffline();
                showToast("您已经在其他端登录了当前帐号");
            }
        });
    }

    /**
     * Each tab highlights itself through updateTabs and then shows a fresh fragment; the home case
     * builds the same replace transaction that switchFragment does.
     */
    @OnClick({R.id.rl_homepage, R.id.rl_news,R.id.rl_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_homepage:
                updateTabs(true,false,false);
                FragmentTransaction mFragmentTransaction;
                mFragmentTransaction = getSupportFragmentManager().beginTransaction();
                mFragmentTransaction.replace(R.id.frame, new HomeFragment());
                mFragmentTransaction.commit();
                break;
            case R.id.rl_news:
                updateTabs(false,true,false);
                switchFragment(new VisitFragment());
                break;
            case R.id.rl_mine:
                updateTabs(false,false,true);
                switchFragment(new MineFragment());
                break;
        }
    }
    /**
     * The home and mine tabs switch between selected and normal icon and text colour according to
     * their flags; the visit tab keeps a single icon.
     */
    public void updateTabs(boolean isHome,boolean isNews,boolean isMine) {
        iv_homepage.setImageResource(isHome ? R.mipmap.ic_tab_home_selected : R.mipmap.ic_tab_home_normal);
        tv_homepage.setTextColor(isHome ? getResources().getColor(R.color.tab_text_selected):getResources().getColor(R.color.tab_text_normal));

        iv_news.setImageResource(R.mipmap.ic_tab_visit);

        iv_mine.setImageResource(isMine ? R.mipmap.ic_tab_mine_selected : R.mipmap.ic_tab_mine_normal);
        tv_mine.setTextColor(isMine ? getResources().getColor(R.color.tab_text_selected):getResources().getColor(R.color.tab_text_normal));

    }
    /**
     * Sends the name and avatar to the chat SDK and reports through callback when it is non-null:
     * code 0 with a fixed message on success, otherwise the SDK's code and message.
     */
    public void updateSelfProfile(String name, String photoUrl, final ProfileCallback callback) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setNickname(name);
        info.setFaceUrl(photoUrl);
        V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
            @Override
            public void onError(int code, String msg) {
                if (callback != null) {
                    callback.onResult(code, msg);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onResult(0, "set profile success.");
                }
            }
        });
    }
    @Override
    public void onResponse(String apiName,JSONObject response) {
        switch (apiName){
            case "updateUserSig":
                sinBean = JSON.parseObject(response.toString(),Sinbean.class);

                loginIm(sinBean.data.userImId, sinBean.data.userSig);
                break;
            case "User":
                userInfo = JSON.parseObject(response.toString(),UserInfoBean.class);
                // Stored on the application before the null check, so a profile with no data still
                // replaces the previous one.
                app.setUserInfo(userInfo);
                // Null data is treated as an invalid session and goes through the same logout
                // steps as onLoginExpired.
                if(userInfo.data==null){
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                    prefs.put("token","");
                    finishAll();
                    return;
                }
                Call<JSONObject> userSigCall = ApiClient.getInstance(MyAppliction.getAppContext()).getService().updateUserSig(getToken());
                // Requested only once a profile with data exists, so loginIm's callback can read
                // userInfo.data.
                presenter.request("updateUserSig", userSigCall);
                updateTabs(true,false,false);
                switchFragment(new HomeFragment());
                break;
        }

    }
    /**
     * Delivered on the main thread so it can start activities; only arg1 401 is handled, and other
     * values are dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message msg) {
        switch (msg.arg1) {
            case 401:
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                prefs.put("token","");
                finishAll();
                break;

        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two presses are needed to exit. With the last prompt at 10000 ms, a press at 11500 (a
        // gap of 1500, not above 2000) finishes and ends the process. A press at 12500 (a gap of
        // 2500) instead records the new time and shows the prompt again. Repeat events from a held
        // key go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastBackPressTime > 2000) {
                lastBackPressTime = currentTime;
                Toast.makeText(MainActivity.this, "再按一次退出", Toast.LENGTH_SHORT).show();
            }else {
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so the destroyed activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPageStart() {
    }

    @Override
    public void onPageStop() {
    }


}
