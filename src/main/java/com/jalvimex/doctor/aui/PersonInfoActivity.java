/*
 * Lets the signed-in user view and edit a personal profile held in a MedicineInfoBean. On setup it
 * asks uploadPresenter for the "person" profile and infoLoader for the stored record.
 * onMedicineInfoLoaded keeps that record in infoBean and fills the text fields, the three-choice
 * label row, the avatar, both ID card images and the honour and certificate grids. A picked image
 * comes back through onActivityResult, which uploads it with the stored token and writes the
 * returned URL into infoBean.data. submitInfo checks the token and the required fields, then
 * copies the text into infoBean.data and sends every field of that object, read by reflection,
 * through submitPresenter; success closes the screen. Clicks and submission stop early while
 * infoBean is still unset.
 */
package com.jalvimex.doctor.aui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.labels.LabelsView;
import com.hjq.bar.TitleBar;
import com.jalvimex.doctor.R;
import com.jalvimex.doctor.bean.FileInfoBean;
import com.jalvimex.doctor.bean.MedicineInfoBean;
import com.jalvimex.doctor.bean.UserInfoBean;
import com.jalvimex.doctor.widget.CustomSelectImageView;

import app.base.TitleBarActivity;
import app.core.EmptyUtils;
import app.core.SpUtils;
import app.core.ToastUtils;
import app.doctor.request.FileUploader;
import app.doctor.request.MedicineInfoLoader;
import app.doctor.request.UserInfoPresenter;

import com.bumptech.glide.Glide;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PersonInfoActivity extends TitleBarActivity implements UserInfoPresenter.UserInfoView,MedicineInfoLoader.MedicineInfoCallback,MedicineInfoLoader.ExecuteCallback{
    /**
     * Read again from SpUtils at the start of every onActivityResult call; the uploads in that
     * method use it.
     */
    public String token;
    /**
     * Loads the user profile, opens the image picker and reads back the picked path; showUserInfo
     * is its view callback.
     */
    public UserInfoPresenter uploadPresenter;
    /**
     * Given this activity as its ExecuteCallback; onExecuteSuccess and onExecuteError below are
     * that callback's methods.
     */
    public MedicineInfoLoader submitPresenter;
    /**
     * Given this activity as its MedicineInfoCallback; onMedicineInfoLoaded and
     * onMedicineInfoError below are that callback's methods.
     */
    public MedicineInfoLoader infoLoader;
    /**
     * Uploads one file or a list of picked paths, and joins or splits the list strings kept in
     * honor and relevantCertificates.
     */
    public FileUploader mediaHelper;
    /**
     * Record set by onMedicineInfoLoaded and null until then; uploads and submitInfo write into
     * its data object, and submitInfo sends that object.
     */
    public MedicineInfoBean infoBean;
    /**
     * Created in initViews when still empty, and replaced by a new SpUtils in initWidgets and
     * submitInfo; it is only read for the "token" key.
     */
    public SpUtils sharedPrefs;
    @BindView(R.id.title_person_info)
    public TitleBar titlePersonInfo;
    @BindView(R.id.tv_logo)
    public ImageView tvLogo;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.lableview)
    public LabelsView lableview;
    @BindView(R.id.et_work_time)
    public EditText etWorkTime;
    @BindView(R.id.iv_list_about)
    public CustomSelectImageView ivListAbout;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.idCard1)
    public ImageView idCard1; // 身份证正面
    @BindView(R.id.idCard2)
    public ImageView idCard2; // 身份证反面
    @BindView(R.id.iv_list_honor)
    public CustomSelectImageView ivListHonor;
    @BindView(R.id.et_good_job)
    public EditText etGoodJob;
    @BindView(R.id.et_email)
    public EditText etEmail;

    /**
     * Text of the last selected label, set either by the user or by matching medicalCareName on
     * load; deselecting a label does not clear it.
     */
    public String selectedLabel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public int getTitleBarId() {
        return R.id.title_person_info;
    }

    @Override
    public void initViews() {
        // Creates the store here if it is still empty, so the token read below has an object to
        // read from.
        if (EmptyUtils.isEmpty(sharedPrefs)){
            sharedPrefs = new SpUtils();
        }
        String token = (String) sharedPrefs.get("token", "");
        // Sends an empty string rather than whatever empty value the store returned.
        String requestToken = EmptyUtils.isEmpty(token)? "" :  token;
        // The record is not returned here; it arrives in onMedicineInfoLoaded, or
        // onMedicineInfoError is called.
        infoLoader.loadMedicineInfo(requestToken);
    }

    @Override
    public void initWidgets() {
        uploadPresenter = new UserInfoPresenter(this);
        submitPresenter = new MedicineInfoLoader((MedicineInfoLoader.ExecuteCallback) this);
        infoLoader = new MedicineInfoLoader((MedicineInfoLoader.MedicineInfoCallback) this);
        mediaHelper = new FileUploader();

        // 资质证书
        ivListAbout.setCamera(false);
        // Request codes must match the switch in onActivityResult: 1000 certificates, 1002
        // honours, 1001 avatar, 1003 and 1004 the two ID card sides.
        ivListAbout.setRequestCode(1000);

        // 荣誉
        ivListHonor.setCamera(false);
        ivListHonor.setRequestCode(1002);


        // 获取token
        sharedPrefs = new SpUtils();
        String token = (String) sharedPrefs.get("token", "");

        // The token may be an empty string here; the answer goes to showUserInfo with "person" as
        // its type.
        uploadPresenter.loadUserInfo("person",token);

        lableview.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Only selections are recorded, so a deselect keeps the previous value and
                // submitInfo still sends it.
                if (isSelect){
                    selectedLabel = label.getText().toString().trim();
                }
            }
        });
    }

    /**
     * Hands the loaded profile to the app object; submitInfo later reads id and userId from
     * userInfo.
     */
    public final void saveUserInfo(UserInfoBean userInfoBean) {
        app.setUserInfo(userInfoBean);
    }

    @Override
    public void showUserInfo(String showType, UserInfoBean userInfoBean) {
        // The profile is stored for every showType before the type is checked.
        saveUserInfo(userInfoBean);
        if (!TextUtils.equals(showType,"person")){
        }
    }

    /**
     * Both btn_save and the tv_login view route here; btn_save opens the avatar picker with code
     * 1001, and tv_login submits the form.
     */
    @OnClick({R.id.tv_login, R.id.idCard1, R.id.idCard2, R.id.btn_save})
    public  void OnPersonInfoClickListener(View view){
        switch (view.getId()){
            case R.id.idCard1:
                // A side can be picked only after the record has loaded and only while no picture
                // URL is stored for it; once set, the click does nothing.
                if (EmptyUtils.isEmpty(infoBean)) break;
                if(TextUtils.isEmpty(infoBean.data.idcardJustPic)) {
                    uploadPresenter.openImagePicker(activity, 1003);
                }
                break;
            case R.id.idCard2:
                if (EmptyUtils.isEmpty(infoBean)) break;
                if(TextUtils.isEmpty(infoBean.data.idcardBackPic)) {
                    uploadPresenter.openImagePicker(activity, 1004);
                }
                break;
            case R.id.btn_save:
                // 选择头像
                if (EmptyUtils.isEmpty(infoBean)) break;
                // Code 1001 is handled in onActivityResult as an avatar upload.
                uploadPresenter.openImagePicker(activity, 1001);
                break;
            case R.id.tv_login:
                submitInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 获取token
        token = (String) sharedPrefs.get("token", "");
        if (resultCode == RESULT_OK) {
            // A cancelled pick falls through without a result; only RESULT_OK reaches the switch.
            if (EmptyUtils.isNotEmpty(requestCode)) {
                switch (requestCode) {
                    case 1001:
                        // 上传头像
                        String pickedImagePath = uploadPresenter.getPickedImagePath(requestCode, resultCode, data);
                        if (EmptyUtils.isEmpty(token)){
                            showLoginDialog();
                            return;
                        }
                        // The callback, not this method, applies the result: the new URL goes into
                        // infoBean.data.headUrl, which submitInfo sends, and is shown
                        // circle-cropped. An upload error changes nothing.
                        mediaHelper.uploadFile(pickedImagePath, token, new FileUploader.UploadCallback() {
                            @Override
                            public void onSuccess(FileInfoBean fileInfoBean) {
                                infoBean.data.headUrl = fileInfoBean.data.url;
                                Glide.with(activity).load(fileInfoBean.data.url).circleCrop().into(tvLogo);
                            }
                            @Override
                            public void onError() {
                            }
                        });
                        break;
                    case 1000:
                        // 资质证书
                        if (EmptyUtils.isEmpty(token)){
                            showLoginDialog();
                            return;
                        }
                        // Several images may be picked; processPaths hands the resulting list to
                        // onSuccess, which fills the grid and stores the list as the one string
                        // joinQuoted builds.
                        List<String> certificatePaths = mediaHelper.getPickedPaths(requestCode,resultCode,data,activity);
                        mediaHelper.processPaths(certificatePaths, token, new FileUploader.PathListCallback() {
                            @Override
                            public void onSuccess(List<String> pathList) {
                                ivListAbout.setStringList(pathList);
                                // The grid is updated even before the record has loaded; only
                                // writing relevantCertificates needs infoBean.
                                if (EmptyUtils.isEmpty(infoBean)) return;
                                String combinedPaths = mediaHelper.joinQuoted(pathList);
                                infoBean.data.relevantCertificates = combinedPaths;
                            }
                            @Override
                            public void onError() {
                            }
                        });

                        break;
                    case 1003:
                        // 身份证正面：获取到选择后的图片路径
                        String frontPicPath = uploadPresenter.getPickedImagePath(requestCode, resultCode, data);
                        if (EmptyUtils.isEmpty(token)){
                            showLoginDialog();
                            return;
                        }
                        mediaHelper.uploadFile(frontPicPath, token, new FileUploader.UploadCallback() {
                            @Override
                            public void onSuccess(FileInfoBean fileInfoBean) {
                                // Setting idcardJustPic also makes later clicks on the front card
                                // do nothing, since the click handler opens the picker only while
                                // it is empty.
                                infoBean.data.idcardJustPic = fileInfoBean.data.url;
                                Glide.with(activity).load(fileInfoBean.data.url).circleCrop().into(idCard1);
                            }
                            @Override
                            public void onError() {
                            }
                        });
                        break;
                    case 1004:
                        // 身份证反面：获取到选择后的图片路径
                        String backPicPath = uploadPresenter.getPickedImagePath(requestCode, resultCode, data);
                        if (EmptyUtils.isEmpty(token)){
                            showLoginDialog();
                            return;
                        }
                        mediaHelper.uploadFile(backPicPath, token, new FileUploader.UploadCallback() {
                            @Override
                            public void onSuccess(FileInfoBean fileInfoBean) {
                                infoBean.data.idcardBackPic = fileInfoBean.data.url;
                                Glide.with(activity).load(fileInfoBean.data.url).circleCrop().into(idCard2);
                            }
                            @Override
                            public void onError() {
                            }
                        });
                        break;
                    case 1002:
                        // 荣誉
                        if (EmptyUtils.isEmpty(token)){
                            showLoginDialog();
                            return;
                        }
                        // Unlike the certificate branch, the honour grid also receives the raw
                        // result before the uploaded list replaces its contents.
                        ivListHonor.onActivityResult(requestCode,resultCode,data);
                        List<String> honorPaths = mediaHelper.getPickedPaths(requestCode,resultCode,data,activity);
                        mediaHelper.processPaths(honorPaths, token, new FileUploader.PathListCallback() {
                            @Override
                            public void onSuccess(List<String> pathList) {
                                ivListHonor.setStringList(pathList);
                                if (EmptyUtils.isEmpty(infoBean)) return;
                                String combinedPaths = mediaHelper.joinQuoted(pathList);
                                infoBean.data.honor = combinedPaths;
                            }
                            @Override
                            public void onError() {

                            }
                        });
                        break;
                    default:
                        // Any other request code is passed to the certificate grid.
                        ivListAbout.onActivityResult(requestCode,resultCode,data);
                        break;
                }
            }
        }
    }

    /**
     * Checks run in order: token, then name, phone, work years, speciality and email, then at
     * least one honour image; the first failure shows a toast and stops. Certificates and ID card
     * pictures are not checked.
     */
    public final void submitInfo(){
        // 提交前鉴权
        sharedPrefs = new SpUtils();
        String token = (String) sharedPrefs.get("token", "");
        if (EmptyUtils.isEmpty(token)){
            showLoginDialog();
            return;
        }
        if (EmptyUtils.isEmpty(etName.getText().toString())){
            showToast("请输入你的名称");
            return;
        }
        if (EmptyUtils.isEmpty(etPhone.getText().toString())){
            showToast("请输入你的电话号码");
            return;
        }
        if (EmptyUtils.isEmpty(etWorkTime.getText().toString())){
            showToast("请输入你的从业年限");
            return;
        }
        if (EmptyUtils.isEmpty(etGoodJob.getText().toString())){
            showToast("请输入你擅长的技能");
            return;
        }
        if (EmptyUtils.isEmpty(etEmail.getText().toString())){
            showToast("请输入你的邮箱");
            return;
        }


        if (EmptyUtils.isEmpty(ivListHonor.getSelectsImageList())){
            showToast("请上传您所得荣誉");
            return;
        }
        // Validation can pass before the record has loaded; in that case nothing is sent.
        if (EmptyUtils.isEmpty(infoBean)){
            return;
        }

        infoBean.data.name = etName.getText().toString();
        infoBean.data.contact = etPhone.getText().toString();
        infoBean.data.ageLimit = etWorkTime.getText().toString();
        infoBean.data.speciality = etGoodJob.getText().toString();
        infoBean.data.email = etEmail.getText().toString();
        // Null if no label was ever selected; toFieldMap then sends it as an empty string.
        infoBean.data.medicalCareName = selectedLabel;

        Map<String, Object> params = new ArrayMap<>();
        params.put("id", userInfo.data.id);
        params.put("userId", userInfo.data.userId);
        params.put("bankId", infoBean.data.bankId);
        params.put("name", etName.getText().toString());
        params.put("contact", etPhone.getText().toString());
        params.put("ageLimit", etWorkTime.getText().toString());
        params.put("speciality", etGoodJob.getText().toString());
        params.put("email", etEmail.getText().toString());

        try {
            // The request body holds every declared field of infoBean.data, so uploaded URLs and
            // edited text go out together, with the token sent alongside.
            submitPresenter.submitMedicineRequest(toFieldMap(infoBean.data), token);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onExecuteSuccess() {
        ToastUtils.show("操作成功");
        finish();
    }

    @Override
    public void onExecuteError() {
    }

    /**
     * Maps each field declared on the object's own class, static ones included and inherited ones
     * not, to its value, with null turned into an empty string. Order follows getDeclaredFields,
     * which Java does not guarantee. Example: name="A" and email=null give {name=A, email=""}.
     */
    public static Map<String, Object> toFieldMap(Object bean) throws IllegalAccessException {
        Map<String, Object> params = new LinkedHashMap<>();
        Class<?> cls = bean.getClass();
        System.out.println(cls);

        // 使用 getDeclaredFields() 获取所有字段，包括私有和受保护的字段
        for (Field field : cls.getDeclaredFields()) {
            // 设置字段可访问，即使是私有字段
            field.setAccessible(true);

            String fieldName = field.getName();
            Object value = field.get(bean);
            if (value == null) {
                value = "";
            }
            params.put(fieldName, value);
        }
        return params;
    }

    @Override
    public void onMedicineInfoLoaded(MedicineInfoBean bean) {
        // A null bean leaves infoBean and the views unchanged.
        if (EmptyUtils.isNotEmpty(bean)){
            infoBean = bean;
            if (EmptyUtils.isNotEmpty(bean.data)){
                // 加载头像信息
                if (EmptyUtils.isNotEmpty(bean.data.headUrl)){
                    Glide.with(activity).load(bean.data.headUrl).circleCrop().into(tvLogo);
                }
                // 三个标签
                List<String> labels = new ArrayList<>();
                labels.add("一级医护");
                labels.add("主治医生");
                labels.add("院长");
                lableview.setLabels(labels);
                for (int i = 0; i < labels.size(); i++) {
                    if (TextUtils.equals(labels.get(i),infoBean.data.medicalCareName)){
                        lableview.setSelects(i);
                        selectedLabel = labels.get(i);
                    }
                }
                // 加载姓名信息
                etName.setText(EmptyUtils.isEmpty(bean.data.name) ? "" :  String.valueOf(bean.data.name) );
                // 联系电话
                etPhone.setText(EmptyUtils.isEmpty(bean.data.contact) ? "" :  bean.data.contact);
                // 从医年限
                etWorkTime.setText(EmptyUtils.isEmpty(bean.data.ageLimit) ? "" :  bean.data.ageLimit);
                // 邮箱
                etEmail.setText(EmptyUtils.isEmpty(bean.data.email) ? "" :  bean.data.email);
                // 擅长
                etGoodJob.setText(EmptyUtils.isEmpty(bean.data.speciality) ? "" :  bean.data.speciality);

                // 身份证正面
                if (EmptyUtils.isNotEmpty(bean.data.idcardJustPic)){
                    // Unlike the avatar, ID card pictures are shown without the circle crop.
                    Glide.with(activity).load(bean.data.idcardJustPic).into(idCard1);
                }
                // 身份证反面
                if (EmptyUtils.isNotEmpty(bean.data.idcardBackPic)){
                    Glide.with(activity).load(bean.data.idcardBackPic).into(idCard2);
                }
                // 荣誉
                if (EmptyUtils.isNotEmpty(bean.data.honor)){
                    // honor is stored as one comma-separated string; splitting it rebuilds the
                    // list the grid shows, the reverse of joinQuoted in onActivityResult.
                    List<String> pathList = mediaHelper.splitComma(bean.data.honor);
                    if (EmptyUtils.isNotEmpty(pathList) && pathList.size() > 0){
                        ivListHonor.setStringList(pathList);
                    }
                }
                // 资质证书
                if (EmptyUtils.isNotEmpty(bean.data.relevantCertificates)){
                    List<String> pathList = mediaHelper.splitComma(bean.data.relevantCertificates);
                    if (EmptyUtils.isNotEmpty(pathList) && pathList.size() > 0){
                        ivListAbout.setStringList(pathList);
                    }
                }

            }

        }
    }

    @Override
    public void onMedicineInfoError() {

    }
}
