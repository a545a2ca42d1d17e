/*
 * Connects PersonInfoActivity's layout views to its fields and sends clicks on four views to
 * OnPersonInfoClickListener, following Butter Knife's binding scheme. The constructor looks up
 * each view, failing if one is missing or of the wrong type, and keeps the four clickable views so
 * unbind can detach their listeners. unbind works once: it clears target first, so a second call
 * throws, then nulls every bound field and removes the click listeners.
 */
package com.jalvimex.doctor.aui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.donkingliang.labels.LabelsView;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.widget.CustomSelectImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means the bindings were already released.
     */
    public PersonInfoActivity target;
    /**
     * These four references exist so unbind can remove the listeners; btn_save has no activity
     * field, so viewBtnSave is its only reference.
     */
    public View viewTvLogin;
    public View viewIdCard1;
    public View viewIdCard2;
    public View viewBtnSave;

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted description if the view is absent or not of the given class.
        target.titlePersonInfo = Utils.findRequiredViewAsType(source, R.id.title_person_info, "field 'titlePersonInfo'", TitleBar.class);
        target.tvLogo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tvLogo'", ImageView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.lableview = Utils.findRequiredViewAsType(source, R.id.lableview, "field 'lableview'", LabelsView.class);
        target.etWorkTime = Utils.findRequiredViewAsType(source, R.id.et_work_time, "field 'etWorkTime'", EditText.class);
        target.ivListAbout = Utils.findRequiredViewAsType(source, R.id.iv_list_about, "field 'ivListAbout'", CustomSelectImageView.class);
        // Each clickable view is found once, stored in the activity field and given a listener;
        // the debouncing listener ignores a click that arrives before the previous one has been
        // handled.
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'OnPersonInfoClickListener'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        viewTvLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnPersonInfoClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.idCard1, "field 'idCard1' and method 'OnPersonInfoClickListener'");
        target.idCard1 = Utils.castView(view, R.id.idCard1, "field 'idCard1'", ImageView.class);
        viewIdCard1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnPersonInfoClickListener(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.idCard2, "field 'idCard2' and method 'OnPersonInfoClickListener'");
        target.idCard2 = Utils.castView(view, R.id.idCard2, "field 'idCard2'", ImageView.class);
        viewIdCard2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnPersonInfoClickListener(clicked);
            }
        });
        target.ivListHonor = Utils.findRequiredViewAsType(source, R.id.iv_list_honor, "field 'ivListHonor'", CustomSelectImageView.class);
        target.etGoodJob = Utils.findRequiredViewAsType(source, R.id.et_good_job, "field 'etGoodJob'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        // btn_save gets only the click route, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'OnPersonInfoClickListener'");
        viewBtnSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnPersonInfoClickListener(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the activity drop its view references once unbound.
        target.titlePersonInfo = null;
        target.tvLogo = null;
        target.etName = null;
        target.etPhone = null;
        target.lableview = null;
        target.etWorkTime = null;
        target.ivListAbout = null;
        target.tvLogin = null;
        target.idCard1 = null;
        target.idCard2 = null;
        target.ivListHonor = null;
        target.etGoodJob = null;
        target.etEmail = null;

        // Listeners are removed so the views no longer call back into the activity.
        viewTvLogin.setOnClickListener(null);
        viewTvLogin = null;
        viewIdCard1.setOnClickListener(null);
        viewIdCard1 = null;
        viewIdCard2.setOnClickListener(null);
        viewIdCard2 = null;
        viewBtnSave.setOnClickListener(null);
        viewBtnSave = null;

    }
}
