/*
 * Shared UI helpers: loading images into ImageViews with Glide, masking phone numbers, checking
 * and opening GPS settings, and turning a timestamp string into a short Chinese description of its
 * age. Both image loaders call isActivityDestroyed first and return without loading when it is
 * true. formatTimeAgo measures the age in seconds against the per-unit fields declared at the top
 * of the class.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Toast;

import com.jalvimex.doctor.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

/**
 * Holds only static members. The unit fields below are computed once at class load: 60, 3600 and
 * 86400, then 2678400 for a 31-day month and 32140800 for a 12-month year. They are not final, and
 * assigning one later does not recompute the others.
 */
public class CommonUtils {
    /**
     * 一分钟的秒数
     */
    public static long secondsPerMinute = 1 * 60;

    /**
     * 一小时的秒数
     */
    public static long secondsPerHour = secondsPerMinute * 60;

    /**
     * 一天的秒数
     */
    public static long secondsPerDay = secondsPerHour * 24;

    /**
     * 一个月的秒数 以31天计算
     */
    public static long secondsPerMonth = secondsPerDay * 31;

    /**
     * 一年的秒数 以12个月计算
     */
    public static long secondsPerYear = secondsPerMonth * 12;

    /**
     * Returns silently for a null, finishing or destroyed activity, because Glide.with refuses a
     * destroyed activity. A null view is rejected with IllegalArgumentException instead.
     */
    public static void loadImage(Activity activity, ImageView view, String url) {
        if (isActivityDestroyed(activity)) {
            return;
        }
        if (view == null) {
            throw new IllegalArgumentException("argument error");
        }
        // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded result on disk,
        // memory caching stays on, and a failed load shows ic_placeholder.
        Glide.with(activity).load(url)
                .error(R.mipmap.ic_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(view);
    }

    /**
     * Uses the same activity guard as loadImage, but cuts the image to a circle and falls back to
     * ic_avatar_error; the view is not checked for null here.
     */
    public static void loadImageCropped(Activity activity, ImageView view, String url) {
        if (isActivityDestroyed(activity)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop());
        Glide.with(activity).load(url)
                .apply(options.error(R.mipmap.ic_avatar_error)).into(view);
    }

    /**
     * 手机号敏感处理
     */
    public static String maskPhoneNumber(String phoneNumber) {
        // Needs at least 11 characters, otherwise returns the empty string, and a null number
        // throws NullPointerException. It keeps characters 0–2 and 7–10, puts four asterisks in
        // place of 3–6 and drops anything after index 10, so "12345678901" becomes "123****8901".
        StringBuffer masked = new StringBuffer();
        if (phoneNumber.length() > 10) {
            masked.append(phoneNumber.substring(0, 3));
            String middleDigits = phoneNumber.substring(3, 7);
            // The whole four-character string is its own replace target, so the result is always
            // "****".
            middleDigits = middleDigits.replace(middleDigits, "****");
            masked.append(middleDigits);
            masked.append(phoneNumber.substring(7, 11));
            return masked.toString();
        }
        return "";
    }

    /**
     * 检测是否开启了GPS定位
     */
    public static boolean isGpsEnabled(Context context) {
        // Reports only the GPS provider's current state; network-based location is not considered.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 启动GPS设置
     */
    public static void openGpsSettings(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        boolean isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Does nothing when GPS is already on.
        if (!isGpsEnabled) {
            // 没有打开则弹出开启的设置界面
            Toast.makeText(context, "请开启GPS导航...", Toast.LENGTH_SHORT).show();
            // The context is cast to Activity, so any other Context throws ClassCastException. The
            // settings screen returns to that activity's onActivityResult with request code 0.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            ((Activity) context).startActivityForResult(intent, 0);
        }
    }
    /**
     * 判断Activity是否Destroy
     *
     * @param activity
     * @return 是否Destroy
     */
    public static boolean isActivityDestroyed(Activity activity) {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so on older devices isFinishing is
        // the only check.
        return activity == null || activity.isFinishing()
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && activity.isDestroyed());
    }

    /**
     * 某个时间点格式化成多长时间前的描述
     *
     * @param date 格式化的时间
     * @return 格式化后的时间
     */
    public static String formatTimeAgo(String date) {
        // 转化所给时间为时间戳
        long timeStamp = DateTimeUtil.getStringToDate(date, "yyyy-MM-dd HH:mm:ss");
        // The parsed instant is used both for the age below and for the final MM-dd or full-date
        // formatting.
        Date time = new Date(timeStamp);

        // 距当前时间的秒数
        long secondsAgo = (new Date().getTime() - time.getTime()) / 1000;

        // Buckets by age using integer division. 45 s gives 刚刚 and 150 s gives 150/60 = 2 分钟前.
        // 7200 s gives 2 小时前 and 200000 s gives 2 天前. Ages of three days or more go to the
        // calendar check. A date in the future has a negative age and also gives 刚刚.
        if (secondsAgo < secondsPerMinute) {
            return "刚刚";
        } else if (secondsAgo < secondsPerHour) {
            // 一分钟以上则转换成分钟
            return secondsAgo / secondsPerMinute + "分钟前";
        } else if (secondsAgo < secondsPerDay) {
            // 一小时以上则转换成小时
            return secondsAgo / secondsPerHour + "小时前";
        } else if (secondsAgo < 3 * secondsPerDay) {
            // 一天以上则转换成天
            return secondsAgo / secondsPerDay + "天前";
        } else {
            // 最近一年内容才会显示月份以及几号
            long yearStartMillis = DateTimeUtil.getStringToDate(new SimpleDateFormat("yyyy").format(new Date()), "yyyy");
            // The current year is formatted alone as yyyy and parsed back with the same pattern,
            // and that instant is the boundary that splits this year's dates from earlier ones.
            Date yearStart = new Date(yearStartMillis);

            /**
             * 计算给定时间距离该年零点零分零秒的时间 以秒为单位
             */
            long secondsSinceYearStart = (time.getTime() - yearStart.getTime()) / 1000;
            // This year's dates show month and day; earlier ones show the full timestamp.
            if (secondsSinceYearStart >= 0) {
                // Month and day only, in the default time zone; the year is implied by the check
                // above.
                return new SimpleDateFormat("MM-dd").format(time);
            } else if (secondsSinceYearStart < 0) {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
            }
        }
        return "刚刚";
    }
}
