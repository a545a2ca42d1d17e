/*
 * Reads a device location for a host screen through LocationManager. The constructor checks which
 * providers are enabled, asks for updates and reads the last known location, network first and GPS
 * only if that found nothing. It caches the latitude and longitude, and removes its update
 * listener when the host is destroyed. The getters prefer the stored Location and fall back to the
 * cached numbers. It extends Service but is built directly with a host, and binding returns null.
 */
package app.util;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

public class LocationTracker extends Service implements LocationListener {

    /**
     * context and host are the same object. context is used for system services and permission
     * checks.
     */
    public final Context context;
    public final AppCompatActivity host;

    public boolean gpsEnabled = false;
    public boolean networkEnabled = false;

    /**
     * Set once either provider is enabled, even before any location reading arrives.
     */
    public boolean locating = false;
    public Location location;
    //纬度
    public double latitude;
    //经度
    public double longitude;

    public LocationManager locationManager;

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered.
        return null;
    }

    public LocationTracker(AppCompatActivity host) {
        this.context = host;
        this.host = host;
        // Runs the lookup at once, so a new tracker already has its state filled in.
        updateLocation();
        // The update listener goes with the host, so no tracker keeps a destroyed screen alive.
        host.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                locationManager.removeUpdates(this);
            }
        });
    }

    public boolean isLocating() {
        return locating;
    }

    public double getLatitude() {
        // Refreshes the cached value from location when present. Otherwise it returns the last
        // cached value, which is 0.0 if nothing was ever found.
        if (location != null) {
            latitude = location.getLatitude();
        }
        return latitude;
    }

    public Location updateLocation() {
        try {
            //获取定位管理类
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
            //获取GPS状态
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            //获取네트워크状态
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || networkEnabled) {//如果当前定位可用
                locating = true;
                // The network provider is tried first. Its update request needs one of the
                // location permissions, but the last known network location is read either way.
                if (networkEnabled) {
                    //有权限时才请求网络定位
                    if ((ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                            || (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                        // Asks for updates at most every 60000 ms and after at least 10 m of
                        // movement, delivered to this listener.
                        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, (long) 1000 * 60, 10, this);
                    }
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }
                if (gpsEnabled) {
                    // GPS is used only when the network step left location null. Any exception
                    // from here on, such as a SecurityException, goes to the catch below.
                    if (location == null) {
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, (long) 1000 * 60, 10, this);
                        if (locationManager != null) {
                            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (location != null) {
                                latitude = location.getLatitude();
                                longitude = location.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only printed. locating may already be true while location is still
            // null.
            e.printStackTrace();
        }
        // Null when neither provider had a last known location.
        return location;
    }


    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }
        return longitude;
    }

    @Override
    public void onLocationChanged(Location location) {

        float accuracy = location.getAccuracy();
        if (accuracy == 0) {
            float i = -1;
        } else if (accuracy < -1) {
            float i = -1;
        } else if (accuracy == -1) {
            float i = 0;
        } else {
            float i = 1;
        }
        // Updates stop after the first delivered reading, and that reading is not copied into the
        // location field.
        locationManager.removeUpdates(LocationTracker.this);
        location.getAccuracy();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
