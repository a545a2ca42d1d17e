package com.jalvimex.doctor.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import app.core.LocationCache;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;

/**
 * Started-only location service: it supports no binding and, once a usable fix is cached, calls
 * stopLocation() on the client.
 */
public class AMapService extends Service {


    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceSettings.updatePrivacyShow(this, true, true);
        ServiceSettings.updatePrivacyAgree(this, true);

        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

        locationClient.setLocationListener(locationListener);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//高精度模式
        locationOption.setOnceLocationLatest(true);
        locationOption.setInterval(1000);
        locationOption.setNeedAddress(true);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();

        return START_NOT_STICKY;
    }

    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A location is cached only if it is non-null, its error code is 0 and its address is
            // non-empty. Anything else is ignored and the client is left running.
            if (aMapLocation != null){
                if (aMapLocation.getErrorCode() == 0) {
                    String address = aMapLocation.getAddress();
                    if (!TextUtils.isEmpty(address)){
                        LocationCache.getInstance().setLocation(aMapLocation);
                        locationClient.stopLocation();

                    }
                }
            }
        }
    };
}
