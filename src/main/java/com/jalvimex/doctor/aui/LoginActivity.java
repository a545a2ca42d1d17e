/*
 * Runs the doctor login screen. On first launch it shows a privacy-consent popup, and it prefills
 * the phone and password fields from SpUtils. When the login button is pressed it checks the input
 * and hands a credential map to LoginPresenter. The presenter answers through the LoginView
 * callbacks: onSuccess stores the returned token, opens MainActivity, posts a login event on
 * EventBus and closes this screen. The consent flag stored under "yinsi" is read on every launch,
 * so the popup is skipped once the user has accepted. The agreement labels and the links inside
 * the popup text all open WebActivity with a "title" extra.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.MainActivity;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.activity.WebActivity;

import common.frame.app.auth.LoginPresenter;
import common.frame.app.auth.LoginView;
import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.PopupDialog;
import app.core.SpUtils;
import app.core.ToastUtils;
import com.alibaba.fastjson.JSONObject;
import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * description: 登录
 */
public class LoginActivity extends TitleBarActivity implements LoginView {

  @BindView(R.id.title_login)
  public TitleBar titleLogin;
  @BindView(R.id.et_phone)
  public EditText etPhone;
  @BindView(R.id.et_pass)
  public EditText etPass;
  @BindView(R.id.tv_login)
  public TextView tvLogin;
  @BindView(R.id.box_pass)
  public CheckBox boxPass;
  @BindView(R.id.check)
  public CheckBox check;
  @BindView(R.id.iv_yan)
  public ImageView ivYan;
  /**
   * Preference store for the consent flag, the remembered phone number, the password slot and the
   * login token. onSuccess may replace it with a new instance.
   */
  public SpUtils userSp = new SpUtils();
  /**
   * Assigned in initWidgets. LogInClick calls it without a null check, so initWidgets must have
   * run before any login click.
   */
  public LoginPresenter infoPresenter;
  /**
   * True while the password is masked. Each eye-icon click flips it together with the icon and the
   * input type.
   */
  public boolean isOpen = true;

  @Override public int getLayoutId() {
    return R.layout.layout_login;
  }

  @Override public int getTitleBarId() {
    return R.id.title_login;
  }

  @Override public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Binds the @BindView fields and the @OnClick handler through LoginActivity_ViewBinding. The
    // view fields stay null until this call.
    ButterKnife.bind(this);
  }

  @Override public void initViews() {

    int width=this.getWindowManager().getDefaultDisplay().getWidth();//屏幕宽（像素，如：800px）

    View popUpView=getLayoutInflater().inflate(R.layout.layout_yinsi,null);


    PopupDialog popupDialog=new PopupDialog(this,popUpView,false,false);

    LinearLayout linearLayout=popUpView.findViewById(R.id.ll_yinsi);

    ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
    // Stretches the popup's root container to the full screen width in pixels, whatever width the
    // layout declares.
    layoutParams.width=width;
    linearLayout.setLayoutParams(layoutParams);

    TextView txt=popUpView.findViewById(R.id.tv_info);
    setAgreementSpans(txt);

    View agreeView=popUpView.findViewById(R.id.tv_agree);
    agreeView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popupDialog.dismiss();
        // Saving true here means later launches find the flag set and skip the popup.
        userSp.put("yinsi",true);
      }
    });

    View disagreeView=popUpView.findViewById(R.id.tv_notagree);
    disagreeView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        popupDialog.dismiss();
        // Declining closes the login screen itself, not just the dialog.
        finish();
      }
    });

    // The default is false when the key was never written, so a fresh install always shows the
    // popup.
    boolean agreed=  (boolean) userSp.get("yinsi",false);

    if (!agreed){
      popupDialog.show();
    }

  }



  @Override public void initWidgets() {

    infoPresenter = new LoginPresenter(this);

    // Both keys default to "", which leaves the fields blank when nothing is stored. onSuccess
    // always writes "" for the password, so the password field normally comes back empty.
    String phone = (String) userSp.get("phoneNumber", "");
    String pass = (String) userSp.get("password", "");

    etPhone.setText(phone);
    etPass.setText(pass);
  }

  @Override public void onError() {

  }

  /**
   * One handler for the four views wired in LoginActivity_ViewBinding. It chooses the action by
   * view id; only the two agreement labels hide the keyboard first.
   */
  @OnClick({R.id.tv_agreement, R.id.tv_before, R.id.iv_yan, R.id.tv_login}) public void OnLOginClickListener(View v) {
    switch (v.getId()) {
      case R.id.tv_agreement:
        hideKeyboard();
        startActivity(new Intent(this, WebActivity.class).putExtra("title", "YHD-YSZC"));
        break;
      case R.id.tv_before:
        hideKeyboard();
        startActivity(new Intent(this, WebActivity.class).putExtra("title", "YH-YSXY"));
        break;
      case R.id.iv_yan:
        if (isOpen) {
          isOpen = false;
          ivYan.setImageResource(R.mipmap.visible_);
          etPass.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
          // After the input type changes, the cursor is put back at the end of the text so typing
          // continues after the existing characters.
          etPass.setSelection(etPass.getText().toString().length());
        } else {
          isOpen = true;
          ivYan.setImageResource(R.mipmap.invisible);
          etPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码

          etPass.setSelection(etPass.getText().toString().length());
        }

        break;
      case R.id.tv_login:
        LogInClick();
        break;
    }
  }

  /**
   * 登录事件
   */
  public final void LogInClick() {
    // The checks run in this order: phone, then password, then the agreement checkbox. The first
    // one that fails shows a toast and returns without sending any request.
    if (EmptyUtils.isEmpty(etPhone.getText().toString())) {
      ToastUtils.show("电话号码不能为空");
      return;
    }
    if (EmptyUtils.isEmpty(etPass.getText().toString())) {
      ToastUtils.show("密码不能为空");
      return;
    }

    if (!check.isChecked()){
      showToast("请同意《医生协议》和《隐私政策》");
      return;
    }

    // The request body holds the trimmed phone and password plus the numeric type 3. The same 3 is
    // also passed to login as a string first argument.
    HashMap<String, Object> map = new HashMap<>();
    map.put("phoneNumber", etPhone.getText().toString().trim());
    map.put("password", etPass.getText().toString().trim());
    map.put("type", 3);
    infoPresenter.login(String.valueOf(3), map);
  }

  @Override public void onSuccess(String url, JSONObject text) {
    // Only code 200 counts as success; any other code shows the server's "msg" as a toast. A 200
    // response whose "data" is empty does nothing at all.
    if (text.getInteger("code") == 200) {
      if (EmptyUtils.isNotEmpty(text) && EmptyUtils.isNotEmpty(text.getJSONObject("data"))) {
        if (EmptyUtils.isNotEmpty(userSp)) {

          // With the remember box checked, only the phone number is kept; the password slot is
          // written as "" either way.
          if (boxPass.isChecked()) {
            userSp.put("phoneNumber", etPhone.getText().toString().trim());
            userSp.put("password", "");
          } else {
            userSp.put("phoneNumber", "");
            userSp.put("password", "");

          }
          // LotusPondActivity reads this token back from SpUtils under the same "token" key.
          userSp.put("token", text.getJSONObject("data").getString("token"));
        } else {
          userSp = new SpUtils();
          userSp.put("token", text.getJSONObject("data").getString("token"));
        }
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        // Posts the plain string "EB_LOGIN_SUCCESS", so only EventBus subscribers that accept a
        // String receive it. finish then removes the login screen from the back stack.
        EventBus.getDefault().post("EB_LOGIN_SUCCESS");
        finish();
      }
    } else {
      showToast(text.getString("msg"));
    }
  }


  /**
   * Makes two bracketed phrases in the popup text clickable. The text must contain both "《隐私政策》"
   * and "《用户服务协议》"; otherwise indexOf returns -1 and setSpan throws. Each span ends at its start
   * plus the phrase length, 6 or 8 characters including the brackets. For example, a phrase of 6
   * characters starting at index 10 is spanned from 10 to 16.
   */
  public void setAgreementSpans(TextView txt){
    String text=txt.getText().toString();

    SpannableString spannableString=new SpannableString(text);

    LoginActivity.LinkSpan agreementSpan = new LoginActivity.LinkSpan(0);
    LoginActivity.LinkSpan policySpan = new LoginActivity.LinkSpan(1);
    spannableString.setSpan(agreementSpan, text.indexOf("《隐私政策》"), text.indexOf("《隐私政策》") + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    spannableString.setSpan(policySpan, text.indexOf("《用户服务协议》"), text.indexOf("《用户服务协议》") + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    txt.setText(spannableString);
    //注意：加上下列两句否则点击事件无效哦
    txt.setHighlightColor(getResources().getColor(R.color.blue_4));
    txt.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * A clickable span whose type chooses the WebActivity page: 0 opens "YHD-YSZC" and any other
   * value opens "YH-YSSZ". The keyboard is hidden before the screen opens.
   */
  public class LinkSpan extends ClickableSpan {
    public int type = 0;
    public LinkSpan(int type){
      this.type=type;
    }
    @Override public void onClick(View widget) {
      if (type==0)
      {
      hideKeyboard();
      startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title","YHD-YSZC"));

      }else {
        hideKeyboard();
        startActivity(new Intent(LoginActivity.this, WebActivity.class).putExtra("title","YH-YSSZ"));

      }
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
      super.updateDrawState(textPaint);
      // Draws the link text white with no underline, replacing the default link colour and
      // underline.
      textPaint.setColor(getResources().getColor(R.color.white));
      textPaint.setUnderlineText(false);
    }
  }
}
