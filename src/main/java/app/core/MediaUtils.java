/*
 * Media and chat helpers: a guarded image load, a storage permission request, choosing the usable
 * path from a list of picked images, and opening a chat screen. getValidImagePath measures each
 * picked file through FileUtils and stops with a toast at the first one under 1 KB.
 * startChatActivity packs the conversation's fields into a Bundle and hands it to TUICore together
 * with the target screen's name.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;

import com.jalvimex.doctor.R;

import app.core.bean.ImageItem;
import app.ui.base.ToastUtils;

import java.io.Serializable;
import java.util.List;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tuicore.TUICore;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

public class MediaUtils {
    /**
     * Requested together by requestStoragePermission, although only the write permission is
     * checked before asking.
     */
    public static String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Returns silently for a null, finishing or destroyed activity. No transformation is applied,
     * and ic_image_error shows when the load fails.
     */
    public static void loadImageWithRadius(Activity activity, ImageView view, String url) {
        if (isActivityInvalid(activity)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.ic_image_error);
        Glide.with(activity).load(url).apply(options).into(view);
    }

    /**
     * 请求储存权限
     * @param activity
     */
    public static void requestStoragePermission(Activity activity) {
        try {
            // Only WRITE_EXTERNAL_STORAGE decides whether to ask. Both permissions are then
            // requested with request code 1, so the answer reaches the activity's
            // onRequestPermissionsResult with that code. Any exception is printed and swallowed.
            int hasStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasStorage != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, storagePermissions, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the path of the last image when every image passes the size check, or "" for a null
     * or empty list. Example: files of 2048 and then 500 bytes return the first path, after the
     * toast.
     */
    public static String getValidImagePath(Activity activity, List<LocalMedia> images) {
        String imagePath = "";
        if (images == null || images.size() == 0) {
            return imagePath;
        }
        for (int i = 0; i < images.size(); i++) {
            LocalMedia picked = images.get(i);
            ImageItem media = new ImageItem();
            if (picked.isCompressed()) {
                // A compressed pick uses its compressed file, not the original.
                media.path = picked.getCompressPath();
            } else {
                // On Android 10 (API 29) exactly, the path is read through getAndroidQToPath() instead of getPath().
                media.path = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q ? picked.getAndroidQToPath() : picked.getPath();
            }
            // FileUtils returns bytes and the division truncates, so 1023 bytes, or a missing file
            // of length 0, counts as 0 KB.
            media.size = (int) (FileUtils.getInstance().getFileSize(activity, media.path) / 1024);
            if (media.size == 0) {
                ToastUtils.showToast("所选图片已损坏");
                // Returns the previous image's path, or "" when the first image fails, and skips
                // every later image.
                return imagePath;
            }
            imagePath = media.path;
        }
        return imagePath;
    }

    /**
     * 判断Activity是否销毁了
     *
     * @param activity
     * @return 是否销毁
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed());
    }

    /**
     * 开启会话聊天页面
     */
    public static void startChatActivity(ConversationInfo conversationInfo) {
        // The receiving activity gets only this Bundle, so the key strings here must match the
        // ones it reads.
        Bundle bundle = new Bundle();
        int type;
        // When isGroup() is true this picks chatType 2, the group-only extras and TUIGroupChatActivity;
        // otherwise chatType 1 and TUIC2CChatActivity.
        if (conversationInfo.isGroup()) {
            type = 2;
        } else {
            type = 1;
        }
        bundle.putInt("chatType", type);
        bundle.putString("chatId", conversationInfo.getId());
        bundle.putString("chatName", conversationInfo.getTitle());
        // Draft extras are added only when getDraft() is non-null, so the receiver must handle their
        // absence.
        if (conversationInfo.getDraft() != null) {
            bundle.putString("draftText", conversationInfo.getDraft().getDraftText());
            bundle.putLong("draftTime", conversationInfo.getDraft().getDraftTime());
        }
        bundle.putBoolean("isTopChat", conversationInfo.isTop());
        if (conversationInfo.isGroup()) {
            bundle.putString("faceUrl", conversationInfo.getIconPath());
            bundle.putString("groupType", conversationInfo.getGroupType());
            // The cast throws if getGroupAtInfoList() does not return a Serializable.
            bundle.putSerializable("atInfoList", (Serializable) conversationInfo.getGroupAtInfoList());
        }
        // The screen is chosen by its registered name through TUICore.startActivity, not by class.
        if (conversationInfo.isGroup()) {
            TUICore.startActivity("TUIGroupChatActivity", bundle);
        } else {
            TUICore.startActivity("TUIC2CChatActivity", bundle);
        }
    }
}
