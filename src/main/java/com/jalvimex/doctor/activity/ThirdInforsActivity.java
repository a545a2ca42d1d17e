/*
 * Shows a fixed, in-code list of third-party SDKs and the personal data each one collects, under
 * the title "third-party information sharing list". initView inflates the layout and binds the two
 * annotated views through ButterKnife. It then attaches a SdkAdapter to the RecyclerView and hands
 * it seven hard-coded sdkBean rows. The other three hooks are empty, so nothing is loaded from the
 * network.
 */
package com.jalvimex.doctor.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.sdkBean;

import lib.common.app.adapter.SdkAdapter;
import app.ui.base.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ThirdInforsActivity extends ToastUtils {


    /**
     * Filled by ButterKnife.bind in initView, and null before that call, like recycler below.
     */
    @BindView(R.id.app_title)
    public TextView appTitle;

    @BindView(R.id.recycler)
    public RecyclerView recycler;


    @Override
    public void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_third_infors);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.bind(this);
        appTitle.setText("第三方信息共享清单");
        // The adapter is attached while it holds no rows, so the list stays empty until setNewData
        // runs at the end of this method.
        BaseQuickAdapter<sdkBean, BaseViewHolder> adapter =new SdkAdapter();
        recycler.setAdapter(adapter);
        List<sdkBean> rows= new ArrayList<>();
        // Each sdkBean takes seven strings in this order: provider, SDK name, data collected, when
        // it is used, purpose, how the data is collected, and the official-site and privacy-policy
        // links separated by blank lines. One SDK can have several rows when it serves several
        // purposes, as the login row here and the sharing row below show.
        rows.add(new sdkBean("深圳市腾讯计算机系统有限公司","微信","设备信息（IMEI、IMSI、MAC地址、AndroidID）、网络信息、微信账号信息","在用户每次选择第三方账号登录时使用","根据用户选择，为用户提供第三方账号登录功能","SDK本机采集","官网链接：https://open.weixin.qq.com/\n" +
                "\n" +
                "隐私政策链接：https://weixin.qq.com/cgi-bin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy\n"));
        rows.add(new sdkBean("财付通支付科技有限公司","微信支付","设备信息（IMEI、IMSI、MAC地址、AndroidID）、网络信息、微信账号信息","在用户每次选择第三方支付方式时使用","根据用户选择，为用户提供第三方支付功能","SDK本机采集","官网链接：https://pay.weixin.qq.com/static/applyment_guide/applyment_index.shtml\n" +
                "\n" +
                "隐私政策链接：https://www.tenpay.com/v3/helpcenter/low/privacy.shtml"));
        rows.add(new sdkBean("支付宝（中国）网络技术有限公司","支付宝","设备信息（AndroidID、IMEI、IMSI、MAC地址、BSSID、硬件序列号、ICCID）、定位信息、网络类型、设备型号、设备品牌、运营商信息、传感器列表、应用信息","在用户每次选择第三方支付方式时使用","根据用户选择，为用户提供第三方支付功能","SDK本机采集","官网链接：\n" +
                "\n" +
                "https://open.alipay.com/\n" +
                "\n" +
                "隐私政策链接：https://render.alipay.com/p/c/k2cx0tg8"));
        rows.add(new sdkBean("深圳市腾讯计算机系统有限公司","微信","设备信息（IMEI、IMSI、MAC地址、AndroidID）、网络信息、微信账号信息","在用户进行信息分享时使用","根据用户选择，为用户提供内容分享至第三方平台功能","SDK本机采集","官网链接：https://open.weixin.qq.com/\n" +
                "\n" +
                "隐私政策链接：https://weixin.qq.com/cgi-bin/readtemplate?lang=zh_CN&t=weixin_agreement&s=privacy"));
        rows.add(new sdkBean("深圳市腾讯计算机系统有限公司","QQ","网络信息、QQ账号信息","在用户进行信息分享时使用","根据用户选择，为用户提供内容分享至第三方平台功能","SDK本机采集","官网链接：https://connect.qq.com/index.html\n" +
                "\n" +
                "隐私政策链接：https://docs.qq.com/doc/DQVFLeGd4Ym1oTm5P?pub=1&dver=2.1.27013722"));
        rows.add(new sdkBean("高德软件有限公司","高德地图","位置信息、设备信息（IMEI、IMSI、MAC地址）、应用信息（应用名、应用版本号）、设备品牌及型号","在用户选择地图定位功能时使用","为用户提供地图定位功能","SDK本机采集","官网链接：https://lbs.amap.com/\n" +
                "\n" +
                "\n" +
                "隐私政策链接：https://lbs.amap.com/pages/terms/"));
        rows.add(new sdkBean("腾讯云计算（北京）有限责任公司","腾讯即时通讯IM SDK","音视频信息，地理位置，网络信息，读取存储（相册、媒体和其他文件权限）","用于语音/视频/图片类消息聊天","为用户提供聊天功能","SDK本机采集","官网链接：https://cloud.tencent.com/\n" +
                "\n" +
                "隐私政策链接：https://privacy.qq.com/document/preview/4467add90f9d4baaabd790cb1cb08b26"));
        // Hands all seven rows over at once, and they keep the order of the add calls above.
        adapter.setNewData(rows);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initExtra() {

    }
}
