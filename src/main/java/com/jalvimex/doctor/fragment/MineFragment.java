/*
 * Shows the signed-in user's profile page: header, balance, VIP status and a fixed menu of record
 * screens, each opening another activity. Profile data flows one way: loadUserInfo on
 * UserInfoPresenter is called with the tag "min" from onViewCreated, onStart and two EventBus
 * handlers, and the answer comes back through showUserInfo. showUserInfo caches the profile in
 * userInfo and on the application object, then redraws the header and VIP row. The menu and VIP
 * row read the saved "token" from SpUtils and raise a login prompt when it is empty. Logout and
 * token-loss events reset the header to placeholder text.
 */
package com.jalvimex.doctor.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvimex.doctor.MyAppliction;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.MyWalletActivity;
import com.jalvimex.doctor.activity.PayActivity;
import com.jalvimex.doctor.activity.SettingActivity;
import com.jalvimex.doctor.activity.WebActivity;
import com.jalvimex.doctor.aui.AppointmentRecordActivity;
import com.jalvimex.doctor.aui.AttendanceRecordActivity;
import com.jalvimex.doctor.aui.FansActivity;
import com.jalvimex.doctor.aui.InterrogationRecordActivity;
import com.jalvimex.doctor.aui.LoginActivity;
import com.jalvimex.doctor.aui.LotusPondActivity;
import com.jalvimex.doctor.aui.MyAssignmentActivity;
import com.jalvimex.doctor.aui.PersonInfoActivity;
import com.jalvimex.doctor.aui.RewardActivity;
import com.jalvimex.doctor.aui.VIPActivity;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.bean.VisitBean;
import com.jalvimex.doctor.dialog.VipDialog;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.adapter.VisitAdapter;
import app.ui.base.CallPresenter;
import app.ui.base.RequestCodes;
import app.ui.base.ResponseView;
import app.doctor.request.UserInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class MineFragment extends Fragment implements ResponseView, UserInfoPresenter.UserInfoView {

    @BindView(R.id.tvSet)
    public TextView tvSet;
    @BindView(R.id.ivAvaral)
    public ImageView ivAvaral;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;

    @BindView(R.id.llData)
    public LinearLayout llData;
    public Unbinder unbinder;
    @BindView(R.id.tvApply)
    public TextView tvApply;
    @BindView(R.id.ivApply)
    public ImageView ivApply;
    @BindView(R.id.tvVipTitle)
    public TextView tvVipTitle;
    @BindView(R.id.tvVipTime)
    public TextView tvVipTime;
    @BindView(R.id.llVip)
    public LinearLayout llVip;
    @BindView(R.id.myHb)
    public TextView myHb;
    @BindView(R.id.myLm)
    public TextView myLm;
    @BindView(R.id.myZp)
    public TextView myZp;

    /**
     * Attached with this fragment as its ResponseView in onViewCreated.
     */
    public CallPresenter presenter;
    public UserInfoPresenter userInfoPresenter;
    /**
     * Last profile received through showUserInfo; it stays null until the first response, and the
     * VIP row and wallet row do nothing while it is null.
     */
    public UserInfoBean userInfo;
    public SpUtils spUtils;
    public MyAppliction app;
    /**
     * Found by id in onViewCreated rather than bound by ButterKnife; it holds the five fixed menu
     * entries.
     */
    public RecyclerView rvMenu;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the ButterKnife fields are bound later, in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onDestroy() {
        // unbinder is set only in onViewCreated, so it is still null if the view was never created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Registration happens in onViewCreated; unregistering here stops the two @Subscribe
        // methods from being called on a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onViewCreated, so spUtils and userInfoPresenter are already set; this
        // reloads the profile each time the fragment starts. Unlike the load in onViewCreated, it
        // is not gated on a non-empty token.
        String token = (String) spUtils.get("token", "");
        userInfoPresenter.loadUserInfo("min", token);

    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding comes first so llVip and the other @BindView fields are non-null before
        // listeners are attached below.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        // Pairs with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        app = (MyAppliction) getActivity().getApplication();
        spUtils = new SpUtils();
        presenter = new CallPresenter();
        // The presenter must exist before the load below and before onStart, which calls it
        // without a null check.
        userInfoPresenter = new UserInfoPresenter(this);
        presenter.attachView(this);
        if (EmptyUtils.isEmpty(spUtils)) {
            spUtils = new SpUtils();
        }
        String token = (String) spUtils.get("token", "");
        // With no stored token no request is sent, and the header keeps its layout defaults until
        // an event or onStart reloads it.
        if (EmptyUtils.isNotEmpty(token)) {
            userInfoPresenter.loadUserInfo("min", token);
        }
        view.findViewById(R.id.llData).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), PersonInfoActivity.class));
        });
        rvMenu = view.findViewById(R.id.rvMenu);

        BaseQuickAdapter adapter = new VisitAdapter();
        rvMenu.setAdapter(adapter);

        // The order of these five entries is the contract for the position switch in the click
        // listener below; reordering or inserting an entry requires renumbering its cases.
        List<VisitBean> data=new ArrayList<>();
        data.add(new VisitBean("问答记录",R.mipmap.ic_mine_question));
        data.add(new VisitBean("预约记录",R.mipmap.ic_mine_appointment));
        data.add(new VisitBean("坐诊记录",R.mipmap.ic_mine_attendance));
        data.add(new VisitBean("我的粉丝",R.mipmap.ic_mine_fans));
        data.add(new VisitBean("状态设置",R.mipmap.ic_mine_setting));
        adapter.setNewData(data);
        // Every tap checks the stored token first; with none, the login prompt is shown and no
        // screen opens.
        adapter.setOnItemClickListener((baseAdapter, v, position) -> {
            if (EmptyUtils.isEmpty(spUtils)){
                spUtils = new SpUtils();
            }
            String savedToken = (String) spUtils.get("token", "");
            if (EmptyUtils.isEmpty(savedToken)) {
                showLoginDialog();
                return;
            }
            // Positions 0 to 4 follow the list order above: interrogation, appointment,
            // attendance, fans and settings screens.
            switch (position){
                case 0:
                    //问答记录
                    startActivity(new Intent(getActivity(),InterrogationRecordActivity.class));
                    break;
                case 1:
                    //预约记录
                    startActivity(new Intent(getActivity(),AppointmentRecordActivity.class));
                    break;
                case 2:
                    //坐诊记录
                    startActivity(new Intent(getActivity(),AttendanceRecordActivity.class));
                    break;
                case 3:
                    //我的粉丝
                    startActivity(new Intent(getActivity(),FansActivity.class));
                    break;
                case 4:
                    //设置
                    startActivity(new Intent(getActivity(),SettingActivity.class));
                    break;
            }

        });

        // Opens the same settings screen as menu position 4.
        view.findViewById(R.id.tvSet).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), SettingActivity.class));
        });
        // The VIP row needs a stored token and then a loaded profile before it acts.
        llVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EmptyUtils.isEmpty(spUtils)){
                    spUtils = new SpUtils();
                }
                String token = (String) spUtils.get("token", "");
                if (EmptyUtils.isEmpty(token)) {
                    showLoginDialog();
                    return;
                }
                if (EmptyUtils.isEmpty(userInfo)) return;
                // Ids "1" to "3" open VIPActivity and "4" to "6" open LotusPondActivity, but only
                // while isOver is 0. Any other isOver value opens the VIP purchase dialog, a null
                // isOver does nothing, and an id outside 1 to 6 does nothing because the switch
                // has no default. Example: vipMemberId "5" with isOver 0 opens LotusPondActivity,
                // while with isOver 1 it shows the dialog. An empty id also goes to the dialog.
                if (EmptyUtils.isNotEmpty(userInfo.data.vipMemberId)){
                    switch (userInfo.data.vipMemberId){
                        case "1":
                        case "2":
                        case "3":
                            if (EmptyUtils.isNotEmpty(userInfo.data.isOver)){
                                if (userInfo.data.isOver==0){
                                    startActivity(new Intent(getActivity(), VIPActivity.class));
                                }else {
                                    showVipDialog();
                                }
                            }
                            break;
                        case "4":
                        case "5":
                        case "6":
                            if (EmptyUtils.isNotEmpty(userInfo.data.isOver)){
                                if (userInfo.data.isOver==0){
                                    startActivity(new Intent(getActivity(), LotusPondActivity.class));
                                }else {
                                    showVipDialog();
                                }
                            }
                            break;
                    }
                }else {
                    showVipDialog();
                }
            }
        });
        // Passes the balance as the string extra "account"; the tap does nothing until a profile
        // has loaded.
        view.findViewById(R.id.llHb).setOnClickListener(v -> {
            if (EmptyUtils.isEmpty(userInfo)) return;
            startActivity(new Intent(getActivity(), MyWalletActivity.class)
                    .putExtra("account",""+userInfo.data.account));
        });
        view.findViewById(R.id.llHlgl).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), RewardActivity.class));
        });

        view.findViewById(R.id.llZp).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), MyAssignmentActivity.class));
        });
        // Opens WebActivity with a fixed title extra; which page is shown is decided there.
        view.findViewById(R.id.llYhxy).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), WebActivity.class)
                    .putExtra("title","YH-YSSZ"));
        });
    }
    /**
     * Builds a purchase dialog carrying the current token. When the dialog reports a choice, the
     * listener forwards the first entry of the returned list to PayActivity as the string extras
     * price and joinId, with type fixed to "1".
     */
    public final void showVipDialog(){
        String token = (String) spUtils.get("token", "");
        VipDialog vipDialog = new VipDialog(getActivity(),token);
        vipDialog.setOnVipListener(data -> {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            // Only index 0 of data.data is read, so the plan paid for is whichever one the
            // dialog's data lists first.
            intent.putExtra("price",""+data.data.get(0).price);
            intent.putExtra("joinId",""+data.data.get(0).id);
            intent.putExtra("type", "1");
            startActivity(intent);
        });
        // asCustom hands the builder's popup settings to vipDialog; the returned popup is not kept
        // because the same dialog is shown on the next line.
        new XPopup.Builder(getActivity())
                .asCustom(vipDialog);
        vipDialog.show();
    }

    /**
     * On confirm, clears the stored token and restarts the app at LoginActivity.
     */
    public void showLoginDialog() {
        new XPopup.Builder(getActivity())
                .asConfirm("您还未登录,请先登录", "", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if (EmptyUtils.isEmpty(spUtils)) {
                            spUtils = new SpUtils();
                        }
                        spUtils.put("token", "");//清除缓存里面的token
                        Intent intent = new Intent();

                        // NEW_TASK with CLEAR_TASK finishes the activities in the current task, so
                        // pressing back on the login screen does not return here.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.setClass(getActivity(), LoginActivity.class);
                        startActivity(intent);

                    }
                }).show();
    }

    /**
     * A posted Message whose arg1 equals RequestCodes.requestCode triggers a profile reload; any
     * other Message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Message message) {
        if (message.arg1 == RequestCodes.requestCode) {
            String token = (String) spUtils.get("token", "");
            userInfoPresenter.loadUserInfo("min", token);
        }
    }

    /**
     * The login and refresh events reload the profile when a token is stored; the token-loss and
     * logout events reset the header. Other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String msg) {
        if (EmptyUtils.isNotEmpty(msg)) {
            switch (msg) {
                case "EB_LOGIN_SUCCESS":
                case "EB_REFRESH_USER":
                    // Guards against the event arriving before onViewCreated has created the
                    // presenter and spUtils.
                    if (EmptyUtils.isNotEmpty(userInfoPresenter) && EmptyUtils.isNotEmpty(spUtils)) {
                        String token = (String) spUtils.get("token", "");
                        if (EmptyUtils.isNotEmpty(token)) {
                            userInfoPresenter.loadUserInfo(
                                    "min", token);
                        }
                    }
                    break;
                case "EB_TOKEN_LOST":
                case "LOGOUT_SUCCESS":
                    // Puts placeholder text in the name and phone fields, loads the default
                    // avatar, and shows tvApply while hiding ivApply.
                    tvPhone.setText("示例应用");
                    tvTitle.setText("示例应用");
                    Glide.with(getActivity()).load(R.mipmap.ic_default_avatar).circleCrop().into(ivAvaral);
                    updateApplyVisibility(false,true);
                    break;
            }
        }
    }
    /**
     * Each flag maps true to VISIBLE and false to GONE, so a hidden view takes no layout space.
     * Callers pass opposite values: members see ivApply, others see tvApply.
     */
    public final void updateApplyVisibility(boolean showIvApply, boolean showTvApply) {
        ivApply.setVisibility(showIvApply ? View.VISIBLE : View.GONE);
        tvApply.setVisibility(showTvApply ? View.VISIBLE : View.GONE);
    }
    @Override
    public void showUserInfo(String type, UserInfoBean data) {
        // Only responses tagged "min" are handled, the tag every load in this class uses.
        if (TextUtils.equals(type, "min")) {
            if (data.data == null) return;
            if (!EmptyUtils.isNotEmpty(data)) return;
            userInfo = data;
            // The profile is cached on the application before the activity check, so it is stored
            // even when the response arrives after the fragment has detached.
            app.setUserInfo(data);
            // Views are touched only after this check, since Glide.with needs a live activity.
            if (getActivity()==null)return;
            myHb.setText("余额:￥"+userInfo.data.account);
            // An appointCount of 0 shows a fixed empty label; a count such as 3 shows the label
            // followed by 3.
            myZp.setText(userInfo.data.appointCount==0?"暂无指派":"指派："+userInfo.data.appointCount);
            myLm.setText("连米："+userInfo.data.lotusRice);
            Glide.with(getActivity())
                    .load(data.data.headUrl)
                    .circleCrop()
                    .into(ivAvaral);
            tvTitle.setText(EmptyUtils.isEmpty(data.data.name) ? "" :
                    String.valueOf(data.data.name));
            tvPhone.setText(EmptyUtils.isEmpty(data.data.phoneNumber) ? "" : "商家电话：" + data.data.phoneNumber);
            // Ids "1" to "6" count as members. For a member, isOver 1 shows a renewal message, any
            // other non-null value shows the end date when vipOverTime is set, and a null isOver
            // leaves tvVipTime unchanged; only ivApply is visible. Any other id, or none, shows
            // the apply prompt with tvApply visible.
            if (EmptyUtils.isNotEmpty(data.data.vipMemberId)){
                switch (data.data.vipMemberId){
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "6":
                        if (EmptyUtils.isNotEmpty(data.data.isOver)){
                            if (data.data.isOver==1){
                                tvVipTime.setText("权益已到期-请续费");
                            }else {
                                tvVipTime.setText(EmptyUtils.isEmpty(data.data.vipOverTime) ? ""
                                        : "截至" + data.data.vipOverTime + "到期");
                            }
                        }
                        tvVipTitle.setText("当前会员:"+(EmptyUtils.isEmpty(data.data.memberVipName) ? "" : data.data.memberVipName));
                        updateApplyVisibility(true,false);
                        break;
                    default:
                        tvVipTitle.setText("申请成为粉丝");
                        tvVipTime.setText("领取粉丝福利");
                        tvApply.setText("购买套餐");
                        updateApplyVisibility(false,true);
                        break;
                }
            }else {
                tvVipTitle.setText("申请成为粉丝");
                tvVipTime.setText("领取粉丝福利");
                tvApply.setText("购买套餐");
                updateApplyVisibility(false,true);
            }
        }
    }
    /**
     * The three ResponseView callbacks below have empty bodies, so responses, retries and errors
     * routed to them leave the screen unchanged.
     */
    @Override
    public void onResponse(String type, JSONObject data) {

    }

    @Override
    public void onNetworkRetry() {

    }

    @Override
    public void onMedicineInfoError() {

    }
}
