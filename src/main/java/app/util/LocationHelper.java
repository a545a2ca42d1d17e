package app.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;

import app.core.CommonUtils;

public class LocationHelper {

	/**
	 * Always returns a non-null Location. It stays at 0.0/0.0 when host is null or finishing, when
	 * permission is missing, or when no provider is enabled.
	 */
	public static Location getCurrentLocation(a.b.a.c_2 host) {
		Location currentLocation = new Location("");
		if (host!=null&&!host.isFinishing()) {
			if ((a.i.b.a_2.a(host.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
					&& (a.i.b.a_2.a(host.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
				//没有权限
				currentLocation = new Location("");
				// Only fine location is requested, with request code 1. This call returns no
				// coordinates.
				a.i.a.a_2.m(host, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
			} else {

				// Each call builds a new tracker, and each tracker may register its own update
				// listener.
				LocationTracker locationTracker = new LocationTracker(host);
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

	/**
	 * The left button only dismisses the dialog. The right button dismisses it and then opens the
	 * GPS settings.
	 */
	public static void showGpsDialog(final a.b.a.c_2 host) {
		d.j.a.b.a_2 showAnim = new d.j.a.b.a_2();
		d.j.a.c.a_2 dismissAnim = new d.j.a.c.a_2();

		final d.j.b.c.a_2 dialog = new d.j.b.c.a_2(host);
		dialog.p("去开启GPS?");
		dialog.k(showAnim);
		dialog.e(dismissAnim);
		dialog.n(2);
		dialog.o("取消","去开启");
		dialog.q(new d.j.b.a.a_2() {
			@Override
			public void a() {
				dialog.dismiss();
			}

		}, new d.j.b.a.a_2() {
			@Override
			public void a() {
				dialog.dismiss();
				CommonUtils.openGpsSettings(host);
			}
		});
		dialog.show();
	}

}
