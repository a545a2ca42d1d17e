/*
 * Shows a bottom popup for the VIP package identified by vipId and passes that package to a
 * listener on confirm. onCreate binds the views and, if vipId is non-empty, asks
 * VipPackagePresenter for the package. showVipPackages stores the reply in selectedPackage and
 * fills the cover, name and price from its first data entry. On confirm the stored reply is sent;
 * if none has arrived yet, the package is fetched again and that result is passed on.
 */
package com.jalvimex.doctor.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.VipPackageBean;

import com.bumptech.glide.Glide;
import app.core.EmptyUtils;
import app.doctor.request.VipPackagePresenter;

public class VipDialog extends BottomPopupView implements VipPackagePresenter.VipPackageView {
    public String vipId;
    public OnVipPackageListener listener;
    public TextView nameText, priceText;
    public VipPackagePresenter presenter;
    /**
     * Latest non-empty reply; confirm sends the whole reply, not a single data entry.
     */
    public VipPackageBean selectedPackage;
    public RoundedImageView coverImage;

    public VipDialog(Context context, String vipId) {
        super(context);
        this.vipId = vipId;
        presenter = new VipPackagePresenter(this);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_select_vip_package;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ImageView imgClose = findViewById(R.id.img_close);
        coverImage = findViewById(R.id.id_vip_cover);
        nameText = findViewById(R.id.id_text_vip_title);
        priceText = findViewById(R.id.id_text_vip_price);
        TextView confirmButton = findViewById(R.id.textView13);
        // Without a listener confirm does nothing, and the dialog stays open in every case.
        confirmButton.setOnClickListener((view)->{
            if (EmptyUtils.isNotEmpty(listener)) {
                if (EmptyUtils.isNotEmpty(selectedPackage)) {
                    listener.onVipPackageSelected(selectedPackage);
                } else {
                    if (EmptyUtils.isNotEmpty(vipId)) {
                        // Fallback fetch for a confirm that comes before the first reply; its
                        // result goes to the listener, and an error is ignored.
                        presenter.loadVipPackagesWithCallback(vipId, new VipPackagePresenter.VipPackageView() {
                            @Override
                            public void showVipPackages(VipPackageBean vipPackage) {
                                listener.onVipPackageSelected(vipPackage);
                            }

                            @Override
                            public void showVipPackageError() {

                            }
                        });

                    }
                }
            }
        });
        imgClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // For an empty vipId no request is sent, so the views keep their layout defaults and
        // confirm does nothing.
        if(EmptyUtils.isNotEmpty(vipId)){
            presenter.loadVipPackages(vipId);
        }
    }


    public void setOnVipListener(OnVipPackageListener listener) {
        this.listener = listener;
    }

    public interface OnVipPackageListener {
        void onVipPackageSelected(VipPackageBean vipPackage);
    }

    /**
     * Only the first data entry is shown. The cover loads only when mealPic is non-empty, an empty
     * name becomes an empty string, and the price follows a ¥: prefix, so price 99 shows ¥:99 and
     * an empty price shows just the prefix.
     */
    @Override
    public void showVipPackages(VipPackageBean vipPackage) {
        if (EmptyUtils.isNotEmpty(vipPackage)) {
            selectedPackage = vipPackage;
        }
        if (EmptyUtils.isNotEmpty(vipPackage) &&
                EmptyUtils.isNotEmpty(vipPackage.data) &&
                vipPackage.data.size() > 0) {
            VipPackageBean.DataBean data = vipPackage.data.get(0);
            if (EmptyUtils.isNotEmpty(coverImage)) {
                if (EmptyUtils.isNotEmpty(data.mealPic)) {
                    Glide.with(getContext())
                            .load(data.mealPic)
                            .into(coverImage);
                    
                }
            }
            if(EmptyUtils.isNotEmpty(nameText)){
                nameText.setText(  EmptyUtils.isEmpty(data.mealName)?"":data.mealName);
            }
            if(EmptyUtils.isNotEmpty(priceText)){
                priceText.setText(  EmptyUtils.isEmpty(data.price)?"¥:":"¥:"+data.price);
            }
        }

    }

    @Override
    public void showVipPackageError() {

    }
}
