package app.core;

import com.amap.api.location.AMapLocation;

/**
 * Holds the last usable location that AMapService found.
 */
public class LocationCache {

    private static final LocationCache INSTANCE = new LocationCache();
    private AMapLocation location;

    public static LocationCache getInstance() {
        return INSTANCE;
    }

    public void setLocation(AMapLocation location) {
        this.location = location;
    }
}
