/*
 * Returns a best-effort location for a screen. Without either location permission it asks for fine
 * location and returns an empty Location. With permission it creates a LocationTracker and copies
 * its coordinates, or offers to open the GPS settings when no provider is enabled.
 */
package app.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import app.core.CommonUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

public class LocationHelper {

	public static Location getCurrentLocation(AppCompatActivity host) {
		// Also returned for a null or finishing host, so callers always get a non-null Location,
		// whose coordinates stay 0.0 unless set below.
		Location currentLocation = new Location("");
		if (host!=null&&!host.isFinishing()) {
			if ((ContextCompat.checkSelfPermission(host.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					&& (ContextCompat.checkSelfPermission(host.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
				//没有权限
				currentLocation = new Location("");
				// Uses fixed request code 1. The answer reaches the host's
				// onRequestPermissionsResult, and this call still returns the empty location.
				ActivityCompat.requestPermissions(host, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
			} else {

				LocationTracker locationTracker = new LocationTracker(host);
				// True once GPS or the network provider is enabled. The coordinates can still be
				// 0.0 when no last known location existed.
				if (locationTracker.isLocating()) {//如果当前位置可用
					currentLocation = new Location("");
					currentLocation.setLatitude(locationTracker.getLatitude());
					currentLocation.setLongitude(locationTracker.getLongitude());
				} else {//如果当前位置不可用
					currentLocation = new Location("");
					showGpsDialog(host);
				}
			}
		}
		return currentLocation;
	}

	public static void showGpsDialog(final AppCompatActivity host) {
		BounceTopEnter showAnim = new BounceTopEnter();
		SlideBottomExit dismissAnim = new SlideBottomExit();

		final NormalDialog dialog = new NormalDialog(host);
		dialog.content("去开启GPS?");
		dialog.showAnim(showAnim);
		dialog.dismissAnim(dismissAnim);
		// The first button only dismisses. The second dismisses and opens the GPS settings.
		dialog.btnNum(2);
		dialog.btnText("取消","去开启");
		dialog.setOnBtnClickL(new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
			}

		}, new OnBtnClickL() {
			@Override
			public void onBtnClick() {
				dialog.dismiss();
				CommonUtils.openGpsSettings(host);
			}
		});
		dialog.show();
	}

}
